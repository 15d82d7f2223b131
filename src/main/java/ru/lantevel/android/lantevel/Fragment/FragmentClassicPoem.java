/*
 * Shows the text of one classic poem. init takes the title and poem_id from the saved state or the
 * arguments, shows the title and applies the user's text size. load then fetches the text once
 * from the API and puts it into poemText. Both values are written back under the same keys when
 * state is saved, so a recreated page asks for the same poem.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentClassicPoemBinding;

/**
 * Класс отображения страницы стихотворения
 */
public class FragmentClassicPoem extends Fragment {

    /**
     * Переменные класса
     */
    private ActivityMain activity;
    /**
     * Kept after the view is destroyed, so state() can reattach the same root.
     */
    private FragmentClassicPoemBinding view;
    private Bundle arguments;
    private boolean isViewCreated = false;
    /**
     * title and poemID stay "" until init fills them from the arguments.
     */
    private String title = "";
    private String poemID = "";

    /**
     * Конструктор
     *
     * @return FragmentClassicPoem Фрагмент
     */
    public static FragmentClassicPoem newInstance() {
        return new FragmentClassicPoem();
    }

    /**
     * Fragment LifeCycle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The same keys init reads, so a restored page takes these values instead of the
        // arguments.
        outState.putString("title", title);
        outState.putString("poem_id", poemID);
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

    /**
     * Представление используется для создания экземпляра с сохранением состояния
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Saved state takes precedence over the arguments given at navigation.
        if(savedInstanceState!=null) arguments = savedInstanceState;
        else arguments = getArguments();

        if(view!=null){
            // Detaches the kept root from its old parent before it is returned, because adding a
            // view that already has a parent throws.
            if(view.getRoot().getParent()!=null) ((ViewGroup)view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        }
        else view = FragmentClassicPoemBinding.inflate(inflater, container, false);

        return view.getRoot();
    }

    /**
     * Инициализация фрагмента
     */
    public void init(){

        // Returns until the fragment has an activity and a binding, then runs the setup only once.
        if(getActivity()==null || view==null) return;
        if(isViewCreated) return;
        isViewCreated = true;

        // Переменная Activity
        activity = (ActivityMain) getActivity();

        // FragmentClassicAuthor's click handler puts these two keys in the navigation arguments.
        title = arguments.getString("title");
        poemID = arguments.getString("poem_id");

        // Заголовок страницы
        view.pageTitle.setText(title);

        // Обработчик нажатия "Назад"
        view.back.setOnClickListener(element -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        // The user's size is applied in dip units, so the text scales with screen density.
        view.poemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.user.getTextSize());

        // Загрузка данных
        load();

    }

    /**
     * Called only from init; the poem is fetched by poemID alone.
     */
    public void load(){
        API api = new API(activity);
        api.resource("loader");
        api.model("PageClassic");
        api.component("poem");
        api.set("poem_id", poemID);
        api.get(response -> {
            try {
                JSONObject json = new JSONObject(response);
                // Expects the text at data.poem.text; a missing key or malformed JSON throws into
                // the catch below.
                view.poemText.setText(json.getJSONObject("data").getJSONObject("poem").getString("text"));
                // The preloader is hidden once the text is set, or with an error when the reply
                // cannot be parsed.
                view.preloader.setVisibility(View.GONE);
            }
            catch (Exception e) {
                // The preloader goes away on failure too, so the page does not stay in a loading
                // state, and a general error is shown.
                view.preloader.setVisibility(View.GONE);
                Toast.makeText(activity, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
