/*
 * Shows a user's gifts on two tabs, received and sent, backed by a single PageDonates that holds
 * both lists and the page counter. state picks the arguments bundle and reuses or inflates the
 * binding, and init, run once per instance, builds one RecyclerView per tab inside a ViewPager.
 * Both lists' scroll listeners and the initial call go through load. load sends one paged request
 * that returns both lists split apart, guarded by the shared loading flag. title and user_id come
 * from the navigation arguments and are saved back under the same keys for recreation.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterPager;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Page.PageDonates;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentDonatesBinding;
import ru.lantevel.android.lantevel.databinding.FragmentDonatesReceivedBinding;
import ru.lantevel.android.lantevel.databinding.FragmentDonatesSentBinding;

public class FragmentDonates extends Fragment {

    /**
     * Интерфейс и переменные
     */
    private boolean isViewCreated = false; // Флаг, чтобы проверить был ли создан вид
    /**
     * Retained after the view is destroyed; state hands the same root back on return.
     */
    private FragmentDonatesBinding view;
    /**
     * Tab pages inflated in init rather than from the layout, so they exist only after init has
     * run.
     */
    private FragmentDonatesSentBinding sentView;
    private FragmentDonatesReceivedBinding receivedView;
    /**
     * Shared by both tabs: one loading flag and one page number serve the received and the sent
     * list together.
     */
    private PageDonates pageDonates;
    private ActivityMain activity;
    private Bundle arguments;

    /**
     * Defaults hold until init copies the argument values over them; onSaveInstanceState writes
     * whichever values are current.
     */
    private String title = "";
    private String userID = "0";

    /**
     * Статический фабричный метод для создания нового фрагмента
     */
    public static FragmentDonates newInstance() {
        // Returns an instance without arguments; "title" and "user_id" must be supplied through
        // navigation arguments.
        return new FragmentDonates();
    }

    /**
     * Сохранение состояния фрагмента
     *
     * @param outState Объект для хранения данных о текущем состоянии фрагмента
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same keys init reads, so a recreated fragment finds them in the bundle
        // that state uses as its arguments.
        outState.putString("title", title);
        outState.putString("user_id", userID);
        super.onSaveInstanceState(outState);
    }

    /**
     * Действия при создании фрагмента
     *
     * @param savedInstanceState Объект, содержащий данные о сохраненном состоянии фрагмента
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Создание view фрагмента
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    /**
     * Функция, которая вызывается сразу после onCreateView
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    /**
     * Состояние фрагмента
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Получение аргументов
        if (savedInstanceState != null) {
            // The saved bundle, when present, replaces the navigation arguments entirely.
            arguments = savedInstanceState;
        } else {
            arguments = getArguments();
        }

        // Создание переключаемых видов
        if (view != null) {
            // Detaching from the previous parent is required before the root can be attached to a
            // new container.
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentDonatesBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    /**
     * Инициализация фрагмента
     */
    private void init() {

        // Assigned before the guard as well as after it, so the field is set even on a repeat call
        // that returns early.
        activity = (ActivityMain) getActivity();

        // Проверка флагов
        if (getActivity() == null || view == null) return;
        // Repeat calls when the retained view is shown again return here, keeping the existing
        // tabs, adapters and data.
        if (isViewCreated) return;
        isViewCreated = true;

        activity = (ActivityMain) getActivity();
        pageDonates = new PageDonates();

        // Получение переданных данных
        title = arguments.getString("title");
        // A missing key yields null here, and that value then goes to the server as user_id.
        userID = arguments.getString("user_id");

        // Заголовок страницы
        view.pageTitle.setText(title);

        // Кнопка "Назад"
        view.back.setOnClickListener(v -> {
            // Resolved through the activity's navigation host, so the click works regardless of
            // which view received it.
            final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigateUp();
        });

        // Обработчик прокрутки контента
        view.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                ViewCompat.setElevation(appBarLayout, activity.config.getPx(2)));

        // RecyclerView с полученными подарками
        final GridLayoutManager lmReceived = new GridLayoutManager(getContext(), 1);
        // Inflated without a parent; the ViewPager adapter attaches the root when the tab is
        // displayed.
        receivedView = FragmentDonatesReceivedBinding.inflate(activity.getLayoutInflater());
        receivedView.donatesRV.setAdapter(pageDonates.getAdapterReceived(activity));
        receivedView.donatesRV.setLayoutManager(lmReceived);
        receivedView.donatesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last item is on screen: with 5 visible rows
                // starting at position 15 and 20 items, 5 + 15 >= 20 triggers load.
                if (lmReceived.getChildCount() + lmReceived.findFirstVisibleItemPosition() >= lmReceived.getItemCount())
                    load();
            }
        });

        // RecyclerView с отправленными подарками
        final GridLayoutManager lmSent = new GridLayoutManager(getContext(), 1);
        sentView = FragmentDonatesSentBinding.inflate(activity.getLayoutInflater());
        sentView.donatesRV.setAdapter(pageDonates.getAdapterSent(activity));
        sentView.donatesRV.setLayoutManager(lmSent);
        sentView.donatesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling the sent list requests the same combined page as scrolling the
                // received list, since load does not distinguish tabs.
                if (lmSent.getChildCount() + lmSent.findFirstVisibleItemPosition() >= lmSent.getItemCount())
                    load();
            }
        });

        // TabLayout
        view.tablayout.setupWithViewPager(view.donatesVP);

        // Контейнеры вкладок
        final List<View> pages = new ArrayList<>();
        // Page order must match the titles array passed to AdapterPager: index 0 is received,
        // index 1 is sent.
        pages.add(receivedView.getRoot());
        pages.add(sentView.getRoot());

        // Adapter с данными о вкладках
        final AdapterPager adapterPager = new AdapterPager(pages, new String[]{
                getString(R.string.page_donates_received_title),
                getString(R.string.page_donates_sent_title)
        });

        // ViewPager
        view.donatesVP.setAdapter(adapterPager);

        // Initial request for the first page; the rest follow from scrolling.
        load();
    }

    /**
     * Загрузка подарков
     */
    private void load() {

        // Если страница не загружается в данный момент
        if (pageDonates.isLoading()) return;
        // Set before the request so further scroll events return at the check above while this one
        // is in flight.
        pageDonates.setLoading(true);

        // Показ прогрессбара
        if (pageDonates.getPage() > 1)
            view.progress.setVisibility(View.VISIBLE);

        final API api = new API(activity); // Объект с данными об API

        api.resource("loader"); // Ресурс "Loader"
        api.model("PageDonates"); // Модель "PageDonates"
        // Asks the server for both received and sent gifts in one response, which pageDonates.add
        // splits into two lists.
        api.component("all_split"); // Все подарки для раздельного вывода
        api.page(pageDonates.getPage()); // Номер загружаемой страницы
        // Chooses whose gifts are listed, taken from the arguments in init.
        api.set("user_id", userID); // ID пользователя

        // Получение данных с сервера
        api.get(result -> {

            // Добавление подарков в адаптер
            pageDonates.add(result);
            // One call refreshes the data for both adapters, because both tabs are fed by the same
            // response.
            pageDonates.notifyDataSetChanged();

            // Скрытие индикатора
            if (pageDonates.getReceived().size() > 0)
                receivedView.placeholder.setVisibility(View.GONE);
            // Placeholders are only hidden here, once a list has at least one item; a list that
            // stays empty keeps its placeholder.
            if (pageDonates.getSent().size() > 0)
                sentView.placeholder.setVisibility(View.GONE);

            // Скрытие прелоадера и прогрессбара
            view.preloader.setVisibility(View.GONE);
            // The bottom progress bar is hidden after every response, including ones for the first
            // page where it was never shown.
            view.progress.setVisibility(View.GONE);
        });
    }
}
