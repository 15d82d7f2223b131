/*
 * Shows the articles of one category, with a row of subcategories above them and a sort dialog.
 * init reads category_id, builds PageCategories for the subcategory list and selection, and builds
 * PageArticles set to "category". It then wires both RecyclerViews and calls setCategory, which
 * marks the chosen subcategory and starts loading. loadArticles pages through the API using the
 * selected subcategory id and the user's stored sort. A change of subcategory or of sort resets
 * the article holder and reloads from the first page.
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
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Item.ItemCategory;
import ru.lantevel.android.lantevel.Model.Page.PageArticles;
import ru.lantevel.android.lantevel.Model.Page.PageCategories;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentCategoryBinding;

/**
 * Класс отображения страницы ленты публикаций по категории
 */
public class FragmentCategory extends Fragment {

    /**
     * Переменные класса
     */
    private ActivityMain activity;
    /**
     * Kept after the view is destroyed, so state() can reattach the same root.
     */
    private FragmentCategoryBinding view;
    private PageArticles pageArticles;
    private PageCategories pageCategories;
    private Bundle arguments;
    /**
     * Replaced in init by the "category_id" argument; setCategory's parameter has the same name,
     * so selecting a subcategory never changes this field.
     */
    private String categoryID = "0";
    /**
     * Defaults to false; after the first init it keeps a reused view from being set up again.
     */
    private boolean isViewCreated;

    /**
     * Конструктор
     *
     * @return FragmentCategory Фрагмент
     */
    public static FragmentCategory newInstance() {
        return new FragmentCategory();
    }

    /**
     * Fragment LifeCycle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the category id the page was opened with; the current subcategory choice is held
        // in pageCategories and is not written here.
        outState.putString("category_id", categoryID);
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

        // Saved state takes precedence over the arguments, and both carry the same "category_id"
        // key.
        if(savedInstanceState!=null) arguments = savedInstanceState;
        else arguments = getArguments();

        if(view!=null){
            // Detaches the kept root from its old parent, because adding a view that already has a
            // parent throws.
            if(view.getRoot().getParent()!=null) ((ViewGroup)view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        }
        else view = FragmentCategoryBinding.inflate(inflater, container, false);

        return view.getRoot();
    }

    /**
     * Инициализация фрагмента
     */
    private void init(){

        // Returns until the fragment has an activity and a binding, then runs the setup only once.
        if(getActivity()==null || view==null) return;
        if(isViewCreated) return;
        isViewCreated = true;

        // Переменная Category ID
        categoryID = arguments.getString("category_id");

        // Переменная Activity
        activity = (ActivityMain) getActivity();

        // Класс страниц
        pageCategories = new PageCategories(activity, categoryID);

        // Besides this setting, loadArticles also passes "category" to the API itself.
        pageArticles = new PageArticles();
        pageArticles.setComponent("category");

        // Обработчик нажатия "Назад"
        view.back.setOnClickListener(element -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        // Заголовок страницы
        view.pageTitle.setText(pageCategories.getSelectedSubcategoryParentTitle());

        // Нажатие на кнопку сортировки
        view.sort.setOnClickListener(element -> showSortDialog());

        // Адаптер RecyclerView подкатегорий
        view.subcategoriesRV.setAdapter(pageCategories.getAdapterSubcategories());

        // Выбор подкатегории в списке
        view.subcategoriesRV.addOnItemTouchListener(new RVListener(getContext(), view.subcategoriesRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The touch position indexes the subcategory list directly, and its id is passed
                // to setCategory, which reloads the articles.
                setCategory(pageCategories.getSubcategories().get(position).getID());
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Адаптер RecyclerView ленты публикаций
        GridLayoutManager lm = new GridLayoutManager(getContext(), 1);
        view.articlesRV.setLayoutManager(lm);
        view.articlesRV.setAdapter(pageArticles.getAdapterArticles(activity));

        // Обработчик окончания списка публикаций
        view.articlesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last row is visible; repeated calls while a
                // request runs are dropped by the guard in loadArticles.
                if ((lm.getChildCount() + lm.findFirstVisibleItemPosition()) >= lm.getItemCount()) loadArticles();
            }
        });

        // Установка нужной категории из подкатегорий
        setCategory(pageCategories.getSelectedSubcategoryID());
    }

    /**
     * Установка категории
     */
    private void setCategory(String categoryID){
        // Marks only subcategories whose id equals the argument; with no match every item is
        // unmarked and the row scrolls to 0, and with duplicate ids all matches are marked and the
        // last one decides the scroll.
        int selectedPosition = 0;
        for (int i=0; i < pageCategories.getSubcategories().size(); i++){
            if (pageCategories.getSubcategories().get(i).getID().equals(categoryID)){
                pageCategories.getSubcategories().get(i).isChecked = true;
                selectedPosition = i;
            }
            else pageCategories.getSubcategories().get(i).isChecked = false;
        }
        // The selection is stored in the holder because loadArticles reads it from there and not
        // from the argument.
        pageCategories.setSelectedSubcategoryID(categoryID);
        pageCategories.getAdapterSubcategories().notifyDataSetChanged();

        // Brings the selected subcategory into view in the horizontal row.
        view.subcategoriesRV.scrollToPosition(selectedPosition);

        // Reset comes before the load so the new subcategory starts from its first page.
        pageArticles.reset();
        loadArticles();
    }

    /**
     * Производит загрузку данных по API
     */
    private void loadArticles(){
        if (pageArticles.isLoading()) return;
        pageArticles.setLoading(true);
        // The first page shows the full preloader and later pages the small progress bar; both are
        // hidden when the reply is handled.
        if (pageArticles.getPage()==1) view.preloader.setVisibility(View.VISIBLE);
        else view.progress.setVisibility(View.VISIBLE);

        API api = new API(activity);
        api.resource("loader");
        api.model("PageArticles");
        api.component("category");
        api.page(pageArticles.getPage());
        // Subcategory and sort are read at request time, so a change made in the dialog applies to
        // the next request.
        api.set("category_id", pageCategories.getSelectedSubcategoryID());
        api.set("category_sort", activity.user.getCategorySort());
        api.set("start_id", pageArticles.getStartID());
        api.get(response -> {
            pageArticles.add(response);
            pageArticles.notifyDataSetChanged();
            // True after the first page of a new selection: the list goes back to the top and the
            // placeholder is updated only at this point.
            if (pageArticles.getPage()==2){
                view.articlesRV.post(() -> view.articlesRV.scrollToPosition(0));
                if (pageArticles.getArticles().size()==0) view.placeholder.setVisibility(View.VISIBLE);
                else view.placeholder.setVisibility(View.GONE);
            }
            view.progress.setVisibility(View.GONE);
            view.preloader.setVisibility(View.GONE);
        });
    }

    /**
     * Диалоговое окно сортировки
     */
    private void showSortDialog(){

        // Each sort action stores its choice on activity.user, resets the articles, reloads and
        // closes the dialog.
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.action_dialog_sort_title));

        // The message describes the sort that is active when the dialog opens.
        dialog.setMessage(activity.user.getSortMessage(activity.user.getCategorySort()));

        dialog.addAction(getString(R.string.action_dialog_sort_popular_title), Dialog.DEFAULT).setOnClickListener(event -> {
            activity.user.setCategorySort("popular");
            pageArticles.reset();
            loadArticles();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_dialog_sort_new_title), Dialog.DEFAULT).setOnClickListener(event -> {
            activity.user.setCategorySort("new");
            pageArticles.reset();
            loadArticles();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.action_dialog_sort_random_title), Dialog.DEFAULT).setOnClickListener(event -> {
            activity.user.setCategorySort("random");
            pageArticles.reset();
            loadArticles();
            dialog.hide();
        });

        // Cancel only closes the dialog and leaves the sort and the list as they are.
        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(event -> dialog.hide());

        dialog.show();

    }
}
