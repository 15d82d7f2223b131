/*
 * Shows a feed of recommended articles, one article per request, in a RecyclerView backed by
 * PageArticles in "feed" mode. init, run once per instance from onViewCreated, wires the adapter,
 * gives it a reference to this fragment and calls load. load is public: each call dims the list,
 * clears it and requests the model "PageFeed". The reply either carries one article to show at the
 * top or, when status is not "1", a limit value that is placed into the placeholder message. The
 * binding is retained across view recreation, and state detaches it from any old parent before
 * returning it.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Page.PageArticles;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentFeedBinding;

public class FragmentFeed extends Fragment {

    /**
     * Интерфейс и переменные
     */
    private boolean isViewCreated = false; // Флаг, чтобы проверить был ли создан вид
    /**
     * Public and kept after the view is destroyed, so the same binding is returned by state and
     * can be reached from outside the fragment.
     */
    public FragmentFeedBinding view;
    public ActivityMain activity;
    public PageArticles pageArticles;
    /**
     * Kept as a field so the response callback in load can scroll it back to the first position.
     */
    GridLayoutManager lm;

    /**
     * Статический фабричный метод для создания нового фрагмента
     */
    public static FragmentFeed newInstance() {
        // No arguments are involved; everything shown comes from the server request in load.
        return new FragmentFeed();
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
     * Each time the fragment resumes, the root view asks for focus again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (view != null)
            view.getRoot().requestFocus();
    }

    /**
     * Состояние фрагмента
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Создание переключаемых видов
        if (view != null) {
            // A retained root still inside its previous container is removed first, because a view
            // cannot be added to two parents.
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentFeedBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    /**
     * Инициализация фрагмента
     */
    private void init() {
        
        // Проверка флагов
        if (getActivity() == null || view == null) return;
        // Stops a second init when the retained view is reused, which would otherwise create a new
        // PageArticles and send another request.
        if (isViewCreated) return;
        isViewCreated = true;

        activity = (ActivityMain) getActivity();
        pageArticles = new PageArticles();
        pageArticles.setComponent("feed");
        // Hands the adapter a reference back to this fragment, giving it access to public members
        // such as load.
        pageArticles.getAdapterArticles(activity).setFragmentFeed(this);

        // Only the full-screen preloader is meant to be visible on the first load.
        view.progress.setVisibility(View.GONE);

        // RecyclerView
        lm = new GridLayoutManager(getContext(), 1);
        view.articlesRV.setAdapter(pageArticles.getAdapterArticles(activity));
        view.articlesRV.setLayoutManager(lm);
        // The dispatcher is called with each player and returns the constant 100 for all of them.
        view.articlesRV.setPlayerDispatcher(player -> 100);

        // SwipeRefreshLayout
        view.swipeRefreshLayout.setEnabled(false);

        // Кнопка для перехода к поиску
        view.btnSearch.setOnClickListener(v -> {
            // Both loading indicators are hidden before leaving, so the screen is not showing a
            // spinner if the user navigates back.
            view.preloader.setVisibility(View.GONE);
            view.progress.setVisibility(View.GONE);
            final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentRecommendations_to_fragmentSearch);
        });

        load();
    }

    /**
     * Загрузка рекомендаций
     */
    public void load() {

        // The overlay plus half transparency marks the list as busy until the response arrives;
        // both are undone on success and on failure.
        view.overlay.setVisibility(View.VISIBLE);
        view.articlesRV.animate().alpha(0.5f).setDuration(300).setListener(null);

        // The list is emptied before the request, so each load shows at most the one article
        // returned.
        pageArticles.getArticles().clear();

        final API api = new API(activity); // Объект с данными об API

        api.resource("loader"); // Ресурс "Loader"
        api.model("PageFeed"); // Модель "PageFeed"

        // Получение данных с сервера
        api.get(result -> {
            try {
                // The expected reply is an object whose "data" holds "status" plus either
                // "article" or "limit"; a missing field or malformed JSON goes to the catch
                // branch.
                final JSONObject data = new JSONObject(result).getJSONObject("data");

                // Если лента личных рекомендаций открыта
                if (data.getString("status").equals("1")) {
                    view.placeholder.setVisibility(View.GONE);

                    // Добавление рекомендации в адаптер
                    pageArticles.addItem(data.getString("article"));
                    pageArticles.notifyDataSetChanged();

                    // Установка позиции прокрутки к первому объекту
                    view.articlesRV.post(() -> lm.scrollToPositionWithOffset(0, 0));
                } else {
                    // The message is built from two string resources with the server's limit value
                    // between them.
                    view.placeholder.setVisibility(View.VISIBLE);
                    view.placeholderMessage.setText(
                            activity.getString(R.string.page_article_feed_placeholder_message_part_1) +
                            data.getString("limit") +
                            activity.getString(R.string.page_article_feed_placeholder_message_part_2));
                }

                // Restores the list after the dimming that load applied at its start.
                view.overlay.setVisibility(View.GONE);
                view.articlesRV.animate().alpha(1).setDuration(300).setListener(null);

                // Скрытие прелоадера
                view.preloader.setVisibility(View.GONE);
            } catch (Exception e) {
                // Вывод ошибки
                e.printStackTrace();
                // Any failure in parsing or updating the views leads here: a short error toast,
                // then the same overlay, alpha and preloader reset as on success.
                Toast.makeText(activity, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
                view.overlay.setVisibility(View.GONE);
                view.articlesRV.animate().alpha(1).setDuration(300).setListener(null);
                view.preloader.setVisibility(View.GONE);
            }
        });
    }
}
