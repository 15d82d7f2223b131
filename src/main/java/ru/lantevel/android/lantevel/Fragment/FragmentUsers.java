/*
 * Shows a paged list of users for the component, user id and nomination id it receives
 * (FragmentUser sends "subscribers" or "subscriptions"), and opens a profile on tap. state() takes
 * the four values from saved state or the fragment arguments, and init() reads them once per
 * fragment instance before wiring the list and loading the first page. onSaveInstanceState writes
 * the same four keys back so a re-created fragment reads them unchanged. More pages load as the
 * end of the list comes into view, with the loading flag in pageUsers preventing overlapping
 * requests.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Page.PageUsers;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentUsersBinding;

public class FragmentUsers extends Fragment {

    private ActivityMain activity;
    private Bundle arguments;
    private FragmentUsersBinding view;
    private boolean isViewCreated = false;
    private String component, title, userID, nominationID;
    private PageUsers pageUsers;

    public static FragmentUsers newInstance() {
        return new FragmentUsers();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Same keys that init() reads, so the saved bundle can stand in for the arguments.
        outState.putString("component", component);
        outState.putString("title", title);
        outState.putString("user_id", userID);
        outState.putString("nomination_id", nominationID);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) {
            // Gives the root focus each time the fragment resumes.
            view.getRoot().requestFocus();
        }
    }

    /**
     * Saved state comes before the original arguments. An existing binding is reused and first
     * detached from its old parent, since a view can have only one parent.
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getArguments();
        }
        if (view != null) {
            if (view.getRoot().getParent() == null) {
                return view.getRoot();
            }
            ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        }
        view = FragmentUsersBinding.inflate(inflater, container, false);
        return view.getRoot();
    }

    public void init() {
        if (getActivity() == null || view == null) {
            return;
        }
        if (isViewCreated) {
            return;
        } else {
            isViewCreated = true;
        }

        activity = (ActivityMain) getActivity();

        pageUsers = new PageUsers();
        // Values are read with getString, so a key missing from the bundle gives null and is
        // passed on as is.
        component = arguments.getString("component");
        title = arguments.getString("title");
        userID = arguments.getString("user_id");
        nominationID = arguments.getString("nomination_id");

        view.pageTitle.setText(title);
        view.back.setOnClickListener(v -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        final GridLayoutManager lm = new GridLayoutManager(getContext(), 1);
        view.usersRV.setAdapter(pageUsers.getAdapterUsers(activity));
        view.usersRV.setLayoutManager(lm);
        view.usersRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last row is on screen; loadUsers() ignores the
                // call while a request is in flight.
                if (lm.getChildCount() + lm.findFirstVisibleItemPosition() >= lm.getItemCount()) {
                    loadUsers();
                }
            }
        });
        view.usersRV.addOnItemTouchListener(new RVListener(getContext(), view.usersRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the user as the JSON string from getData() under "user", the key
                // FragmentUser parses in init().
                bundle.putString("user", pageUsers.getUsers().get(position).getData());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentUsers_to_fragmentUser, bundle);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        loadUsers();
    }

    /**
     * Public, so callers outside this class can also request the next page.
     */
    public void loadUsers() {
        if (pageUsers.isLoading()) {
            return;
        }
        pageUsers.setLoading(true);
        // The small progress bar is shown only after the first page; the first load relies on the
        // preloader, which is hidden when a reply arrives.
        if (pageUsers.getPage() > 1) {
            view.progress.setVisibility(View.VISIBLE);
        }
        API api = new API(activity);
        api.resource("loader");
        api.model("PageUsers");
        api.component(component);

        api.page(pageUsers.getPage());

        api.set("user_id", userID);
        api.set("nomination_id", nominationID);

        api.get(response -> {
            pageUsers.add(response);
            pageUsers.notifyDataSetChanged();

            // The empty placeholder is shown only when the page counter reads 2 and no users are
            // held, and nothing here hides it again.
            if (pageUsers.getPage() == 2 && pageUsers.getUsers().size() == 0) {
                view.placeholder.setVisibility(View.VISIBLE);
            }
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
        });
    }
}
