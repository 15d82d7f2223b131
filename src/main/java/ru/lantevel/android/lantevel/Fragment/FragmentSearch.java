/*
 * Runs a search screen with two tabs, authors and articles, each a single-column RecyclerView
 * inside a ViewPager. One API request fills both page models at once. Submitting a query, clearing
 * it after typing, or picking a sort order resets both models and reloads. Scrolling either list
 * to its end asks for the next page. The view binding is kept across view recreation and reused,
 * and the isViewCreated flag lets the listener and adapter setup run only once per fragment
 * instance.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterPager;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Page.PageArticles;
import ru.lantevel.android.lantevel.Model.Page.PageUsers;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentSearchBinding;
import ru.lantevel.android.lantevel.databinding.ItemRvBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class FragmentSearch extends Fragment {
    /**
     * Variables
     */
    private FragmentSearchBinding view;
    /**
     * Host activity cast in init; load and the sort dialog read activity.user and activity.config
     * from it.
     */
    private ActivityMain activity;
    /**
     * Bindings for the two pager pages; load reads their RecyclerViews to scroll back to the top.
     */
    private ItemRvBinding articlesView, usersView;
    /**
     * Handle for the keyboard listener registered in init, released in onDetach.
     */
    private Unregistrar unregistrar;
    /**
     * Set to true the first time the keyboard is reported open, and nothing here sets it back to
     * false. From then on every scroll in either list calls hideKeyboard.
     */
    private boolean isOpen;
    /**
     * Guards init, because the reused binding means onViewCreated can run again with listeners
     * already attached.
     */
    private boolean isViewCreated = false;
    private PageArticles pageArticles;
    private PageUsers pageUsers;
    /**
     * Sent as search_text on every request; it starts empty, so the first load goes out with an
     * empty value.
     */
    private String searchText = "";
    /**
     * Turns true once any non-empty text is typed, so clearing the field reloads only after
     * something was entered; empty-text events before that are ignored.
     */
    private boolean isSearchQuery = false;

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the cached root when one exists, so scroll positions and loaded lists survive
     * recreation of the view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    /**
     * Called each time a view is created; init returns early after the first successful run.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) {
            view.getRoot().requestFocus();
        }
    }

    /**
     * unregistrar stays null if init never got past its activity and view check.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    /**
     * A View can have only one parent, so a reused root is first detached from its old container.
     * Adding a view that already has a parent throws IllegalStateException.
     */
    private View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            // attachToParent is false because the fragment machinery adds the returned root to the
            // container itself.
            view = FragmentSearchBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    private void init() {
        /*
           Только если есть активность и разметка
         */
        if (getActivity() != null && view != null) {
            /*
            Запускать только если страница ещё не была загружена
             */
            if (isViewCreated) {
                return;
            }
            isViewCreated = true;

            // Requires the host to be ActivityMain; any other host fails here with a
            // ClassCastException.
            activity = (ActivityMain) getActivity();
            pageArticles = new PageArticles();
            pageUsers = new PageUsers();

            /*
            Нажатие кнопки
            Сортировка
             */
            view.sort.setOnClickListener(v -> {
                showSortDialog();
            });

            /*
            Нажатие кнопки
            Назад

            Event
             */
            view.back.setOnClickListener(v -> {
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp();
            });

            /*
              Слушать отрытие/закрытие клавиатуры
             */
            unregistrar = KeyboardVisibilityEvent.registerEventListener(activity, isOpen -> {
                if (isOpen) {
                    this.isOpen = isOpen;
                }
            });

            /*
             * Слушатель сдвига AppBar'a
             * Добавляет тень при скролле экрана
             */
            view.appSearchBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                // Runs on every offset change and applies the same elevation whatever
                // verticalOffset is.
                ViewCompat.setElevation(appBarLayout, activity.config.getPx(2));
            });

            /*
            Поисковая строка
             */
            view.searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.parseColor("#00ffffff"));
            // Both callbacks return false, leaving SearchView's default handling in place.
            view.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchText = query;
                    // Both models are reset so the request built in load starts from their initial
                    // page and start IDs with the new text.
                    pageArticles.reset();
                    pageUsers.reset();
                    load();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Example: typing "ab" sets isSearchQuery; deleting back to "" then reloads
                    // with empty text. The flag is never cleared, so every later clear reloads
                    // too.
                    if (newText.length() > 0) {
                        isSearchQuery = true;
                    }
                    if (newText.length() == 0 && isSearchQuery) {
                        searchText = newText;
                        pageArticles.reset();
                        pageUsers.reset();
                        load();
                    }
                    return false;
                }
            });

            /*
            Настройка списка статей
             */
            articlesView = ItemRvBinding.inflate(activity.getLayoutInflater());
            // A one-column grid lays items out as a plain vertical list.
            GridLayoutManager aLM = new GridLayoutManager(getContext(), 1);
            articlesView.rv.setAdapter(pageArticles.getAdapterArticlesSearch(activity));
            articlesView.rv.setLayoutManager(aLM);
            articlesView.rv.addOnItemTouchListener(new RVListener(getContext(), articlesView.rv, new RVListener.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("component", "article");
                    // position indexes pageArticles.getArticles() directly, so the adapter must
                    // show items in that list's order.
                    bundle.putString("article", pageArticles.getArticles().get(position).getData());
                    Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentSearch_to_fragmentArticles, bundle);
                }

                @Override
                public void onLongItemClick(View v, int position) {

                }
            }));
            // End check example: 10 children with first visible item 40 of 50 gives 50 >= 50, so
            // load runs. With an empty list the first position is -1 and 0 + -1 < 0, so nothing
            // loads. Repeated scroll events while a request is running are stopped by load's
            // isLoading check.
            articlesView.rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    /*
                      Закрыть клавиатуру
                     */
                    if (isOpen) {
                        Config.hideKeyboard(activity);
                    }
                    /*
                     * Если список прокручен до конца
                     *
                     * То загрузить следующую страницу
                     */
                    if (aLM.getChildCount() + aLM.findFirstVisibleItemPosition() >= aLM.getItemCount()) {
                        load();
                    }
                }
            });

            /*
            Настройка списка пользователей
             */
            usersView = ItemRvBinding.inflate(activity.getLayoutInflater());
            GridLayoutManager uLM = new GridLayoutManager(getContext(), 1);
            usersView.rv.setAdapter(pageUsers.getAdapterUsers(activity));
            usersView.rv.setLayoutManager(uLM);
            // Same end-of-list rule as the articles list, and it calls the same load, which
            // fetches users and articles together.
            usersView.rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    /*
                      Закрыть клавиатуру
                     */
                    if (isOpen) {
                        Config.hideKeyboard(activity);
                    }
                    /*
                     * Если список прокручен до конца
                     *
                     * То загрузить следующую страницу
                     */
                    if (uLM.getChildCount() + uLM.findFirstVisibleItemPosition() >= uLM.getItemCount()) {
                        load();
                    }
                }
            });
            usersView.rv.addOnItemTouchListener(new RVListener(getContext(), usersView.rv, new RVListener.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes pageUsers.getUsers(), matching the adapter order.
                    bundle.putString("user", pageUsers.getUsers().get(position).getData());
                    Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentSearch_to_fragmentUser, bundle);
                }

                @Override
                public void onLongItemClick(View v, int position) {

                }
            }));

            /*
             * Связать вкладки с ViewPager
             */
            view.tablayout.setupWithViewPager(view.resultsVP);

            /*
             * Adapter
             */
            List<View> views = new ArrayList<>();
            views.add(usersView.getRoot());
            views.add(articlesView.getRoot());
            view.resultsVP.setAdapter(new AdapterPager(views, new String[]{
                getString(R.string.page_home_title_authors),
                getString(R.string.page_home_title_articles)
            }));

            /*
             * Custom tab
             */
            TabDefaultBinding tabAuthors = TabDefaultBinding.inflate(getLayoutInflater());
            tabAuthors.title.setText(getString(R.string.page_home_title_authors).toUpperCase());

            TabDefaultBinding tabArticles = TabDefaultBinding.inflate(getLayoutInflater());
            tabArticles.title.setText(getString(R.string.page_home_title_articles).toUpperCase());

            view.tablayout.getTabAt(0).setCustomView(tabAuthors.getRoot());
            view.tablayout.getTabAt(1).setCustomView(tabArticles.getRoot());

            // Initial load with empty search text and the stored sort.
            load();
        }
    }

    /**
     * Загрузка страницы
     */
    private void load() {
        if (pageArticles.isLoading()) {
            return;
        }

        pageArticles.setLoading(true);

        // Page 1 shows the full-screen preloader; later pages show the smaller progress indicator.
        // The callback hides both.
        if (pageArticles.getPage() > 1) {
            view.progress.setVisibility(View.VISIBLE);
        } else {
            view.preloader.setVisibility(View.VISIBLE);
        }

        /*
        API
         */
        API api = new API(activity);
        api.resource("loader");
        api.model("PageSearch");
        // The page number comes only from pageArticles, while each model supplies its own start
        // ID.
        api.page(pageArticles.getPage());
        api.set("search_text", searchText);
        // Read on every request, so a sort chosen in the dialog takes effect on the next load.
        api.set("search_sort", activity.user.getSearchSort());
        api.set("user_start_id", pageUsers.getStartID());
        api.set("article_start_id", pageArticles.getStartID());
        // The same response object goes to both models, and each adapter is refreshed right after
        // its model takes it.
        api.get(data -> {
            pageArticles.add(data);
            pageArticles.notifyDataSetChanged();

            pageUsers.add(data);
            pageUsers.notifyDataSetChanged();

            // Scrolls back to the top only when the users model reports page 2 and holds users.
            // Other pages keep the current position, so appended items don't make the list jump.
            if (pageUsers.getPage() == 2) {
                if (pageUsers.getUsers().size() > 0) {
                    if (usersView.rv.getLayoutManager() != null) {
                        usersView.rv.getLayoutManager().scrollToPosition(0);
                    }
                }
            }

            // Same rule for the articles list, using the articles model's own page number.
            if (pageArticles.getPage() == 2) {
                if (pageArticles.getArticles().size() > 0) {
                    if (articlesView.rv.getLayoutManager() != null) {
                        articlesView.rv.getLayoutManager().scrollToPosition(0);
                    }
                }
            }

            // Both indicators are hidden whichever one was shown.
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
        });
    }

    /**
     * Показать диалог с настройкой сортировки
     */
    private void showSortDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(getString(R.string.action_dialog_sort_title));
        dialog.setMessage(activity.user.getSortMessage(activity.user.getSearchSort()));

        dialog.addAction(getString(R.string.action_dialog_sort_popular_title), Dialog.DEFAULT).setOnClickListener(v -> {
            /*
             * Установить сортировку
             */
            activity.user.setSearchSort("popular");
            // Reset comes before load so the new sort is fetched from the first page, not appended
            // to the old results.
            pageUsers.reset();
            pageArticles.reset();
            load();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_dialog_sort_new_title), Dialog.DEFAULT).setOnClickListener(v -> {
            /*
             * Установить сортировку
             */
            activity.user.setSearchSort("new");
            pageUsers.reset();
            pageArticles.reset();
            load();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_dialog_sort_random_title), Dialog.DEFAULT).setOnClickListener(v -> {
            /*
             * Установить сортировку
             */
            activity.user.setSearchSort("random");
            pageUsers.reset();
            pageArticles.reset();
            load();
            dialog.hide();
        });

        // The lambda parameter named view shadows the binding field inside this listener.
        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(view -> dialog.hide());

        dialog.show();
    }
}
