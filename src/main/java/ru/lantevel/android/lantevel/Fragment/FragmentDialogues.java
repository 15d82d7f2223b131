package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Page.PageDialogues;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentDialoguesBinding;

/**
 * Paged list of dialogues with endless scroll and pull-to-refresh. Paging and loading state live
 * in PageDialogues.
 */
public class FragmentDialogues extends Fragment {

    /**
     * Интерфейс и переменные
     */
    public boolean isViewCreated = false; // Флаг, чтобы проверить был ли создан вид
    public FragmentDialoguesBinding view;
    private PageDialogues pageDialogues;
    private ActivityMain activity;

    /**
     * Статический фабричный метод для создания нового фрагмента
     */
    public static FragmentDialogues newInstance() {
        return new FragmentDialogues();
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

        // Создание переключаемых видов
        if (view != null) {
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentDialoguesBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    /**
     * Инициализация фрагмента
     */
    private void init() {
        // Проверка флагов
        if (getActivity() == null || view == null) return;
        if (isViewCreated) return;
        isViewCreated = true;

        activity = (ActivityMain) getActivity();
        pageDialogues = new PageDialogues();

        // Кнопка "Назад"
        view.back.setOnClickListener(v -> {
            final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigateUp();
        });

        // RecyclerView с диалогами
        final GridLayoutManager lm = new GridLayoutManager(getContext(), 1);
        view.dialoguesRV.setLayoutManager(lm);
        view.dialoguesRV.setAdapter(pageDialogues.getAdapterDialogues(activity, this));
        view.dialoguesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Endless scroll threshold. With 20 items, the first visible at position 12 and 8
                // children on screen, 8 + 12 >= 20 and the next page is requested. This fires on
                // every scroll event near the end, and the isLoading guard in load drops the
                // repeats.
                if (lm.getChildCount() + lm.findFirstVisibleItemPosition() >= lm.getItemCount())
                    load();
            }
        });

        // SwipeRefreshLayout
        view.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The page state is reset before loading, so the refresh request is built from the
            // state after reset.
            pageDialogues.reset();
            load();
        });

        load();
    }

    /**
     * Загрузка диалогов
     */
    private void load() {

        // Если страница не загружается в данный момент
        if (pageDialogues.isLoading()) return;
        // The flag is set before the request goes out, so scroll events that arrive while it is in
        // flight return early. For page 1 the full-screen preloader is the indicator; the bottom
        // progress bar appears only for later pages.
        pageDialogues.setLoading(true);

        // Показ прогрессбара
        if (pageDialogues.getPage() > 1)
            view.progress.setVisibility(View.VISIBLE);

        final API api = new API(activity); // Объект с данными об API

        api.resource("loader"); // Ресурс "Loader"
        api.model("PageDialogues"); // Модель "Page Dialogues"
        api.page(pageDialogues.getPage()); // Номер загружаемой страницы

        // Получение данных с сервера
        api.get(result -> {

            // Добавление диалогов в адаптер
            pageDialogues.add(result);
            // The placeholder is shown only when the whole list is still empty after this response
            // was added, and hidden otherwise.
            pageDialogues.notifyDataSetChanged();

            // Показ индикатора
            if (pageDialogues.getDialogues().size() == 0)
                view.placeholder.setVisibility(View.VISIBLE);
            else
                view.placeholder.setVisibility(View.GONE);

            // Скрытие прелоадера и прогрессбара
            view.preloader.setVisibility(View.GONE);
            // Preloader, progress bar and refresh spinner are all cleared on every response,
            // whether it was the first page or a later one.
            view.progress.setVisibility(View.GONE);

            // Скрытие индикатора пулл ту рифреш
            view.swipeRefreshLayout.setRefreshing(false);
        });
    }
}
