/*
 * Shows one user's profile from the JSON user record in its arguments: header, counters, about
 * text, link and collections, plus a paged list of that user's articles. state() picks the
 * arguments from saved state or the fragment arguments, and init() then builds the page once per
 * fragment instance. Article loads are guarded by the loading flag in pageArticles and stamped
 * with the collection and page they asked for. The user's activity status is polled every five
 * seconds while the fragment is resumed, and only the reply to the latest request is shown.
 * loadStats() fetches extra profile data; when its status is "2" it enables the stats bottom
 * sheet, whose text views are kept in fields so the status poll fills them as well.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityDonate;
import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Adapter.AdapterCollectionsUser;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;
import ru.lantevel.android.lantevel.Model.Page.PageArticles;
import ru.lantevel.android.lantevel.Model.Page.PageUser;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.BsUserBinding;
import ru.lantevel.android.lantevel.databinding.FragmentUserBinding;

public class FragmentUser extends Fragment {

    private ActivityMain activity;
    private Bundle arguments;
    private FragmentUserBinding view;
    /**
     * Set on the first init() so listeners and requests are not set up twice when the retained
     * binding is shown again.
     */
    private boolean isViewCreated = false;
    private ItemUser user;
    private PageUser pageUser;
    private PageArticles pageArticles;
    /**
     * Null until openStats() runs, then updated by every accepted status reply alongside the
     * page's own views.
     */
    private TextView userActiveBS;
    private TextView userOnlineIndicatorBS;
    /**
     * Raised by 3 per animation step until it reaches 100 or more.
     */
    private int userProgressVal = 0;

    /**
     * Seconds-since-epoch stamp of the newest status request; a reply is applied only if it echoes
     * this value back.
     */
    private long userActiveRequestID = 0;
    /**
     * While true, each status request schedules the next one; onPause clears it.
     */
    private boolean isUpdateUserActive = false;

    public static FragmentUser newInstance(String param) {
        return new FragmentUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same "user" key that init() reads, so a re-created fragment can use the
        // saved bundle as its arguments.
        if (user != null) {
            outState.putString("user", user.getData());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // user is null until init() has parsed it, so nothing here runs before the page is built.
        if (user != null) {
            // Restarts the status poll that onPause stopped, then re-applies the button style that
            // matches the subscription flag.
            startUpdateUserActive();
            if (user.isSubscription()) {
                setButtonWrite();
            } else {
                setButtonSubscribe();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops rescheduling; a status call already posted still runs once and
        // sends one more request.
        stopUpdateUserActive();
    }

    /**
     * Saved state comes before the original arguments because it carries the "user" string under
     * the same key. Keeps the existing binding so the list and loaded data survive view
     * re-creation.
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getArguments();
        }
        if (view != null) {
            // A view can have only one parent, so the kept root is detached from its old container
            // before it is returned.
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        }
        view = FragmentUserBinding.inflate(inflater, container, false);
        return view.getRoot();
    }

    /**
     * Does nothing if there is no host activity or binding, or if it already ran.
     */
    private void init() {
        if (getActivity() == null || view == null) {
            return;
        }
        if (isViewCreated) {
            return;
        } else {
            isViewCreated = true;
        }

        // The host must be ActivityMain; its social, user and config members are used throughout.
        activity = (ActivityMain) getActivity();

        pageArticles = new PageArticles();
        pageArticles.setComponent("user");

        try {
            // Expects the JSON string that ItemUser.getData() produces, as FragmentUsers passes
            // it.
            user = new ItemUser(new JSONObject(arguments.getString("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Records a profile view for this user through the activity's social helper.
        activity.social.onViewProfile(user.getID());

        view.back.setOnClickListener(v -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());
        view.pageTitle.setText(user.getName());
        // Placeholder text shown until the first status reply replaces it.
        view.userActive.setText(getString(R.string.action_update));

        // An unverified profile shows only its placeholder: no listeners, loading or status
        // polling are set up.
        if (!user.isVerified()) {
            view.placeholderVerified.setVisibility(View.VISIBLE);
        } else {
            // Status "2" hides the deleted placeholder and any other value shows it; loadStats()
            // repeats this check with the status the server returns.
            if (user.getStatus().equals("2")) {
                view.placeholderDeleted.setVisibility(View.GONE);
            } else {
                view.placeholderDeleted.setVisibility(View.VISIBLE);
            }

            // menu
            view.menu.setOnClickListener(v -> {
                // The menu needs signed-in data; otherwise the login screen opens.
                if (activity.user.isAuthData()) {
                    showMenu();
                } else {
                    startActivity(new Intent(getContext(), ActivityAuthorizationLogin.class));
                }
            });
            Picasso.get().load(user.getPhoto()).into(view.userPhoto);

            // subscribe
            if (user.isSubscription()) {
                setButtonWrite();
            } else {
                view.btnSubscribe.setOnClickListener(v -> subscribe());
            }
            view.btnDonate.setOnClickListener(v -> {
                Intent intentDonate = new Intent(activity, ActivityDonate.class);
                intentDonate.putExtra("user_id", user.getID());
                intentDonate.putExtra("user_name", user.getName());
                intentDonate.putExtra("user_photo", user.getPhoto());
                startActivity(intentDonate);
            });

            view.userSubscribers.setText(user.getSubscribers());
            view.userSubscriptions.setText(user.getSubscriptions());
            view.userArticles.setText(user.getArticles());
            view.userLikes.setText(user.getLikes());

            // The "subscribers" component is passed on to FragmentUsers, which sends it to the
            // loader; nomination "0" goes with it.
            view.userSubscribers.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("component", "subscribers");
                bundle.putString("title", getString(R.string.page_users_title_subscribers));
                bundle.putString("user_id", user.getID());
                bundle.putString("nomination_id", "0");
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUser_to_fragmentUsers, bundle);
            });
            // Same navigation as above, with the "subscriptions" component and title.
            view.userSubscriptions.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("component", "subscriptions");
                bundle.putString("title", getString(R.string.page_users_title_subscriptions));
                bundle.putString("user_id", user.getID());
                bundle.putString("nomination_id", "0");
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUser_to_fragmentUsers, bundle);
            });

            // An empty about text hides the view rather than leaving a blank line.
            if (user.getAbout().length() > 0) {
                view.userAboutText.setText(user.getAbout());
            } else {
                view.userAboutText.setVisibility(View.GONE);
            }

            // The link is shown and made clickable only if URLUtil accepts it as a URL; an empty
            // or malformed value hides it.
            if (!URLUtil.isValidUrl(user.getLink())) {
                view.userLink.setVisibility(View.GONE);
            } else {
                view.userLink.setText(user.getLink());
                view.userLink.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.getLink()))));
            }

            // collections
            AdapterCollectionsUser adapterCollectionsUser = new AdapterCollectionsUser(activity, user.getCollections());
            view.collectionsRV.setAdapter(adapterCollectionsUser);
            view.collectionsRV.addOnItemTouchListener(new RVListener(getContext(), view.collectionsRV, new RVListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Switching collection selects it and highlights it in the adapter, scrolls a
                    // non-empty list back to the top, resets paging and loads again;
                    // loadArticles() drops any reply from the previous collection.
                    pageArticles.setCollectionID(user.getCollections().get(position).getId());
                    adapterCollectionsUser.activeCollectionID = pageArticles.getCollectionID();
                    adapterCollectionsUser.notifyDataSetChanged();
                    if (pageArticles.getArticles().size() > 0) {
                        FragmentUser.this.view.articlesRV.post(() -> FragmentUser.this.view.articlesRV.scrollToPosition(0));
                    }
                    pageArticles.reset();
                    loadArticles();
                }

                @Override
                public void onLongItemClick(View view, int position) {}
            }));

            // articles
            final GridLayoutManager lm = new GridLayoutManager(getContext(), 1);
            view.articlesRV.setLayoutManager(lm);
            view.articlesRV.setAdapter(pageArticles.getAdapterArticles(activity));
            view.articlesRV.setPlayerDispatcher(v -> 100);
            view.articlesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Loads more when the last visible row reaches the end. For example, 5 rows
                    // visible starting at position 15 of 20 gives 20 >= 20. Repeated scroll events
                    // are absorbed by the loading guard in loadArticles().
                    if (lm.getChildCount() + lm.findFirstVisibleItemPosition() >= lm.getItemCount()) {
                        loadArticles();
                    }
                }
            });

            // Status polling and both loads start only after every view and listener above is
            // wired.
            startUpdateUserActive();
            loadArticles();
            loadStats();
        }
    }

    /**
     * Returns at once while a request is marked in flight, so scrolling cannot stack duplicate
     * requests.
     */
    private void loadArticles() {
        if (pageArticles.isLoading()) {
            return;
        }
        pageArticles.setLoading(true);
        // A first-page load into a list that already has items starts from the top.
        if (pageArticles.getPage() == 1 && pageArticles.getArticles().size() > 0) {
            view.articlesRV.post(() -> view.articlesRV.scrollToPosition(0));
        }
        view.progress.setVisibility(View.VISIBLE);
        API api = new API(activity);
        api.resource("loader");
        api.model("PageArticles");
        api.component("user");

        api.page(pageArticles.getPage());
        api.set("user_id", user.getID());
        api.set("collection_id", pageArticles.getCollectionID());
        api.set("start_id", pageArticles.getStartID());
        // Taken before the request because the collection and page in pageArticles can change
        // while it is in flight.
        String collectionID = pageArticles.getCollectionID();
        int page = pageArticles.getPage();

        api.get(response -> {
            // A reply for another collection or page, sent before a collection switch, is dropped.
            if (!collectionID.equals(pageArticles.getCollectionID()) || page != pageArticles.getPage()) return;
            pageArticles.add(response);
            pageArticles.notifyDataSetChanged();

            // Checked after adding, so the placeholder reflects the whole list, not just this
            // reply.
            if (pageArticles.getArticles().size() == 0) {
                view.placeholderCollection.setVisibility(View.VISIBLE);
            } else {
                view.placeholderCollection.setVisibility(View.GONE);
            }
            // Hidden only for an accepted reply; a dropped one leaves the spinner for the newer
            // request to clear.
            view.progress.setVisibility(View.GONE);
        });
    }

    /**
     * The click handlers that open openStats() are attached only here, after pageUser is set,
     * because the sheet reads from pageUser.
     */
    private void loadStats() {
        API api = new API(activity);
        api.resource("loader");
        api.model("PageUser");
        api.set("user_id", user.getID());
        api.get(response -> {
            pageUser = new PageUser(response);
            if (pageUser.getStatus().equals("2")) {
                view.placeholderDeleted.setVisibility(View.GONE);
                view.userAboutText.setOnClickListener(v -> openStats());
                view.userPhoto.setOnClickListener(v -> openStats());
                animateUserProgress();
            } else {
                // For any status other than "2" the menu loses its listener and the deleted
                // placeholder is shown.
                view.menu.setOnClickListener(null);
                view.placeholderDeleted.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs on the main thread through a no-argument Handler: values 3, 6, …, 99, 102, one every 10
     * ms, stopping once the value is 100 or more (34 steps).
     */
    private void animateUserProgress() {
        userProgressVal = userProgressVal + 3;
        view.userProgress.setProgress(userProgressVal);
        if (userProgressVal < 100) {
            new Handler().postDelayed(() -> animateUserProgress(), 10);
        }
    }

    /**
     * activity is set only in init(), so a call before init() does nothing.
     */
    private void startUpdateUserActive() {
        if (activity == null) {
            return;
        }
        isUpdateUserActive = true;
        updateUserActive();
    }
    private void stopUpdateUserActive() {
        isUpdateUserActive = false;
    }
    private void updateUserActive() {
        // Whole seconds, so two requests sent in the same second share a stamp.
        userActiveRequestID = System.currentTimeMillis() / 1000;
        if (isUpdateUserActive) {
            // The next run is scheduled before this request is sent, so the five-second rhythm
            // does not wait for the reply.
            new Handler().postDelayed(() -> updateUserActive(), 5000);
        }
        API api = new API(activity);
        api.resource("status");
        api.object("activity");
        api.set("user_id", user.getID());
        api.set("request_id", String.valueOf(userActiveRequestID));
        api.get(response -> {
            try {
                JSONObject jsonData = new JSONObject(response).getJSONObject("data");
                // Replies to older requests carry an older request_id and are ignored, so a late
                // reply cannot overwrite newer status.
                if (userActiveRequestID == Long.parseLong(jsonData.getString("request_id"))) {
                    view.userActive.setText(jsonData.getString("last_visit"));
                    if (userActiveBS != null) {
                        userActiveBS.setText(jsonData.getString("last_visit"));
                    }
                    // "online" equal to 1 shows the indicator on the page and, if it is open, on
                    // the sheet; any other value hides both.
                    if (jsonData.getInt("online") == 1) {
                        view.userOnlineIndicator.setVisibility(View.VISIBLE);
                        if (userOnlineIndicatorBS != null) {
                            userOnlineIndicatorBS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view.userOnlineIndicator.setVisibility(View.GONE);
                        if (userOnlineIndicatorBS != null) {
                            userOnlineIndicatorBS.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                // Any missing key or malformed reply is only logged; the last shown status stays.
                e.printStackTrace();
            }
        });
    }

    /**
     * Switches the button to the "write" style and rebinds its click to write().
     */
    private void setButtonWrite() {
        view.btnSubscribe.setText(getString(R.string.action_user_write));
        view.btnSubscribe.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnSubscribe.setBackground(activity.getResources().getDrawable(R.drawable.btn_oval_white_border_grey, activity.getTheme()));
        view.btnSubscribe.setOnClickListener(v -> write());
    }
    /**
     * Restores the blue subscribe style and rebinds its click to subscribe().
     */
    private void setButtonSubscribe() {
        view.btnSubscribe.setText(getString(R.string.action_user_subscribe_add));
        view.btnSubscribe.setTextColor(Color.parseColor("#ffffff"));
        view.btnSubscribe.setBackground(activity.getResources().getDrawable(R.drawable.btn_oval_blue, activity.getTheme()));
        view.btnSubscribe.setOnClickListener(v -> subscribe());
    }
    private void subscribe() {
        // The button changes at once, before the social call.
        setButtonWrite();
        activity.social.setSubscribe(true, user.getID());
    }
    private void write() {
        // Without sign-in data, login is started through the activity with request code 1 and no
        // chat opens.
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(getContext(), ActivityAuthorizationLogin.class), 1);
            return;
        }
        Intent intentMessages = new Intent(activity, ActivityMessages.class);
        intentMessages.putExtra("user_id", user.getID());
        intentMessages.putExtra("user_name", user.getName());
        intentMessages.putExtra("user_photo", user.getPhoto());
        // FLAG_ACTIVITY_NO_HISTORY keeps the messages screen out of the back stack once the user
        // leaves it.
        intentMessages.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivityForResult(intentMessages, 1);
    }
    /**
     * Builds the action list from the user's flags: unsubscribe if subscribed, otherwise write;
     * then donates, copy link and report; then unblock or block depending on isBlocked(); then
     * cancel.
     */
    private void showMenu() {
        Dialog dialog = new Dialog(getContext());
        dialog.setTitle(getString(R.string.actions));

        if (user.isSubscription()) {
            dialog.addAction(getString(R.string.action_user_subscribe_delete), Dialog.DEFAULT).setOnClickListener(v -> {
                setButtonSubscribe();
                activity.social.setSubscribe(false, user.getID());
                dialog.hide();
            });
        } else {
            dialog.addAction(getString(R.string.action_user_dialog_write), Dialog.DEFAULT).setOnClickListener(v -> {
                write();
                dialog.hide();
            });
        }

        dialog.addAction(getString(R.string.action_user_donates), Dialog.DEFAULT).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", user.getName());
            bundle.putString("user_id", user.getID());
            Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUser_to_fragmentDonate, bundle);
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_copy_link), Dialog.DEFAULT).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied profile link is built from the user id.
            ClipData clip = ClipData.newPlainText("", "https://app-site.example/u/" + user.getID() + "/");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, getString(R.string.action_copy_complete), Toast.LENGTH_SHORT).show();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_report), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            showReportDialog();
            dialog.hide();
        });

        if (user.isBlocked()) {
            dialog.addAction(getString(R.string.action_user_block_delete), Dialog.DEFAULT).setOnClickListener(v -> {
                activity.social.setUserBlock(false, user.getID());
                Toast.makeText(activity, getString(R.string.action_user_block_delete_complete), Toast.LENGTH_SHORT).show();
                dialog.hide();
            });
        } else {
            dialog.addAction(getString(R.string.action_user_block_add), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
                activity.social.setUserBlock(true, user.getID());
                Toast.makeText(activity, getString(R.string.action_user_block_add_complete), Toast.LENGTH_SHORT).show();
                dialog.hide();
            });
        }

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }
    /**
     * Both reasons report this profile; only the first argument to report() differs between them.
     */
    private void showReportDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.setTitle(getString(R.string.action_report_reason_title));
        dialog.setMessage(getString(R.string.action_report_reason_description_profile));
        dialog.addAction(getString(R.string.action_report_reason_spam), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            activity.social.report("1", "1", user.getID());
            Toast.makeText(activity, getString(R.string.action_report_will_considered), Toast.LENGTH_LONG).show();
            dialog.hide();
        });
        dialog.addAction(getString(R.string.action_report_reason_adult), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            activity.social.report("2", "1", user.getID());
            Toast.makeText(activity, getString(R.string.action_report_will_considered), Toast.LENGTH_LONG).show();
            dialog.hide();
        });
        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.show();
    }

    /**
     * Keeps the sheet's status views in fields so each later status reply updates them too.
     */
    private void openStats() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.dialog_bottom_sheet);
        BsUserBinding viewBS = BsUserBinding.inflate(getLayoutInflater());
        userActiveBS = viewBS.getRoot().findViewById(R.id.userActiveBS);
        userOnlineIndicatorBS = viewBS.getRoot().findViewById(R.id.userOnlineIndicatorBS);

        // The photo area's height is set to the display width, so it is as tall as it is wide.
        viewBS.userPhotoWrapper.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.config.getDisplayWidth(activity)));
        Picasso.get().load(pageUser.getPhoto()).into(viewBS.userPhoto);
        viewBS.userName.setText(user.getName());

        viewBS.statTimeApp.setText(pageUser.getTimeApp());
        viewBS.statReadTo.setText(pageUser.getReadTo());
        viewBS.statReadFrom.setText(pageUser.getReadFrom());
        viewBS.statArticlesCount.setText(pageUser.getArticles());
        viewBS.statVocabulary.setText(pageUser.getVocabulary());

        // An empty value leaves the layout's own text in place.
        if (pageUser.getLikeWords().length() > 0) {
            viewBS.statLikeWords.setText(pageUser.getLikeWords());
        }
        if (pageUser.getAbout().length() > 0) {
            viewBS.userAbout.setText(pageUser.getAbout());
        }

        dialog.setContentView(viewBS.getRoot());
        dialog.setCancelable(true);
        dialog.show();
    }
}
