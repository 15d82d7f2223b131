/*
 * Shows one competition passed in as a JSON string under the key "competition", either from the
 * navigation arguments or from the saved state bundle. state picks that bundle and inflates or
 * reuses the binding, and init, run from onViewCreated, parses it into an ItemCompetition and
 * fills the header texts. It then appends one inflated row per nomination and one per FAQ entry
 * into a single container. The isViewCreated flag makes init do its work once per fragment
 * instance, so rows are not appended again when a retained binding is shown a second time.
 */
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

import org.json.JSONException;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemCompetition;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentCompetitionBinding;
import ru.lantevel.android.lantevel.databinding.ItemFaqBinding;
import ru.lantevel.android.lantevel.databinding.ItemNominationBinding;

public class FragmentCompetition extends Fragment {

    /**
     * Интерфейс и переменные
     */
    private boolean isViewCreated = false; // Флаг, чтобы проверить был ли создан вид
    /**
     * Kept across view recreation because it is never cleared; state returns this same binding
     * instead of inflating a new one.
     */
    private FragmentCompetitionBinding view;
    /**
     * Either the saved-state bundle or the navigation arguments, as chosen in state; init reads
     * "competition" from it.
     */
    private Bundle arguments;
    private ActivityMain activity;
    /**
     * Set only in init; onSaveInstanceState writes it back only when it is non-null.
     */
    private ItemCompetition competition;

    /**
     * Статический фабричный метод для создания нового фрагмента
     */
    public static FragmentCompetition newInstance(String data) {
        // Returns a fragment with no arguments attached; the value to show has to arrive through
        // the navigation arguments under "competition".
        return new FragmentCompetition();
    }

    /**
     * Сохранение состояния фрагмента
     *
     * @param outState Объект для хранения данных о текущем состоянии фрагмента
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (competition != null) {
            // Saved under the same key init reads, so after recreation state can use the saved
            // bundle directly as the arguments.
            outState.putString("competition", competition.getData());
        }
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
            // A saved bundle takes priority, so a recreated fragment rebuilds from the data it
            // saved rather than from the navigation arguments.
            arguments = savedInstanceState;
        } else {
            arguments = getArguments();
        }

        // Создание переключаемых видов
        if (view != null) {
            // A view can have only one parent, so the retained root is detached from its old
            // container before being returned, otherwise adding it to the new container would
            // throw.
            if (view.getRoot().getParent() != null) {
                ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentCompetitionBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    /**
     * Инициализация фрагмента
     */
    private void init() {
        // Проверка флагов
        if (getActivity() == null || view == null) return;
        // On return from the back stack the binding is reused with its rows already added; running
        // the rest again would append every nomination and FAQ row a second time.
        if (isViewCreated) return;
        isViewCreated = true;

        // Объект конкурса
        try {
            // Parse errors are only logged, leaving competition null, and the later getters have
            // no guard against that.
            competition = new ItemCompetition(new JSONObject(arguments.getString("competition")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity = (ActivityMain) getActivity();

        // Кнопка "Назад"
        view.back.setOnClickListener(v -> {
            // Looks up the controller through the activity's host view, so the lambda works
            // without needing this fragment's own view.
            final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigateUp();
        });

        // Название конкурса
        view.competitionTitle.setText(competition.getTitle());

        // Сумма конкурса
        view.competitionAmount.setText(competition.getAmountStart());

        // Подпись конкурса
        view.competitionLabel.setText(competition.getLabel());

        // Описание конкурса
        view.competitionDescription.setText(competition.getDescription());

        // Контейнер для номинаций и вопросов FAQ
        ViewGroup rootView = view.nominations;

        // Номинации
        for (int i = 0; i < competition.getNominations().size(); i++) {
            // Inflated without a parent, and then attached explicitly by rootView.addView at the
            // end of each pass.
            final ItemNominationBinding nview = ItemNominationBinding.inflate(activity.getLayoutInflater());

            // Название номинации
            nview.title.setText(competition.getNominations().get(i).getTitle());

            // Подпись номинации
            nview.label.setText(competition.getNominations().get(i).getLabel());

            // Описание номинации
            nview.description.setText(competition.getNominations().get(i).getDescription());

            // Кнопка участников показывается только если в номинации есть участники
            if (competition.getNominations().get(i).isParticipants()) {

                // Название кнопки номинации
                nview.button.setText(competition.getNominations().get(i).getParticipantsTitle());

                // Подпись "Обновлено"
                nview.update.setText(competition.getNominations().get(i).getParticipantsUpdate());

                // Обработка клика по кнопке
                int finalI = i;
                // finalI copies the loop index because a lambda may only capture an effectively
                // final local.
                nview.button.setOnClickListener(v -> {
                    final Bundle bundle = new Bundle();
                    bundle.putString("component", "participants");
                    bundle.putString("title", competition.getNominations().get(finalI).getParticipantsTitle());
                    bundle.putString("nomination_id", competition.getNominations().get(finalI).getID());
                    // The participants screen gets the fixed string "0" for user_id; the
                    // nomination is chosen by nomination_id.
                    bundle.putString("user_id", "0");
                    final NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                    navController.navigate(R.id.action_fragmentCompetition_to_fragmentUsers, bundle);
                });

                // Место пользователя
                if (activity.user.isAuthData())
                    nview.place.setText("Ваше место: " + competition.getNominations().get(i).getPlace());
                else
                    nview.place.setVisibility(View.GONE);
            } else {
                // For a nomination without participants, the button, the update caption and the
                // place line are all removed from layout.
                nview.button.setVisibility(View.GONE);
                nview.update.setVisibility(View.GONE);
                nview.place.setVisibility(View.GONE);
            }

            // Добавление номинации в контейнер
            rootView.addView(nview.getRoot());
        }

        // Вопросы FAQ
        for (int i = 0; i < competition.getFAQ().size(); i++) {
            final ItemFaqBinding fview = ItemFaqBinding.inflate(activity.getLayoutInflater());

            // Вопрос
            fview.question.setText(competition.getFAQ().get(i).getQuestion());

            // Ответ
            fview.answer.setText(competition.getFAQ().get(i).getAnswer());

            // Добавление вопроса в контейнер
            rootView.addView(fview.getRoot());
        }
    }
}
