/*
 * Builds the home screen: the binding is inflated once and reused, because the fragment instance
 * is retained across configuration changes. init wires the buttons and five lists, each tap
 * navigating to another destination or activity. It then shows cached page data and refreshes from
 * the API a second later, or loads straight away when nothing is cached. load parses the reply
 * into the shared PageHome, stores the raw reply in the activity cache and calls render. render
 * fills the banners, draws the categories once and notifies the list adapters. The isViewCreated
 * flag and the view field together decide whether init does its one-time setup.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityPromo;
import ru.lantevel.android.lantevel.Activity.ActivityWeb;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Page.PageHome;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.BsAboutBinding;
import ru.lantevel.android.lantevel.databinding.FragmentHomeBinding;
import ru.lantevel.android.lantevel.databinding.ItemCategoryHomeBinding;

public class FragmentHome extends Fragment {

    // Основные данные
    private PageHome pageHome;

    // Переменные
    private boolean isViewCreated = false;

    // Вьюха
    private FragmentHomeBinding view;
    private ActivityMain activity;

    public static FragmentHome newInstance() { return new FragmentHome(); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object alive through rotation, so view, pageHome and isViewCreated
        // survive; createRootView and init rely on that to reuse the binding instead of rebuilding
        // the screen.
        setRetainInstance(true);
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

    // ПРИВАТНЫЕ МЕТОДЫ
    private View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            // A retained root can still be attached to the container of the previous activity; it
            // must be detached first, or adding it to the new container throws because the view
            // already has a parent.
            if (view.getRoot().getParent() != null) ((ViewGroup) view.getRoot().getParent()).removeView(view.getRoot());
            return view.getRoot();
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            view = FragmentHomeBinding.inflate(inflater, container, false);
            return view.getRoot();
        }
    }

    private void init() {
        // Both must exist: the listeners below touch the binding, and the activity is cast to
        // ActivityMain and used throughout.
        if (getActivity() == null || view == null) return;
        // Получаем родительское активити. Read on every call: the retained instance comes back on
        // a new activity after a rotation.
        activity = (ActivityMain) getActivity();
        // On a retained instance whose binding was reused, the listeners, adapters and loading are
        // already in place, so a second pass would only duplicate touch listeners and requests.
        if (isViewCreated) return;
        isViewCreated = true;

        // Основной объект страницы
        pageHome = new PageHome();

        // Следим за появлением токена для отправки уведомлений
        activity.user.followNotifyTargetIfNeeded(activity);

        // Быстрая настройка значка темы
        if (activity.user.isDarkTheme()) {
            view.imgTheme.setImageDrawable(getResources().getDrawable(R.mipmap.ic_night, activity.getTheme()));
            view.labelTheme.setText(getResources().getString(R.string.theme_label_dark));
            view.btnTheme.setOnClickListener(v1 -> {
                activity.user.setTheme("light");
                view = null;
                isViewCreated = false;
                activity.recreate();
            });
        }

        // Обработчик нажатий на кнопки
        view.btnTheme.setOnClickListener(v -> {
            // Flips the stored theme between "dark" and "light" before the activity is rebuilt.
            if (activity.user.isDarkTheme()) activity.user.setTheme("light");
            else activity.user.setTheme("dark");
            // Dropping the binding and clearing the flag makes the retained fragment inflate a
            // fresh view under the new theme and rerun the full init, instead of handing back
            // views styled with the old theme.
            view = null;
            isViewCreated = false;
            activity.recreate();
        });
        // Pull-to-refresh reloads the page; render later turns the spinner off.
        view.refresh.setOnRefreshListener(this::load);
        view.btnAbout.setOnClickListener(view -> onDialogAbout());
        view.btnDialogues.setOnClickListener(view -> onDialogues());
        view.btnAddAuthor.setOnClickListener(view -> {
            // Users without stored auth data are sent to login; signed-in users go to the promo
            // screen.
            if (!activity.user.isAuthData()) {
                startActivity(new Intent(activity, ActivityAuthorizationLogin.class));
            } else {
                startActivity(new Intent(activity, ActivityPromo.class));
            }
        });
        view.btnAddArticle.setOnClickListener(view -> {
            Dialog dialog = new Dialog(activity);
            dialog.setTitle(getString(R.string.page_home_promo_help_title));
            dialog.setMessage(getString(R.string.page_home_promo_help_description));
            dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
            // Start closes the help dialog and moves to the account screen.
            dialog.setPositiveButton(getString(R.string.action_start), Dialog.DEFAULT).setOnClickListener(v -> {
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentAccount);
                dialog.hide();
            });
            dialog.show();
        });

        // Список авторов
        view.authors.setAdapter(pageHome.getAdapterUsersHome(getContext()));
        view.authors.addOnItemTouchListener(new RVListener(activity, view.authors, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps at a position outside the current author list are ignored, so a stale or
                // missing position cannot index past the model list.
                if (position < 0 || position >= pageHome.getAuthors().size()) return;
                Bundle bundle = new Bundle();
                // The selected author's data string is passed under the key "user" for the user
                // screen to read.
                bundle.putString("user", pageHome.getAuthors().get(position).getData());
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentUser, bundle);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
        }));

        // Проекты
        view.projectPreviews.setAdapter(pageHome.getAdapterProjectPreviews(getContext()));
        view.projectPreviews.addOnItemTouchListener(new RVListener(activity, view.projectPreviews, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= pageHome.getPreviews().size()) return;
                Intent intent = new Intent(activity, ActivityWeb.class);
                intent.putExtra("title", pageHome.getPreviews().get(position).getTitle());
                // Project previews open in the in-app web activity with the preview's own title
                // and link.
                intent.putExtra("url", pageHome.getPreviews().get(position).getLink());
                startActivity(intent);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
        }));

        // Адаптер видео и диспетчер плееров
        view.articlesVideo.setAdapter(pageHome.getAdapterArticlesHomeVideo(getContext()));
        view.articlesVideo.setPlayerDispatcher(player -> 0);

        // Список видео
        view.articlesVideo.addOnItemTouchListener(new RVListener(getContext(), view.articlesVideo, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= pageHome.getArticlesVideo().size()) return;
                Bundle bundle = new Bundle();
                bundle.putString("component", "home_video");
                // The articles screen gets the source list ("home_video") and the tapped index as
                // a string, e.g. the third card sends "2".
                bundle.putString("position", String.valueOf(position));
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentArticles, bundle);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
        }));

        // Список текстовых статей
        view.articlesText.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The text list is laid out as one column and leaves scrolling to the enclosing page
        // instead of scrolling on its own.
        view.articlesText.setNestedScrollingEnabled(false);
        view.articlesText.setAdapter(pageHome.getAdapterArticlesHomeText(getContext()));

        // Список текстовых статей
        view.articlesText.addOnItemTouchListener(new RVListener(getContext(), view.articlesText, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= pageHome.getArticlesText().size()) return;
                Bundle bundle = new Bundle();
                bundle.putString("component", "home_text");
                // Same hand-off as the video list but with component "home_text", so the articles
                // screen opens the text feed at the tapped item.
                bundle.putString("position", String.valueOf(position));
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentArticles, bundle);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
        }));

        // Список классических поэтов
        view.classics.setAdapter(pageHome.getAdapterClassics(getContext()));
        view.classics.addOnItemTouchListener(new RVListener(getContext(), view.classics, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= pageHome.getClassics().size()) return;
                Bundle bundle = new Bundle();
                // Classic authors pass their data string under "author" to the classic-author
                // screen.
                bundle.putString("author", pageHome.getClassics().get(position).getData());
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentClassicAuthor, bundle);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
        }));

        // Если сохранена кэшированная версия, то используем её
        // Иначе загружаем страницу
        if (activity.cache.has("page_home")) {
            // The cached reply is parsed and drawn first so the screen fills at once;
            // render(false) skips the adapter notifications that follow a fresh load.
            pageHome.load(activity.cache.get("page_home"));
            render(false);
            // A fresh request follows one second later and replaces the cached content when it
            // arrives.
            new Handler().postDelayed(this::load, 1000);
            // Вывод предупреждения о невозможности загрузки данных
            new Handler().postDelayed(() -> {
                // Ten seconds on, the toast appears only if no fresh reply has set isDataLoaded;
                // isAdded keeps getResources from running on a detached fragment.
                if (!pageHome.isDataLoaded && isAdded())
                    Toast.makeText(activity, getResources().getString(R.string.error_load_page), Toast.LENGTH_SHORT).show();
            }, 10000);
        } else {
            // With no cache the preloader stays up until this first reply is rendered.
            load();
        }
    }

    private void load() {
        // The request asks the "loader" resource for the "PageHome" model and sends the current
        // push token with it.
        API api = new API(activity);
        api.resource("loader");
        api.model("PageHome");
        api.set("token_push", activity.user.getPushToken());
        api.get(response -> {
            pageHome.load(response);
            // Marking the data as fresh lets render show the unread-message badge and stops the
            // delayed warning toast.
            pageHome.isDataLoaded = true;
            // Добавлем кэш
            activity.cache.setVersion("7.4.0");
            activity.cache.set("page_home", response);
            // Обновляем интерфейс
            render(true);
        });
    }

    @SuppressLint("SetTextI18n")
    private void render(boolean isUpdate) {
        // render can run from an API callback after the fragment has left its activity; it stops
        // there, and also stops while PageHome holds no parsed data.
        if (!isAdded()) return;
        if (!pageHome.isDataSet) return;

        // Отключаем обновление лэйаута
        view.refresh.setRefreshing(false);

        // Есть ли новые сообщения
        if (pageHome.isNewMessages() && pageHome.isDataLoaded) {
            // The unread badge is shown only after a live reply, never from cached data, since the
            // count may be out of date.
            view.messagesCount.setVisibility(View.VISIBLE);
            view.messagesCount.setText(pageHome.getNewMessagesCount());
        } else {
            view.messagesCount.setVisibility(View.GONE);
        }

        // Есть ли заголовок с новостью
        if (pageHome.getItemHeadline().isShow()) {
            view.headline.setVisibility(View.VISIBLE);
            view.headlineTitle.setText(pageHome.getItemHeadline().getTitle());
            // The click handler is set again on every render so it always reads the current
            // headline data.
            view.headline.setOnClickListener(l -> {
                Bundle bundle = new Bundle();
                bundle.putString("headline", pageHome.getItemHeadline().getData());
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentNewsHome, bundle);
            });
        } else view.headline.setVisibility(View.GONE);

        // Есть ли объявление о конкурсе
        if (pageHome.getItemCompetition().isShow()) {
            view.competition.setVisibility(View.VISIBLE);
            // The label joins the competition title and amount, e.g. a title "Spring" with amount
            // "120" reads "Spring: 120".
            view.competitionLabel.setText(pageHome.getItemCompetition().getTitle() + ": " + pageHome.getItemCompetition().getAmount());
            view.competition.setOnClickListener(l -> {
                Bundle bundle = new Bundle();
                bundle.putString("competition", pageHome.getItemCompetition().getData());
                NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                navController.navigate(R.id.action_fragmentHome_to_fragmentCompetition, bundle);
            });
        } else view.competition.setVisibility(View.GONE);

        // Есть ли главный проект
        if (pageHome.getItemProject().isShow()) {
            view.project.setVisibility(View.VISIBLE);
            view.projectTitle.setText(pageHome.getItemProject().getTitle());
            view.projectAbout.setOnClickListener(l -> {
                Dialog dialog = new Dialog(getContext());
                dialog.setTitle(getString(R.string.page_home_project_about_title));
                dialog.setMessage(pageHome.getItemProject().getDescription());
                if (activity.user.isAuthData()) {
                    // Only signed-in users get the hide action; it calls the social hide request
                    // and removes the project block at once without waiting for a reload.
                    dialog.addAction(getString(R.string.action_hide), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
                        activity.social.mainProjectHide();
                        view.project.setVisibility(View.GONE);
                        dialog.hide();
                    });
                }
                dialog.setNegativeButton(getString(R.string.action_ok)).setOnClickListener(ok -> dialog.hide());
                dialog.show();
            });
        } else view.project.setVisibility(View.GONE);

        // Загрузка всех статей текста
        view.btnLoadMore.setOnClickListener(l -> {
            Bundle bundle = new Bundle();
            bundle.putString("component", "home_text");
            // The "load more" button opens the text feed through the same articles screen, always
            // starting from position "15".
            bundle.putString("position", "15");
            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentHome_to_fragmentArticles, bundle);
        });

        // Категории загружаются только один раз при первом получении данных
        if (!pageHome.isCategoriesLoaded) {
            // The flag is set before drawing, so later renders, including the refresh after
            // showing cache, keep the first category set rather than rebuilding it.
            pageHome.isCategoriesLoaded = true;
            // Отрисовка категорий
            view.categories.removeAllViews();
            for (int i = 0; i < pageHome.getCategories().size(); i++) {
                // The loop index is copied into a final local so each click lambda captures its
                // own category.
                final int categoryIndex = i;
                // Inflating without a parent gives no layout params, so full width and wrapped
                // height are set explicitly before adding the row.
                ItemCategoryHomeBinding category = ItemCategoryHomeBinding.inflate(getLayoutInflater(),null,false);
                category.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                category.title.setText(pageHome.getCategories().get(i).getTitle());
                // Parent categories act as section headers: shaded background, different text
                // colour, no arrow and no click action; only child categories navigate.
                if (pageHome.getCategories().get(i).isParent()) {
                    category.btn.setBackgroundColor(activity.config.getAttributeColor(R.attr.colorS2));
                    category.title.setTextColor(activity.config.getAttributeColor(R.attr.colorS6));
                    category.arrow.setVisibility(View.GONE);
                } else {
                    category.btn.setOnClickListener(l -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("category_id", pageHome.getCategories().get(categoryIndex).getID());
                        NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
                        navController.navigate(R.id.action_fragmentHome_to_fragmentCategory, bundle);
                    });
                }
                view.categories.addView(category.getRoot());
            }
        }

        // After a live reply, only lists whose model flags report changes are redrawn; the project
        // previews follow the main project's visibility, and the classics list is always redrawn.
        if (isUpdate) {
            if (pageHome.isAuthorsUpdate) pageHome.getAdapterUsersHome(getContext()).notifyDataSetChanged();
            if (pageHome.getItemProject().isShow()) pageHome.getAdapterProjectPreviews(getContext()).notifyDataSetChanged();
            if (pageHome.isVideoUpdate) pageHome.getAdapterArticlesHomeVideo(getContext()).notifyDataSetChanged();
            if (pageHome.isTextUpdate) pageHome.getAdapterArticlesHomeText(getContext()).notifyDataSetChanged();
            pageHome.getAdapterClassics(getContext()).notifyDataSetChanged();
        }

        // Убираем прелоадер
        view.preloader.setVisibility(View.GONE);
    }

    private void onDialogAbout() {
        // Проверим наличие загруженных данных
        if (pageHome.getPageAbout() == null) return;

        // Создаем диалог
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.dialog_bottom_sheet);
        BsAboutBinding bottomSheet = BsAboutBinding.inflate(getLayoutInflater());

        // Рендерим данные модели
        bottomSheet.countAuthors.setText(pageHome.getPageAbout().getCountAuthors());
        bottomSheet.countArticles.setText(pageHome.getPageAbout().getCountArticles());
        bottomSheet.countUsers.setText(pageHome.getPageAbout().getCountUsers());
        bottomSheet.description.setText(pageHome.getPageAbout().getDescription());

        // Кнопки
        bottomSheet.btnPoeziyaDonate.setOnClickListener(l -> {
            Intent intent = new Intent(activity, ActivityWeb.class);
            intent.putExtra("title", "Поддержать проект");
            intent.putExtra("url", "https://sobe.ru/na/example-project");
            startActivity(intent);
        });
        // Company, support, licence and policy links open in an external browser through
        // ACTION_VIEW.
        bottomSheet.btnCompany.setOnClickListener(l -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/company/about/"))));
        bottomSheet.btnSupport.setOnClickListener(l -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/support/"))));
        bottomSheet.btnLicense.setOnClickListener(l -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/legal/conditions/"))));
        bottomSheet.btnPolicy.setOnClickListener(l -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/legal/policy/"))));

        // Год
        Time now = new Time("GMT+8");
        now.setToNow();
        bottomSheet.copyright.setText("© " + now.year + " Verses");

        // Открываем диалог
        bottomSheetDialog.setContentView(bottomSheet.getRoot());
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    private void onDialogues() {
        // The unread badge is hidden as soon as the dialogues screen is opened, without waiting
        // for a reload.
        view.messagesCount.setVisibility(View.GONE);
        NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
        navController.navigate(R.id.action_fragmentHome_to_fragmentDialogues);
    }

}
