/*
 * Shows one author's page: name, photo and a searchable list of poems, where a tap opens that
 * poem's page. The author comes as a JSON string under "author", is parsed into an ItemUser, and
 * is written back through getData when state is saved. load fetches the poem list once and fills
 * two lists: poems holds every entry and poemsFiltered holds the shown ones. Both lists go to
 * AdapterClassicPoems, whose filter is run on each change of the search text. The click handler
 * indexes poemsFiltered, so a position refers to the filtered list.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterClassicPoems;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Item.ItemClassicPoem;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentClassicAuthorBinding;

/**
 * Класс отображения страницы автора
 */
public class FragmentClassicAuthor extends Fragment {

    /**
     * Переменные класса
     */
    private ActivityMain activity;
    /**
     * Kept after the view is destroyed, so state() can reattach the same root.
     */
    private FragmentClassicAuthorBinding view;
    private AdapterClassicPoems adapterClassicPoems;
    private Bundle arguments;
    private boolean isViewCreated = false;
    private ItemUser author;
    /**
     * Two lists are used: poems keeps every loaded entry and poemsFiltered holds those the list
     * shows; load adds each poem to both as separate objects.
     */
    private ArrayList<ItemClassicPoem> poems = new ArrayList<>();
    private ArrayList<ItemClassicPoem> poemsFiltered = new ArrayList<>();

    /**
     * Конструктор
     *
     * @return FragmentClassicAuthor Фрагмент
     */
    public static FragmentClassicAuthor newInstance() {
        return new FragmentClassicAuthor();
    }

    /**
     * Fragment LifeCycle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // author is set in init; this stores it back under the same key that init parses.
        outState.putString("author", author.getData());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        init();
    }

    /**
     * Представление используется для создания экземпляра с сохранением состояния
     */
    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Saved state takes precedence over the arguments; both carry the author JSON under
        // "author".
        if(savedInstanceState!=null) arguments = savedInstanceState;
        else arguments = getArguments();

        if(view!=null){
            // Detaches the kept root from its old parent before it is returned, because adding a
            // view that already has a parent throws.
            if(view.getRoot().getParent()!=null) ((ViewGroup)view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        }
        else view = FragmentClassicAuthorBinding.inflate(inflater, container, false);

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

        // Данные автора
        try {
            // The argument holds the author as JSON; a JSONException is only printed and init
            // carries on.
            author = new ItemUser(new JSONObject(arguments.getString("author")));
        } catch (JSONException e) { e.printStackTrace(); }

        // Заголовок страницы
        view.pageTitle.setText(author.getName());

        // Обработчик нажатия "Назад"
        view.back.setOnClickListener(element -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        // Корректировка размера Wrapper фото автора
        view.authorPhotoWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.config.getDisplayWidth(activity)));

        // Фото Hero автора
        Picasso.get().load(author.getPhoto()).into(view.authorPhoto);

        // Адаптер RecyclerView стихов
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        // The adapter is given both lists, and load adds to these same objects before notifying
        // it.
        view.poemsRV.setLayoutManager(manager);
        adapterClassicPoems = new AdapterClassicPoems(activity, poems, poemsFiltered);
        view.poemsRV.setAdapter(adapterClassicPoems);

        // Нажатие на стихотворение
        view.poemsRV.addOnItemTouchListener(new RVListener(getContext(), view.poemsRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle arguments = new Bundle();
                // The position is taken from the filtered list; "poem_id" and "title" are the keys
                // FragmentClassicPoem reads.
                arguments.putString("poem_id", poemsFiltered.get(position).getId());
                arguments.putString("title", poemsFiltered.get(position).getTitle());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentClassicAuthor_to_fragmentClassicPoem, arguments);
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));


        // Поиск
        view.searchPoems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // Filters with the field's whole current text on every change, e.g. typing "a" then
            // "b" runs the filter with "a" and then "ab".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { adapterClassicPoems.getFilter().filter(String.valueOf(view.searchPoems.getText())); }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Загрузка данных
        load();

    }

    /**
     * Has no guard against a second call, and each call appends the whole reply to both lists
     * again.
     */
    public void load(){
        API api = new API(activity);
        api.resource("loader");
        api.model("PageClassic");
        api.component("author");
        api.set("author_id", author.getID());
        api.get(response -> {
            try {
                // Expects data.author.poems to be an array whose entries each have string "id" and
                // "title"; any other shape throws into the catch below.
                JSONArray poems = new JSONObject(response).getJSONObject("data").getJSONObject("author").getJSONArray("poems");
                for (int i=0; i<poems.length(); i++){
                    JSONObject poem = poems.getJSONObject(i);
                    this.poems.add(new ItemClassicPoem(poem.getString("id"), poem.getString("title")));
                    this.poemsFiltered.add(new ItemClassicPoem(poem.getString("id"), poem.getString("title")));
                }
                adapterClassicPoems.notifyDataSetChanged();

                // Reached only when the whole response parsed. On any exception the preloader goes
                // with an error, and the list keeps what was added so far.
                view.preloader.setVisibility(View.GONE);

            }
            catch (Exception e) {
                // Shows any poems added before the failure, removes the preloader and reports a
                // general error.
                adapterClassicPoems.notifyDataSetChanged();
                view.preloader.setVisibility(View.GONE);
                Toast.makeText(activity, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
