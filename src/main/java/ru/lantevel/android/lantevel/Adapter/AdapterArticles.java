/*
 * Binds article rows in a RecyclerView, each showing title, text, author, like and bookmark counts
 * and, when the article has a video, a muted-or-sounding player driven by the Toro container
 * through the inner ViewHolder. Taps on a row open a bottom sheet with the full text and a
 * font-size slider, open an options dialog, or navigate to author and stats screens, with the
 * navigation action chosen from the component string given to the constructor. Likes, bookmarks,
 * reports and view tracking go through the activity's social object, while comments are posted
 * with the API class and reload the feed on success. Text size and video volume are read from and
 * written to the activity's user settings, so a change made in one row applies to rows bound
 * afterwards. In the "feed" component, setFragmentFeed must be called before the skip or
 * comment-send buttons are used.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.List;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityDonate;
import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.Social;
import ru.lantevel.android.lantevel.Fragment.FragmentFeed;
import ru.lantevel.android.lantevel.Lib.ResizeWidthAnimation;
import ru.lantevel.android.lantevel.Model.Item.ItemArticle;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.BsArticleBinding;
import ru.lantevel.android.lantevel.databinding.ItemArticleBinding;

/**
 * Items are looked up by index both at bind time and inside click handlers, so the list held here
 * is read at the moment of each tap.
 */
public class AdapterArticles extends RecyclerView.Adapter<AdapterArticles.ViewHolder> {

    private ActivityMain activity;
    private List<ItemArticle> articles;
    /**
     * Selects the navigation actions used by openArticleStats and openAuthor and whether the
     * comment box is shown; "feed", "category" and "user" have their own branches and any other
     * value takes the default route.
     */
    private String component;
    /**
     * Assigned only through setFragmentFeed; used to reload the feed after a skip or a successful
     * comment, and stays null until that setter runs.
     */
    private FragmentFeed fragmentFeed;
    /**
     * Shared by every sheet this adapter opens; openArticleText resets it to false, so each new
     * sheet starts by treating the font-size panel as collapsed.
     */
    private boolean isFontSizeVisible;

    public AdapterArticles(ActivityMain activity, List<ItemArticle> articles, String component) {
        this.activity = activity;
        this.articles = articles;
        this.component = component;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemArticleBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Rows are recycled, so both branches set the wrapper's height; without the zero-height
        // branch a text-only row would keep the video height of the row it showed before.
        if (articles.get(position).getVideo().has()) {
            Picasso.get().load(articles.get(position).getVideo().getPreview()).noFade().into(holder.view.videoPreview);
            holder.setPreviewVisible(true);
            holder.view.videoWrapper.setOnClickListener(view -> switchVolume(holder));
            // The height comes from config for this video, so the wrapper reserves its space
            // before the player renders.
            holder.view.videoWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.config.getVideoHeight(articles.get(position).getVideo())));
            // Only stores the URI; the player helper is built later, when Toro calls initialize on
            // this holder.
            holder.bind(Uri.parse(articles.get(position).getVideo().getVideo()));
        } else {
            holder.view.videoWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        }

        // Empty text hides the text view so no blank block appears; the more button is still wired
        // below.
        if (articles.get(position).getText().length() == 0) {
            holder.view.articleText.setVisibility(View.GONE);
        } else {
            holder.view.articleText.setVisibility(View.VISIBLE);
        }

        holder.view.articleTitle.setText(articles.get(position).getTitle());
        // The row shows getTextFix, while the sheet opened by openArticleText shows getText.
        holder.view.articleText.setText(articles.get(position).getTextFix());
        // The size is the stored user setting in dip, the same value the sheet's slider saves, so
        // a size picked there applies to rows bound later.
        holder.view.articleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.user.getTextSize());
        holder.view.articleText.setGravity(articles.get(position).getGravity());
        // These handlers capture the position at bind time and read whatever article is at that
        // index when tapped.
        holder.view.articleText.setOnClickListener(view -> openArticleText(position));
        holder.view.more.setOnClickListener(view -> openArticleText(position));
        holder.view.menu.setOnClickListener(view -> showMenu(position));

        /**
         * Social config
         */
        holder.view.labelLike.setText(articles.get(position).getLikes());
        holder.view.labelComment.setText(articles.get(position).getComments());
        holder.view.labelBookmark.setText(articles.get(position).getBookmarks());
        // Passes the inverse of the current liked flag, so each tap requests the opposite state;
        // the button view is handed to social along with the article id.
        holder.view.btnLike.setOnClickListener(v -> activity.social.setLike(!articles.get(position).isLiked(), articles.get(position).getID(), holder.view.btnLike));
        holder.view.labelLike.setOnClickListener(v -> openArticleStats(position, "likers"));
        holder.view.btnComment.setOnClickListener(v -> openArticleStats(position, "comments"));
        holder.view.btnBookmark.setOnClickListener(v -> activity.social.setBookmark(!articles.get(position).isBookmark(), articles.get(position).getID(), holder.view.btnBookmark));

        // Because holders are recycled, both states set icon and tint: liked uses the attention
        // colour, otherwise the normal text colour.
        if (articles.get(position).isLiked()) {
            holder.view.btnLike.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_like_active_red, activity.getTheme()));
            holder.view.btnLike.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorAttention)));
        } else {
            holder.view.btnLike.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_like, activity.getTheme()));
            holder.view.btnLike.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorText)));
        }
        if (articles.get(position).isBookmark()) {
            holder.view.btnBookmark.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_bookmark_active, activity.getTheme()));
        } else {
            holder.view.btnBookmark.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_bookmark, activity.getTheme()));
        }

        // Author
        Picasso.get().load(articles.get(position).getAuthor().getPhoto()).into(holder.view.authorPhoto);
        holder.view.authorName.setText(articles.get(position).getAuthor().getShortname() + ' ');
        holder.view.author.setOnClickListener(v -> openAuthor(position));

        // The comment box exists only in the feed; clearing the input on every bind keeps text
        // typed into a recycled row from carrying over.
        if (component.equals("feed")) {
            holder.view.articleCommentView.setVisibility(View.VISIBLE);
            holder.view.articleCommentInput.setText("");
            holder.view.btnArticleCommentInfo.setOnClickListener(v -> showArticleCommentInfoDialog());
            holder.view.btnArticleCommentSend.setOnClickListener(v -> sendComment(holder));
            // Relies on fragmentFeed having been set through setFragmentFeed.
            holder.view.btnArticleSkip.setOnClickListener(v -> fragmentFeed.load());
        } else {
            holder.view.articleCommentView.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the stored volume between "1" and "0", shows the icon for the new state, then applies
     * it to this player through setupVolume. The icon fades in over 250 ms and a posted fade-out
     * starts 2000 ms later, so it stays fully visible for about 1.75 s.
     */
    private void switchVolume(ViewHolder holder) {
        holder.view.icSoundNotify.animate().alpha(1f).setDuration(250).start();
        if (activity.user.isVideoMute()) {
            holder.view.icSoundNotify.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_video_sound, activity.getTheme()));
            activity.user.setVideoVolume("1");
        } else {
            holder.view.icSoundNotify.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_video_mute, activity.getTheme()));
            activity.user.setVideoVolume("0");
        }
        new Handler().postDelayed(() -> holder.view.icSoundNotify.animate().alpha(0f).setDuration(250).start(), 2000);
        holder.setupVolume();
    }

    /**
     * Builds a fresh bottom sheet on each call, filled from the article at the given position.
     */
    private void openArticleText(int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.dialog_bottom_sheet);
        BsArticleBinding viewBS = BsArticleBinding.inflate(activity.getLayoutInflater());
        // The slider starts at the stored size so its thumb matches the text drawn below.
        viewBS.sbFontSize.setProgress(activity.user.getTextSize());
        viewBS.articleTitle.setText(articles.get(position).getTitle());
        viewBS.articleText.setText(articles.get(position).getText());
        viewBS.articleText.setGravity(articles.get(position).getGravity());
        viewBS.articleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.user.getTextSize());
        viewBS.articleDate.setText(articles.get(position).getDate());
        viewBS.articleDonate.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ActivityDonate.class);
            intent.putExtra("user_id", (articles.get(position).getAuthor().getID()));
            intent.putExtra("user_name", (articles.get(position).getAuthor().getName()));
            intent.putExtra("user_photo", (articles.get(position).getAuthor().getPhoto()));
            activity.startActivity(intent);
        });
        viewBS.articleCertificate.setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/c/" + articles.get(position).getID() + "/")));
        });
        // Reset so the first tap on the font-size button expands the panel.
        isFontSizeVisible = false;
        viewBS.btnFontSize.setOnClickListener(v -> {
            if (isFontSizeVisible) {
                // Collapsing shrinks the panel to 46 dp converted to pixels; expanding widens it
                // to the full display width, both over 300 ms.
                ResizeWidthAnimation animation = new ResizeWidthAnimation(viewBS.fontSizeView, activity.config.getPx(46));
                animation.setDuration(300);
                viewBS.fontSizeView.startAnimation(animation);
                isFontSizeVisible = false;
            } else {
                ResizeWidthAnimation animation = new ResizeWidthAnimation(viewBS.fontSizeView, activity.config.getDisplayWidth(activity));
                animation.setDuration(300);
                viewBS.fontSizeView.startAnimation(animation);
                isFontSizeVisible = true;
            }
        });
        viewBS.sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Live preview with a floor of 8: progress 3 renders at 8 dip, progress 20 at 20
                // dip; nothing is saved while dragging.
                if (progress < 8) {
                    progress = 8;
                }
                viewBS.articleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Saves the clamped value once the drag ends, so this path does not store a size below
            // 8.
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress < 8) {
                    progress = 8;
                }
                activity.user.setTextSize(progress);
            }
        });

        dialog.setContentView(viewBS.getRoot());
        dialog.setCancelable(true);
        // The second argument is "0" for text views.
        dialog.setOnShowListener(dialog1 -> activity.social.onViewArticle(Social.ARTICLE_VIEW_START, "0", articles.get(position).getID()));
        // The start event is sent when the sheet appears and the end event when it is cancelled.
        dialog.setOnCancelListener(dialog1 -> activity.social.onViewArticle(Social.ARTICLE_VIEW_END, "0", articles.get(position).getID()));
        dialog.show();
    }

    /**
     * Packs title, id and count strings into a bundle; target tells the stats screen which list to
     * show, "likers" from the like label and "comments" from the comment button.
     */
    private void openArticleStats(int position, String target) {
        Bundle bundle = new Bundle();
        bundle.putString("target", target);
        bundle.putString("title", articles.get(position).getTitle());
        bundle.putString("article_id", articles.get(position).getID());
        bundle.putString("readers", articles.get(position).getReaders());
        bundle.putString("likers", articles.get(position).getLikes());
        bundle.putString("comments", articles.get(position).getComments());
        // Each source fragment has its own action to the stats destination, so component must
        // match the fragment that currently hosts this adapter.
        switch (component) {
            case "feed":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentFeed_to_fragmentArticleStats, bundle);
                break;
            case "category":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentCategory_to_fragmentArticleStats, bundle);
                break;
            case "user":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUser_to_fragmentArticleStats, bundle);
                break;
            default:
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentArticles_to_fragmentArticleStats, bundle);
        }
    }

    /**
     * Passes the author's data string under "user"; in the "user" component the self action opens
     * another user screen from the current one.
     */
    private void openAuthor(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("user", articles.get(position).getAuthor().getData());
        switch (component) {
            case "feed":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentFeed_to_fragmentUser, bundle);
                break;
            case "category":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentCategory_to_fragmentUser, bundle);
                break;
            case "user":
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUser_self, bundle);
                break;
            default:
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentArticles_to_fragmentUser, bundle);
        }
    }

    /**
     * Options dialog: copy link and report close it, while the certificate action starts a VIEW
     * intent and leaves the dialog open.
     */
    private void showMenu(int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(activity.getString(R.string.actions));
        dialog.addAction(activity.getString(R.string.action_copy_link), Dialog.DEFAULT).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty; only the link text is placed on the clipboard.
            ClipData clip = ClipData.newPlainText("", "https://verses.example/a/" + articles.get(position).getID() + "/");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getString(R.string.action_copy_complete), Toast.LENGTH_SHORT).show();
            dialog.hide();
        });
        dialog.addAction(activity.getString(R.string.action_show_certificate), Dialog.DEFAULT).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/c/" + articles.get(position).getID() + "/")));
        });
        dialog.addAction(activity.getString(R.string.action_report), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            showReportDialog(position);
            dialog.hide();
        });
        dialog.setNegativeButton(activity.getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.show();
    }

    /**
     * Each reason sends a fixed pair of codes with the article id through social.report, then
     * confirms with a long toast and closes; the two reasons differ only in the first code.
     */
    private void showReportDialog(int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(activity.getString(R.string.action_report_reason_title));
        dialog.setMessage(activity.getString(R.string.action_report_reason_description_article));
        dialog.addAction(activity.getString(R.string.action_report_reason_spam), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            activity.social.report("1", "2", articles.get(position).getID());
            Toast.makeText(activity, activity.getString(R.string.action_report_will_considered), Toast.LENGTH_LONG).show();
            dialog.hide();
        });
        dialog.addAction(activity.getString(R.string.action_report_reason_adult), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            activity.social.report("2", "2", articles.get(position).getID());
            Toast.makeText(activity, activity.getString(R.string.action_report_will_considered), Toast.LENGTH_LONG).show();
            dialog.hide();
        });
        dialog.setNegativeButton(activity.getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.show();
    }

    /**
     * Shows an informational dialog about the feed comment box with a single OK button.
     */
    private void showArticleCommentInfoDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(activity.getString(R.string.page_article_feed_info_title));
        dialog.setMessage(activity.getString(R.string.page_article_feed_info_description));
        dialog.setNegativeButton(activity.getString(R.string.action_ok)).setOnClickListener(view -> dialog.hide());
        dialog.show();
    }

    /**
     * Checks run in order, login, then a non-empty list, then non-empty input, and each failing
     * check returns without sending.
     */
    private void sendComment(ViewHolder holder) {
        if (!activity.user.isAuthData()) {
            // Opens the login screen with request code 1 and returns; the comment is not sent by
            // this call.
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
            return;
        }
        if (articles.size() == 0) {
            return;
        }
        String comment = String.valueOf(holder.view.articleCommentInput.getText());
        if (comment.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.page_comments_input_placeholder), Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling and dimming the button until the response arrives keeps repeated taps from
        // posting the same comment again.
        holder.view.btnArticleCommentSend.setEnabled(false);
        holder.view.btnArticleCommentSend.setAlpha(0.5f);

        API api = new API(activity);
        api.resource("social");
        api.action("comment_add");
        api.set("comment", comment);
        api.set("parent_id", "0");
        // The article id is taken from the first entry in the list, not from the holder's
        // position.
        api.set("article_id", articles.get(0).getID());
        // The button is re-enabled before parsing, so it is usable again even when parsing throws.
        api.get(response -> {
            holder.view.btnArticleCommentSend.setEnabled(true);
            holder.view.btnArticleCommentSend.setAlpha(1f);
            try {
                JSONObject obj = new JSONObject(response).getJSONObject("data");
                // Status 1 shows the reward from the response, clears the input and reloads the
                // feed; any other status shows the response's error string, and parse failures are
                // only printed.
                if (obj.getInt("status") == 1) {
                    Toast.makeText(activity, "На ваш баланс зачислено " + obj.getString("reward") + " ₽", Toast.LENGTH_LONG).show();
                    holder.view.articleCommentInput.setText("");
                    fragmentFeed.load();
                } else {
                    Toast.makeText(activity, obj.getString("error"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Must be called by the feed fragment before skip or comment sending, since both use
     * fragmentFeed.
     */
    public void setFragmentFeed(FragmentFeed f) {
        fragmentFeed = f;
    }

    /**
     * Each holder is one Toro player: Toro asks for its view, calls initialize, play, pause and
     * release, and receives playback events through the listener methods below.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, ToroPlayer.EventListener {

        /**
         * True until the first onPlaying of a playback run; onPaused resets it so each resume
         * sends a new view-start event.
         */
        boolean isFirstStart;
        /**
         * Set by bind only for rows with a video and not cleared for rows without one.
         */
        Uri mediaUri;
        ItemArticleBinding view;
        /**
         * Created lazily in initialize and set to null in release; each playback method checks it
         * for null first.
         */
        ExoPlayerViewHelper helper;

        ViewHolder(ItemArticleBinding view) {
            super(view.getRoot());
            this.view = view;
            isFirstStart = true;
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return view.playerView;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // Without a helper a new PlaybackInfo is returned, so Toro has default playback state
            // for this holder.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
            // The helper is built only once a URI is bound and is reused until release clears it;
            // the listener is added on each initialize.
            if (helper == null && mediaUri != null) helper = new ExoPlayerViewHelper(this, mediaUri);
            if (helper != null) {
                helper.addPlayerEventListener(this);
                helper.initialize(container, playbackInfo);
            }
        }

        @Override
        public void play() {
            // Also checks that the article at this holder's order has a video, since mediaUri may
            // remain from a video row this holder showed earlier.
            if (helper != null && articles.get(getPlayerOrder()).getVideo().has())
                helper.play();
        }

        @Override
        public void pause() {
            if (helper != null) {
                // The preview is shown before pausing so the still image covers the stopped
                // player.
                setPreviewVisible(true);
                helper.pause();
            }
        }

        @Override
        public boolean isPlaying() {
            return helper != null && helper.isPlaying();
        }

        @Override
        public void release() {
            // Removing the listener before release stops events from reaching this holder
            // afterwards; nulling the helper makes the next initialize build a new one.
            if (helper != null) {
                helper.removePlayerEventListener(this);
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Plays only when at least 75% of the item view is visible in its parent, so 0.6
            // returns false.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.75;
        }

        @Override
        public int getPlayerOrder() {
            // Clamps the adapter position into the list range: -1 during updates becomes 0, and
            // with 5 articles a stale 7 becomes 4; an empty list yields -1.
            int i = getAdapterPosition();
            if (i < 0) i = 0;
            if (i >= articles.size()) i = articles.size() - 1;
            return i;
        }

        void bind(Uri uri) {
            mediaUri = uri;
        }

        @Override
        public void onBuffering() {
        }

        @Override
        public void onPlaying() {
            // Hides the preview and reapplies the stored volume whenever playback starts, because
            // the player may have been newly created.
            setPreviewVisible(false);
            setupVolume();
            if (isFirstStart) {
                isFirstStart = false;
                // The position is -1 while the list is being updated; no event is sent then.
                if (articles.size() > 0 && getAdapterPosition() >= 0) {
                    // The second argument is "1" for video views, matching the "0" sent from the text
                    // sheet.
                    activity.social.onViewArticle(Social.ARTICLE_VIEW_START, "1", articles.get(getAdapterPosition()).getID());
                }
            }
        }

        @Override
        public void onPaused() {
            // Showing the preview and resetting isFirstStart pairs each end event sent here with
            // the next start event.
            setPreviewVisible(true);
            isFirstStart = true;
            if (articles.size() > 0 && getAdapterPosition() >= 0) {
                activity.social.onViewArticle(Social.ARTICLE_VIEW_END, "1", articles.get(getAdapterPosition()).getID());
            }
        }

        @Override
        public void onCompleted() {
            // Loops the video: on completion the player seeks to the start and play runs again,
            // which repeats the video check.
            if (view.playerView.getPlayer() != null) {
                Player player = view.playerView.getPlayer();
                if (player != null) {
                    player.seekTo(0);
                    play();
                }
            }
        }

        @Override
        public void onFirstFrameRendered() {
            // Repeats the onPlaying steps so the preview is hidden and the volume set as soon as a
            // frame is drawn.
            setPreviewVisible(false);
            setupVolume();
        }

        private void setPreviewVisible(Boolean state) {
            if (state) {
                view.videoPreview.setVisibility(View.VISIBLE);
            } else {
                view.videoPreview.setVisibility(View.GONE);
            }
        }

        /**
         * Applies the user's stored volume through the player's audio component, casting the
         * view's player to ExoPlayer to reach it; does nothing before a player is attached.
         */
        private void setupVolume() {
            if (view.playerView.getPlayer() != null) {
                ExoPlayer player = (ExoPlayer) view.playerView.getPlayer();
                if (player != null) {
                    player.getAudioComponent().setVolume(activity.user.getVideoVolume());
                }
            }
        }
    }
}
