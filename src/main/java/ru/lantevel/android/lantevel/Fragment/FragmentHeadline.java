package ru.lantevel.android.lantevel.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemHeadline;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentHeadlineBinding;

/**
 * Headline screen: an image sized from the config, title, description and an action button that
 * opens the headline's link. The headline arrives as a JSON string under the key "headline".
 */
public class FragmentHeadline extends Fragment {

    /**
     * Интерфейс и переменные
     */
    private boolean isViewCreated = false; // Флаг, чтобы проверить был ли создан вид
    private FragmentHeadlineBinding view;
    private Bundle arguments;
    private ItemHeadline headline;
    private ActivityMain activity;

    /**
     * Статический фабричный метод для создания нового фрагмента
     */
    public static FragmentHeadline newInstance(String data) {
        return new FragmentHeadline();
    }

    /**
     * Сохранение состояния фрагмента
     *
     * @param outState Объект для хранения данных о текущем состоянии фрагмента
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same key that init reads, so after recreation the saved bundle serves
        // as the arguments. headline is assigned only in init; before that the navigation
        // argument is kept.
        outState.putString("headline", headline != null ? headline.getData() : getArguments().getString("headline"));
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
            // After recreation the saved bundle replaces the navigation arguments and carries the
            // same "headline" key.
            arguments = savedInstanceState;
        } else {
            arguments = getArguments();
        }

        // Создание переключаемых видов
        if (view != null) {
            // The binding is reused across view recreation. Its root is detached from any old
            // parent first, because adding a view that already has a parent throws.
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentHeadlineBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    /**
     * Инициализация фрагмента
     */
    private void init() {
        // Проверка флагов
        if (getActivity() == null || view == null) return;
        // The binding is reused, so listeners, layout params and the image load are set up only on
        // its first init.
        if (isViewCreated) return;
        isViewCreated = true;

        // Объект заголовка
        try {
            headline = new ItemHeadline(new JSONObject(arguments.getString("headline")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity = (ActivityMain) getActivity();

        // Кнопка "Назад"
        view.back.setOnClickListener(v -> {
            final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigateUp();
        });

        // Изображение
        view.image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.config.getImageHeight(activity)));

        // Заголовок
        view.title.setText(headline.getTitle());

        // Текст
        view.description.setText(headline.getDescription());

        // Кнопка
        view.action.setText(headline.getAction());
        view.action.setOnClickListener(v -> {
            // ACTION_VIEW with the parsed link lets the system choose an app that handles the URI,
            // such as a browser for http links.
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(headline.getLink()));
            startActivity(browserIntent);
        });

        // Установка изображения через Picasso
        Picasso.get().load(headline.getImage())
                .into(view.image);
    }
}
