/*
 * Shows a news feed with two tabs, "you" and "subscriptions", above a row of recommended users.
 * init sets up both lists, the scroll listener that pages the feed and the tab switcher, then
 * requests the first page. Each load asks the API for the current component and page, and adds the
 * same reply to both the recommendation and news models. pageNews holds the shared state:
 * component, page counter and a loading flag. The flag keeps overlapping calls from scrolling, tab
 * changes and init down to one request at a time. A tab switch resets both models, dims the
 * content and reloads, and the first page of the new tab lifts the dimming.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Page.PageNews;
import ru.lantevel.android.lantevel.Model.Page.PageUsers;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentNewsBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class FragmentNews extends Fragment {

    // Основные данные
    private PageUsers pageRecommendations;
    private PageNews pageNews;

    // Переменные
    private boolean isViewCreated = false;

    // Вьюха
    private FragmentNewsBinding view;
    private ActivityMain activity;

    public static FragmentNews newInstance() { return new FragmentNews(); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Инициализация
        init();
    }

    // ВОЗВРАТ ФОКУСА
    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the root each time the screen resumes.
        if (view != null) view.getRoot().requestFocus();
    }

    // ПРИВАТНЫЕ МЕТОДЫ
    private View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A binding kept by this fragment object is reused, detached from its old parent first, so
        // going back to the screen keeps the loaded feed.
        if (view != null) {
            if (view.getRoot().getParent() != null) ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        } else {
            view = FragmentNewsBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    private void init() {
        activity = (ActivityMain) getActivity();

        if (getActivity() == null || view == null) return;
        // When the binding was reused, listeners and data are already in place and init stops
        // here.
        if (isViewCreated) return;
        isViewCreated = true;

        // Получаем родительское активити
        activity = (ActivityMain) getActivity();

        // Основной объект страницы
        pageRecommendations = new PageUsers();
        pageNews = new PageNews();

        // Рекомендации
        view.recommendationsRV.setAdapter(pageRecommendations.getAdapterUsersRecommendations(activity));

        // Список статей new
        GridLayoutManager lm = new GridLayoutManager(getContext(), 1);
        view.newsRV.setAdapter(pageNews.getAdapterNews(activity));
        view.newsRV.setLayoutManager(lm);
        view.newsRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last row is on screen: for example, 5 visible rows
                // starting at index 15 of 20 items gives 20 >= 20. The test is true on every
                // scroll event near the end, and load's loading flag keeps it to one request.
                if ((lm.getChildCount() + lm.findFirstVisibleItemPosition()) >= lm.getItemCount()) load();
            }
        });

        // Стилизованные вкладки
        TabDefaultBinding tabYou = TabDefaultBinding.inflate(getLayoutInflater());
        tabYou.title.setText(getString(R.string.page_news_title_you));
        TabDefaultBinding tabSubscriptions = TabDefaultBinding.inflate(getLayoutInflater());
        tabSubscriptions.title.setText(getString(R.string.page_news_title_subscriptions));
        // The tab layout must already hold two tabs, index 0 for "you" and index 1 for
        // "subscriptions", to receive the custom views.
        view.tabs.getTabAt(0).setCustomView(tabYou.getRoot());
        view.tabs.getTabAt(1).setCustomView(tabSubscriptions.getRoot());

        // Переключение вкладок
        view.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) pageNews.setComponent("you");
                else pageNews.setComponent("subscriptions");
                if (pageRecommendations.getUsers().size() > 0) view.recommendationsRV.scrollToPosition(0);
                if (pageNews.getNews().size() > 0) view.newsRV.scrollToPosition(0);
                // The content is dimmed to half opacity and made unclickable until the first page
                // of the new tab arrives, when load restores it.
                view.coordinator.setClickable(false);
                view.coordinator.animate().alpha(0.5f).setDuration(300).setListener(null);
                // Both models are reset before load so the request starts from the first page of
                // the newly selected component.
                pageNews.reset();
                pageRecommendations.reset();
                load();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Загружаем контент
        load();
    }

    private void load() {
        // A call made while a request is in flight returns at once; this covers repeated scroll
        // events and a tab tap during loading.
        if (pageNews.isLoading()) return;
        pageNews.setLoading(true);

        // The small bottom progress bar is shown only for follow-up pages; the first page relies
        // on the full-screen preloader.
        if (pageNews.getPage() > 1) view.progress.setVisibility(View.VISIBLE);
        API api = new API(activity);
        api.resource("loader");
        api.model("PageNews");
        api.component(pageNews.getComponent());
        api.page(pageNews.getPage());
        // Component and page are captured at request time so the callback can tell whether the
        // reply still matches the model's state.
        String component = pageNews.getComponent();
        int page = pageNews.getPage();
        api.get(response -> {
            // A reply for another tab or page, sent before a tab switch reset the pages, is dropped.
            if (!component.equals(pageNews.getComponent()) || page != pageNews.getPage()) return;
            // Расширяем списки
            pageRecommendations.add(response);
            // Recommendations and news come from the same reply, so both models grow and redraw
            // together.
            pageRecommendations.notifyDataSetChanged();
            pageNews.add(response);
            pageNews.notifyDataSetChanged();

            // Если рекомендации пусты, то убираем их
            if (pageRecommendations.getUsers().size() == 0) view.recommendationsView.setVisibility(View.GONE);
            else view.recommendationsView.setVisibility(View.VISIBLE);

            // Плейсхолдер
            if (pageNews.getPage() == 2 && pageNews.getNews().size() == 0) view.placeholder.setVisibility(View.VISIBLE);
            else view.placeholder.setVisibility(View.GONE);

            // Разблоикровка кликов
            if (pageNews.getPage() == 2) {
                // These checks run after the reply is added, so they go by the page counter at
                // that point; a value of 2 marks the end of the first load for the tab, when the
                // empty placeholder is decided and the dimming is lifted.
                view.coordinator.setClickable(true);
                view.coordinator.animate().alpha(1f).setDuration(300).setListener(null);
            }

            // Убираем прогрузчик
            view.preloader.setVisibility(View.GONE);
            // Both loaders are cleared after every accepted reply, whichever page it was.
            view.progress.setVisibility(View.GONE);
        });
    }

}
