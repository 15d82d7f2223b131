/*
 * Binds home-feed video articles to a RecyclerView whose holders are Toro players.
 * onBindViewHolder shows the static preview image and stores the video URI. The Toro container
 * later calls initialize, play, pause and release on each holder, and the holder builds an
 * ExoPlayerViewHelper lazily from that URI. Player events switch the preview off once frames
 * render and back on when paused. Audio is muted on first frame and while buffering, and a
 * finished video seeks to zero and plays again.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.List;

import ru.lantevel.android.lantevel.Model.Item.ItemArticle;
import ru.lantevel.android.lantevel.databinding.ItemArticleHomeVideoBinding;

public class AdapterArticlesHomeVideo extends RecyclerView.Adapter<AdapterArticlesHomeVideo.ViewHolder> {

    private LayoutInflater Inflater;
    private List<ItemArticle> articles;

    public AdapterArticlesHomeVideo(Context context, List<ItemArticle> articles) {
        Inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemArticleHomeVideoBinding.inflate(Inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.view.articleTitle.setText(articles.get(position).getTitle());
        Picasso.get().load(articles.get(position).getAuthor().getPhoto()).into(holder.view.userPhoto);
        Picasso.get().load(articles.get(position).getVideo().getPreview()).noFade().into(holder.view.videoPreview);
        // Reset on every bind so a recycled holder shows this item's preview, not the last frame
        // of the previous video.
        holder.setPreviewVisible(true);
        // Only stores the URI; the player is created later, in initialize.
        holder.bind(Uri.parse(articles.get(position).getVideo().getVideo()));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Serves as both the row and its player, so the container drives playback per holder and the
     * holder listens to its own helper's events.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, ToroPlayer.EventListener {

        ItemArticleHomeVideoBinding view;
        Uri mediaUri;
        ExoPlayerViewHelper helper;

        ViewHolder(@NonNull ItemArticleHomeVideoBinding view) {
            super(view.getRoot());
            this.view = view;
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return view.videoPlayer;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // Before initialize, or after release, reports a fresh PlaybackInfo so the container
            // has a non-null state.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
            // With no bound URI no helper is made, and play, pause and isPlaying stay no-ops.
            if (helper == null && mediaUri != null)
                helper = new ExoPlayerViewHelper(this, mediaUri);

            if(helper != null) {
                helper.addPlayerEventListener(this);
                helper.initialize(container, playbackInfo);
            }
        }

        @Override
        public void play() {
            if(helper != null)
                helper.play();
        }

        @Override
        public void pause() {
            if(helper != null) {
                // The preview is raised before pausing so the row shows the image rather than a
                // frozen frame.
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
            if(helper != null) {
                helper.removePlayerEventListener(this);
                helper.release();
                // Nulled so a later initialize builds a fresh helper from the current mediaUri.
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Plays only when at least three quarters of the item is visible; an offset of 0.6,
            // for example, returns false.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.75;
        }

        @Override
        public int getPlayerOrder() {
            // Makes the player order follow the row's adapter position.
            return getAdapterPosition();
        }

        void bind(Uri mediaUri) {
            this.mediaUri = mediaUri;
        }

        @Override
        public void onFirstFrameRendered() {
            // Volume is forced to 0 here and in onBuffering, so videos play muted.
            setupVolume();
            setPreviewVisible(false);
        }

        @Override
        public void onBuffering() {
            setupVolume();
        }

        @Override
        public void onPlaying() {
            setPreviewVisible(false);
        }

        @Override
        public void onPaused() {
            setPreviewVisible(true);
        }

        @Override
        public void onCompleted() {
            // Looping: restarts from zero through play, which does nothing if the helper is
            // already released.
            if (view.videoPlayer.getPlayer() != null) {
                Player player = view.videoPlayer.getPlayer();
                if (player != null) {
                    player.seekTo(0);
                    play();
                }
            }
        }

        private void setPreviewVisible(Boolean visible) {
            if (visible) {
                view.videoPreview.setVisibility(View.VISIBLE);
            } else {
                view.videoPreview.setVisibility(View.GONE);
            }
        }

        private void setupVolume() {
            if (view.videoPlayer.getPlayer() != null) {
                // The cast assumes the view holds an ExoPlayer, which gives access to the audio
                // component.
                ExoPlayer player = (ExoPlayer) view.videoPlayer.getPlayer();
                if (player != null) {
                    player.getAudioComponent().setVolume(0f);
                }
            }
        }
    }
}
