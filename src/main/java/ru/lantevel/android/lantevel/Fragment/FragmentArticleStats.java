/*
 * Shows an article's readers, likers and comments in three tabs. Each tab is backed by a paged
 * list that loads from the API loader resource as the user scrolls. Arguments or saved state
 * supply the article id, the title, the three tab labels and which tab opens first. init wires the
 * tabs, lists and buttons once, and selecting a tab resets its page and reloads it. The comments
 * tab adds an input bar that posts through the social resource, optionally as a reply whose parent
 * id and prefilled text live in shared fields until the reply is sent or cancelled.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Item.ItemComment;
import ru.lantevel.android.lantevel.Model.Page.PageComments;
import ru.lantevel.android.lantevel.Model.Page.PageUsers;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentArticleStatsBinding;
import ru.lantevel.android.lantevel.databinding.TabCommentsBinding;
import ru.lantevel.android.lantevel.databinding.TabLikersBinding;
import ru.lantevel.android.lantevel.databinding.TabReadersBinding;

public class FragmentArticleStats extends Fragment {

    /**
     * Set in init from getActivity and used by every loader, tab handler and comment handler;
     * onResume and onPause check it for null before use.
     */
    public ActivityMain activity;
    /**
     * Source of the start-up values: the saved-state bundle when the fragment is recreated,
     * otherwise the navigation arguments. Both use the same keys that onSaveInstanceState writes.
     */
    private Bundle arguments;

    /**
     * Kept across view destruction so state() can hand back the same view tree, with its lists and
     * typed input, when the fragment's view is created again.
     */
    private FragmentArticleStatsBinding view;
    private TabReadersBinding tabReaders;
    private TabLikersBinding tabLikers;
    private TabCommentsBinding tabComments;

    private PageUsers pageReaders;
    private PageUsers pageLikers;
    private PageComments pageComments;

    /**
     * Key of the tab to open: readers, likers or comments. Any other value selects no tab in init,
     * so no list is loaded.
     */
    private String target = "readers";
    private String articleID = "0";
    private String title = "";
    private String readers = "";
    private String likers = "";
    private String comments = "";
    /**
     * Id of the comment being replied to. "0" means a top-level comment and keeps the reply bar
     * hidden.
     */
    private String parentID = "0";
    /**
     * Prefix put into the input when replying, kept so that cancelling can tell whether the user
     * typed past it.
     */
    private String response = "";

    /**
     * Guards init so that a reused binding is not wired a second time when onViewCreated runs
     * again.
     */
    private boolean isViewCreated = false;

    public static FragmentArticleStats newInstance() {
        return new FragmentArticleStats();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // target and articleID come from the fields, but the title and the three tab labels are
        // re-read from getArguments rather than from the fields.
        outState.putString("target", target);
        outState.putString("article_id", articleID);
        outState.putString("title", getArguments().getString("title"));
        outState.putString("readers", getArguments().getString("readers"));
        outState.putString("likers", getArguments().getString("likers"));
        outState.putString("comments", getArguments().getString("comments"));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and hiding the bottom bar are repeated on every resume because onPause shows the
        // bar again. The avatar is reloaded so it reflects the current user, for example after the
        // login screen opened by the comment handlers returns.
        if (view != null) view.getRoot().requestFocus();
        if (activity != null) activity.hideBottomBar();
        if (view != null && activity != null) {
            Picasso.get().load(activity.user.getPhoto()).into(view.commentUserPhoto);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activity != null) activity.showBottomBar();
    }

    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A saved-state bundle takes precedence over the arguments; it carries the same keys.
        if (savedInstanceState != null) arguments = savedInstanceState;
        else                            arguments = getArguments();

        // When an earlier binding exists it is reused. Its root is first detached from any
        // previous parent, because a view can have only one parent and the container must be able
        // to add it again.
        if (view != null) {
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentArticleStatsBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    private void init() {
        // activity is assigned before the guards, so the lifecycle callbacks can use it even when
        // the rest of the wiring is skipped.
        activity = (ActivityMain) getActivity();
        if (getActivity() == null || view == null) return;

        // Everything below runs once per binding; listeners and adapters already attached stay in
        // place.
        if (isViewCreated) return;
        isViewCreated = true;

        view.getRoot().requestFocus();
        activity.hideBottomBar();

        activity = (ActivityMain) getActivity();
        pageReaders = new PageUsers();
        pageLikers = new PageUsers();
        pageComments = new PageComments();

        // These keys must be in the bundle chosen by state(); the title and the three counts only
        // label the page and the tabs.
        target = arguments.getString("target");
        articleID = arguments.getString("article_id");
        title = arguments.getString("title");
        readers = arguments.getString("readers");
        likers = arguments.getString("likers");
        comments = arguments.getString("comments");

        view.pageTitle.setText(title);
        view.back.setOnClickListener(v -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        Picasso.get().load(activity.user.getPhoto()).into(view.commentUserPhoto);

        view.btnCommentSend.setOnClickListener(v -> onCommentSend());
        view.btnResponseClose.setOnClickListener(v -> onCommentResponseCancel());

        tabReaders = TabReadersBinding.inflate(activity.getLayoutInflater());
        tabReaders.title.setText(readers);

        tabLikers = TabLikersBinding.inflate(activity.getLayoutInflater());
        tabLikers.title.setText(likers);

        tabComments = TabCommentsBinding.inflate(activity.getLayoutInflater());
        tabComments.title.setText(comments);

        // The labels go into custom tab views so that their text colour and icon tint can be
        // switched on selection; tabs 0, 1 and 2 are readers, likers and comments.
        view.tabs.getTabAt(0).setCustomView(tabReaders.getRoot());
        view.tabs.getTabAt(1).setCustomView(tabLikers.getRoot());
        view.tabs.getTabAt(2).setCustomView(tabComments.getRoot());

        GridLayoutManager rLM = new GridLayoutManager(getContext(), 1);
        view.readersRV.setAdapter(pageReaders.getAdapterUsers(activity));
        view.readersRV.setLayoutManager(rLM);
        view.readersRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested once the last item is on screen. For example, 8
                // visible children starting at position 12 of 20 items gives 8 + 12 = 20 >= 20,
                // which triggers a load. Repeated scroll events are absorbed by the loading flag
                // in loadReaders.
                if (rLM.getChildCount() + rLM.findFirstVisibleItemPosition() >= rLM.getItemCount()) {
                    loadReaders();
                }
            }
        });
        // Tapping a reader opens the user screen, passing that row's data string under the key
        // user. position indexes the page's current list.
        view.readersRV.addOnItemTouchListener(new RVListener(getContext(), view.readersRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("user", pageReaders.getUsers().get(position).getData());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentArticleStats_to_fragmentUser, bundle);
            }
            @Override public void onLongItemClick(View view, int position) {}
        }));

        GridLayoutManager lLM = new GridLayoutManager(getContext(), 1);
        view.likersRV.setAdapter(pageLikers.getAdapterUsers(activity));
        view.likersRV.setLayoutManager(lLM);
        view.likersRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (lLM.getChildCount() + lLM.findFirstVisibleItemPosition() >= lLM.getItemCount()) {
                    loadLikers();
                }
            }
        });
        // Same navigation as for readers, indexing the likers list instead.
        view.likersRV.addOnItemTouchListener(new RVListener(getContext(), view.likersRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("user", pageLikers.getUsers().get(position).getData());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentArticleStats_to_fragmentUser, bundle);
            }
            @Override public void onLongItemClick(View view, int position) {}
        }));

        // Unlike the two user lists, comments get no tap listener here, and their adapter is built
        // from this fragment rather than from the activity.
        GridLayoutManager cLM = new GridLayoutManager(getContext(), 1);
        view.commentsRV.setLayoutManager(cLM);
        view.commentsRV.setAdapter(pageComments.getAdapterComments(this));
        view.commentsRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (cLM.getChildCount() + cLM.findFirstVisibleItemPosition() >= cLM.getItemCount()) {
                    loadComments();
                }
            }
        });

        // Reselection is routed to onSelectTab as well. Tapping the open tab therefore resets and
        // reloads it, and selecting tab 0 at start still loads even if it is already the selected
        // tab.
        view.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onSelectTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onDeselectTab(tab.getPosition());
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onSelectTab(tab.getPosition());
            }
        });

        // Открываем вкладку, заданную в target
        switch (target) {
            case "readers":  view.tabs.getTabAt(0).select(); break;
            case "likers":   view.tabs.getTabAt(1).select(); break;
            case "comments": view.tabs.getTabAt(2).select(); break;
        }
    }

    private void onSelectTab(int position) {
        // Every selection starts from a clean state: input bars hidden, the full-screen preloader
        // shown and all empty placeholders hidden. The load callback hides the preloader again.
        view.responseView.setVisibility(View.GONE);
        view.commentView.setVisibility(View.GONE);
        view.preloader.setVisibility(View.VISIBLE);
        view.placeholderReads.setVisibility(View.GONE);
        view.placeholderLikes.setVisibility(View.GONE);
        view.placeholderComments.setVisibility(View.GONE);

        switch (position) {
            case 0:
                tabReaders.title.setTextColor(activity.config.getAttributeColor(R.attr.colorAccent));
                tabReaders.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorAccent)));

                view.readersRV.setVisibility(View.VISIBLE);
                view.likersRV.setVisibility(View.GONE);
                view.commentsRV.setVisibility(View.GONE);

                // The list is scrolled to the top before the reset, and only when it has rows, so
                // the reloaded first page is shown from its start.
                if (pageReaders.getUsers().size() > 0) {
                    view.readersRV.scrollToPosition(0);
                }
                pageReaders.reset();
                loadReaders();
                break;
            case 1:
                tabLikers.title.setTextColor(activity.config.getAttributeColor(R.attr.colorAccent));
                tabLikers.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorAccent)));

                view.readersRV.setVisibility(View.GONE);
                view.likersRV.setVisibility(View.VISIBLE);
                view.commentsRV.setVisibility(View.GONE);

                if (pageLikers.getUsers().size() > 0) {
                    view.likersRV.scrollToPosition(0);
                }
                pageLikers.reset();
                loadLikers();
                break;
            case 2:
                // The reply bar comes back only if a reply was pending, so leaving the comments
                // tab keeps the reply target for when the tab is reopened.
                if (!parentID.equals("0")) view.responseView.setVisibility(View.VISIBLE);
                view.commentView.setVisibility(View.VISIBLE);

                tabComments.title.setTextColor(activity.config.getAttributeColor(R.attr.colorAccent));
                tabComments.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorAccent)));

                view.readersRV.setVisibility(View.GONE);
                view.likersRV.setVisibility(View.GONE);
                view.commentsRV.setVisibility(View.VISIBLE);

                if (pageComments.getComments().size() > 0) {
                    view.commentsRV.scrollToPosition(0);
                }
                pageComments.reset();
                loadComments();
                break;
        }
    }

    /**
     * position is ignored: all three tabs return to the text colour, and the accent is left to
     * onSelectTab.
     */
    private void onDeselectTab(int position) {
        tabReaders.title.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        tabReaders.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorText)));

        tabLikers.title.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        tabLikers.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorText)));

        tabComments.title.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        tabComments.icon.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorText)));
    }

    // Загрузка списка читателей
    private void loadReaders() {
        // The loading flag collapses repeated scroll and tab events into one request. It is set
        // here and not cleared anywhere in this method.
        if (pageReaders.isLoading()) return;
        pageReaders.setLoading(true);

        // progress loader
        if (pageReaders.getPage() > 1) view.progress.setVisibility(View.VISIBLE);

        API api = new API(activity);
        api.resource("loader");
        api.model("PageUsers");
        api.component("readers");
        api.page(pageReaders.getPage());
        api.set("article_id", articleID);
        // The response is added to the page. The placeholder is shown only if the list is still
        // empty afterwards, such as a first page with no readers. Both loaders are hidden whatever
        // the result.
        api.get(json -> {
            pageReaders.add(json);
            pageReaders.notifyDataSetChanged();
            if (pageReaders.getUsers().size() == 0) view.placeholderReads.setVisibility(View.VISIBLE);
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
        });
    }

    // Загрузка списка лайкнувших
    private void loadLikers() {
        // Same flow as loadReaders, with the likers component and the likes placeholder.
        if (pageLikers.isLoading()) return;
        pageLikers.setLoading(true);

        // progress loader
        if (pageLikers.getPage() > 1) view.progress.setVisibility(View.VISIBLE);

        API api = new API(activity);
        api.resource("loader");
        api.model("PageUsers");
        api.component("likers");
        api.page(pageLikers.getPage());
        api.set("article_id", articleID);
        api.get(json -> {
            pageLikers.add(json);
            pageLikers.notifyDataSetChanged();
            if (pageLikers.getUsers().size() == 0) view.placeholderLikes.setVisibility(View.VISIBLE);
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
        });
    }

    // Загрузка списка комментариев
    private void loadComments() {
        if (pageComments.isLoading()) return;
        pageComments.setLoading(true);

        // progress loader
        if (pageComments.getPage() > 1) view.progress.setVisibility(View.VISIBLE);

        API api = new API(activity);
        api.resource("loader");
        api.model("PageComments");
        api.page(pageComments.getPage());
        api.set("article_id", articleID);
        // Comments send no component and add start_id from the page model alongside the page
        // number.
        api.set("start_id", pageComments.getStartID());
        api.get(json -> {
            pageComments.add(json);
            pageComments.notifyDataSetChanged();
            if (pageComments.getComments().size() == 0) view.placeholderComments.setVisibility(View.VISIBLE);
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
        });
    }

    // Публикация комментария
    public void onCommentSend() {
        // Guests are sent to the login screen with request code 1 instead of posting; the typed
        // text stays in the input.
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
            return;
        }

        String comment = String.valueOf(view.commentInput.getText());
        // Only an empty string is rejected; whitespace-only text is sent. The input's placeholder
        // string doubles as the toast message.
        if (comment.length() == 0) {
            Toast.makeText(activity, getString(R.string.page_comments_input_placeholder), Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is disabled to block double submits while the request is pending. It is
        // re-enabled once the response arrives, whatever its status.
        btnCommentSendDisable();

        API api = new API(activity);
        api.resource("social");
        api.action("comment_add");
        api.set("comment", comment);
        // parent_id is "0" for a top-level comment, or the id set by onCommentResponse for a
        // reply.
        api.set("parent_id", parentID);
        api.set("article_id", articleID);
        api.get(json -> {
            try {
                // The reply is read as an object whose data field holds a status. Status 1 means
                // success and carries the new comment; any other value shows data.error.
                JSONObject data = (new JSONObject(json)).getJSONObject("data");
                if (data.getInt("status") != 1) {
                    // Error
                    Toast.makeText(activity, data.getString("error"), Toast.LENGTH_LONG).show();

                } else {
                    // Success
                    pageComments.addItem(data.getJSONObject("comment"));
                    // On success the new comment is added locally instead of reloading the list,
                    // the empty placeholder is hidden, and the reply state and input are cleared.
                    pageComments.notifyDataSetChanged();
                    view.placeholderComments.setVisibility(View.GONE);
                    onCommentViewClear();
                }
                btnCommentSendEnable();
            } catch (Exception e) {
                // Malformed JSON or a missing key ends up here. The button is re-enabled in this
                // path too, so the form does not stay locked.
                e.printStackTrace();
                Toast.makeText(activity, getString(R.string.error_general), Toast.LENGTH_LONG).show();
                btnCommentSendEnable();
            }
        });
    }

    // Обработчики комментариев
    public void onCommentResponse(ItemComment comment) {
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
            return;
        }

        // Replying sets the parent id and prefills the input with the author's name and a comma.
        // For a name X the text is "X, " and the cursor moves to position 3, after the space.
        parentID = comment.getID();
        response = comment.getUser().getName()+", ";
        view.commentInput.setText(response);
        view.commentInput.setSelection(response.length());
        view.commentInput.requestFocus();
        view.responseLabel.setText(getString(R.string.page_comments_response_label)+" "+comment.getUser().getName());
        view.responseView.setVisibility(View.VISIBLE);
        // The keyboard is requested implicitly after focusing the input, so the reply can be typed
        // at once.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view.commentInput, InputMethodManager.SHOW_IMPLICIT);
    }
    public void onCommentResponseCancel() {
        // The input is cleared only if it still equals the prefix. If the user typed beyond it,
        // the text stays and would be sent as a top-level comment.
        if (String.valueOf(view.commentInput.getText()).equals(response)) {
            view.commentInput.setText("");
        }

        parentID = "0";
        view.responseView.setVisibility(View.GONE);
    }
    /**
     * The comment at the position is captured when the dialog is confirmed and removed after the
     * server responds, wherever it then stands.
     */
    public void onCommentRemove(int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(getString(R.string.page_comments_remove_dialog_title));
        dialog.setMessage(getString(R.string.page_comments_remove_dialog_message));
        dialog.setNegativeButton(activity.getString(R.string.action_cancel)).setOnClickListener(onClick -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_delete), Dialog.DESTRUCTIVE).setOnClickListener(onClick -> {
            view.progress.setVisibility(View.VISIBLE);
            API api = new API(activity);
            api.resource("social");
            api.action("comment_remove");
            ItemComment comment = pageComments.getComments().get(position);
            api.set("comment_id", comment.getID());
            // The server response is not inspected; the captured comment is removed from the list
            // whenever a response arrives.
            api.get(json -> {
                pageComments.getComments().remove(comment);
                pageComments.notifyDataSetChanged();
                view.progress.setVisibility(View.GONE);
            });
            // The dialog closes at once, before the response arrives; the progress bar stays
            // visible until it does.
            dialog.hide();
        });
        dialog.show();
    }

    private void onCommentViewClear() {
        // Cancelling first resets the reply state. The unconditional clear that follows also wipes
        // text that cancelling alone would keep.
        onCommentResponseCancel();
        view.commentInput.setText("");
    }

    private void btnCommentSendEnable() {
        view.btnCommentSend.setEnabled(true);
        view.btnCommentSend.setAlpha(1F);
    }

    /**
     * Half alpha marks the disabled state, and btnCommentSendEnable restores full opacity.
     */
    private void btnCommentSendDisable() {
        view.btnCommentSend.setEnabled(false);
        view.btnCommentSend.setAlpha(0.5F);
    }
}
