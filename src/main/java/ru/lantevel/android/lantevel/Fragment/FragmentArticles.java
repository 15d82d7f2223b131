/*
 * Shows a vertical list of publications in a mode picked by the "component" argument: a single
 * article, bookmarks, a home feed, or the subscription feed when no component is given. The
 * binding is inflated once and reused when the view is recreated. init runs once per instance: it
 * builds a PageArticles holder, wires the RecyclerView and handlers, then calls load. load asks
 * the API for the holder's next page and hands the reply to the holder. Reaching the end of the
 * list or swiping to refresh calls load again, and the holder's loading flag keeps requests from
 * overlapping.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Page.PageArticles;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentArticlesBinding;

/**
 * Класс отображения страницы ленты публикаций
 */
public class FragmentArticles extends Fragment {

    /**
     * Переменные класса
     */
    private ActivityMain activity;
    /**
     * Kept after the view is destroyed, so state() can hand back the same root with its adapter
     * and scroll state.
     */
    private FragmentArticlesBinding view;
    private PageArticles pageArticles;
    private Bundle arguments;
    /**
     * Becomes true on the first init, so later onViewCreated calls on the reused view do not
     * rebuild the holder, adapter or listeners.
     */
    private boolean isViewCreated = false;
    /**
     * Stays "" until init sets it from the arguments, or to "subscription" when they have none.
     */
    private String component        = "";
    private String article          = "";
    /**
     * Row to scroll to once the first page arrives; read from the arguments and overwritten when
     * state is saved.
     */
    private int position            = 0;
    /**
     * Null until init runs, which is why onSaveInstanceState checks it before reading the first
     * visible row.
     */
    GridLayoutManager lm;

    /**
     * Конструктор
     *
     * @return FragmentArticles Фрагмент
     */
    public static FragmentArticles newInstance() {
        return new FragmentArticles();
    }

    /**
     * Fragment LifeCycle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The subscription feed is opened without a component, so it is saved without one too.
        outState.putString("component", "subscription".equals(component) ? null : component);
        outState.putString("article", article);
        // The position is stored as a string because init reads it back with getString and
        // Integer.parseInt. It is the first row in view, or the passed one while no row shows.
        if (lm != null && lm.findFirstVisibleItemPosition() >= 0) position = lm.findFirstVisibleItemPosition();
        outState.putString("position",String.valueOf(position));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) { init(); }

    @Override
    public void onResume() {
        super.onResume();
        // The holder exists only after init, so a resume before that does nothing.
        if(pageArticles!=null){
            pageArticles.notifyDataSetChanged();
        }
    }

    /**
     * Представление используется для создания экземпляра с сохранением состояния
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Saved state takes precedence over the fragment arguments, and init reads both with the
        // same keys.
        if(savedInstanceState!=null) arguments = savedInstanceState;
        else arguments = getArguments();

        if(view!=null){
            // The kept root may still be attached to its old container, and ViewGroup.addView
            // throws for a child that already has a parent, so it is detached first.
            if(view.getRoot().getParent()!=null) ((ViewGroup)view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        }
        else view = FragmentArticlesBinding.inflate(inflater, container, false);

        return view.getRoot();
    }

    /**
     * Инициализация фрагмента
     */
    private void init(){
        // Returns until the fragment has an activity and a binding; the flag below then limits the
        // setup to one run.
        if(getActivity()==null || view==null) return;
        if(isViewCreated) return;
        isViewCreated = true;

        // Переменная Activity
        activity = (ActivityMain) getActivity();

        // Класс страницы
        pageArticles = new PageArticles();
        // A null component marks the subscription feed, and the saved position is read only in
        // this branch.
        if (arguments.getString("component")!=null){
            component = arguments.getString("component");
            if (arguments.getString("position")!=null){
                position = Integer.parseInt(arguments.getString("position"));
            }
            // Article mode puts the passed article string straight into the holder; no request is
            // made for it.
            if (component.equals("article")){
                article = arguments.getString("article");
                pageArticles.addItem(article);
            }
        }
        else{
            component = "subscription";
            view.appBar.setVisibility(View.GONE);
        }

        // Обработчик нажатия "Назад"
        view.back.setOnClickListener(element -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        // Заголовок страницы
        view.pageTitle.setText(getPageTitle());

        // Адаптер RecyclerView ленты публикаций
        lm = new GridLayoutManager(getContext(), 1);
        view.articlesRV.setLayoutManager(lm);
        view.articlesRV.setAdapter(pageArticles.getAdapterArticles(activity));
        view.articlesRV.setPlayerDispatcher(playable -> 100);

        // Article mode gets no paging: the preloader is hidden, no scroll or refresh listener is
        // set, and load is never called.
        if (component.equals("article")){
            view.preloader.setVisibility(View.GONE);
        }
        else{
            // Обработчик окончания списка публикаций
            view.articlesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Loads when the last row is in view, e.g. 5 rows on screen starting at row 15
                    // of 20 gives 20 >= 20; it fires on every scroll event there, and the guard in
                    // load drops the repeats.
                    if (lm.getChildCount() + lm.findFirstVisibleItemPosition() >= lm.getItemCount()) load();
                }
            });

            // Обработчик обновления данных
            view.swipeRefreshLayout.setOnRefreshListener(() -> {
                // The holder is reset before load, so the request is built from the reset page and
                // start id.
                pageArticles.reset();
                load();
            });

            // Загрузка данных
            load();
        }
    }

    /**
     * Производит загрузку данных по API
     */
    private void load(){
        // Drops the call while a request is running, and always in article mode.
        if (pageArticles.isLoading() || component.equals("article")) return;
        pageArticles.setLoading(true);
        // Only later pages show the small progress bar; the first page shows the full-screen
        // preloader.
        if(pageArticles.getPage()>1) view.progress.setVisibility(View.VISIBLE);


        API api = new API(activity);
        api.resource("loader");
        api.model("PageArticles");
        api.component(component);
        api.page(pageArticles.getPage());
        // Page and start id are read from the holder when the request is built.
        api.set("start_id", pageArticles.getStartID());
        api.get(response -> {
            // The raw reply is handed to the holder, and the adapter is refreshed afterwards.
            pageArticles.add(response);
            pageArticles.notifyDataSetChanged();

            // Only bookmarks and subscription have an empty-state placeholder; the home modes just
            // show an empty list.
            if (pageArticles.getArticles().size()==0){
                if (component.equals("bookmarks")) view.placeholderBookmarks.setVisibility(View.VISIBLE);
                if (component.equals("subscription")) view.placeholderSubscription.setVisibility(View.VISIBLE);
            } else {
                view.placeholderBookmarks.setVisibility(View.GONE);
                view.placeholderSubscription.setVisibility(View.GONE);
            }

            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
            view.swipeRefreshLayout.setRefreshing(false);

            // Restores the saved row once, on the reply after which the holder reports page 2;
            // post delays the scroll until the new rows are laid out.
            if (pageArticles.getPage()==2 && position>0){
                view.articlesRV.post(() -> lm.scrollToPositionWithOffset(position,0));
            }
        });


    }

    /**
     * "article" and "bookmarks" have their own titles, and every other value, subscription
     * included, uses the general title.
     */
    private String getPageTitle(){
        String title = activity.getString(R.string.page_articles_title);
        switch (component) {
            case "article":
                title = activity.getString(R.string.page_articles_title_article);
                break;
            case "bookmarks":
                title = activity.getString(R.string.page_articles_title_bookmarks);
                break;
            case "home_text":
            case "home_video":
            default:
                title = activity.getString(R.string.page_articles_title);
                break;

        }
        return title;
    }
}
