/*
 * Runs the account screen: it shows the signed-in user's name, photo and balance, the user's
 * article collections as tabs, a slide-out side menu, and dialogs for managing collections and
 * articles. On first view creation init builds a PageAccount model and wires every listener, then
 * load fetches the page data and fills the model and views. Each change made in a dialog sends an
 * API request whose callback calls load again, so the screen is refreshed from the server rather
 * than patched locally. EventBus events add or replace articles in the collection lists. Results
 * from the login, editor, deposit and promo activities come back through onActivityResult keyed by
 * request code.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.vk.sdk.VKSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.lantevel.android.lantevel.Activity.ActivityDeposit;
import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Activity.ActivityPromo;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorAccount;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorArticle;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Event.EventAccount;
import ru.lantevel.android.lantevel.Event.EventArticle;
import ru.lantevel.android.lantevel.Lib.OnSwipeTouchListener;
import ru.lantevel.android.lantevel.Model.Item.ItemArticleAccount;
import ru.lantevel.android.lantevel.Model.Item.ItemCollectionAccount;
import ru.lantevel.android.lantevel.Model.Page.PageAccount;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentAccountBinding;

public class FragmentAccount extends Fragment {
    /**
     * Request codes for startActivityForResult, which onActivityResult switches on, so they must
     * stay distinct. ACTIVITY_EDITOR is used both for the account editor and for the new-article
     * editor, and both results only run setupUser.
     */
    private static final int ACTIVITY_LOGIN = 1;
    private static final int ACTIVITY_EDITOR = 2;
    private static final int ACTIVITY_DEPOSIT = 3;
    private static final int ACTIVITY_PROMO = 4;

    /**
     * Host activity, cast in init. Its user and config fields are read almost everywhere, so init
     * must run before any method that touches it.
     */
    private ActivityMain activity;
    /**
     * Page model, rebuilt by each init call. Its collection list is indexed by the ViewPager's
     * current item throughout this class, so list order must match tab order.
     */
    private PageAccount pageAccount;

    /**
     * Binding kept across view destruction and reused by inflateBinding, so listeners and the
     * adapter set once in init stay attached when the fragment returns from the back stack.
     */
    private FragmentAccountBinding view;

    /**
     * Set by init. onViewCreated checks it so a recreated view does not run init and load a second
     * time.
     */
    private boolean isViewCreated = false;
    /**
     * Menu state read by the menu button toggle and written only by showMenu and hideMenu.
     */
    private boolean isMenuVisible = false;

    private FirebaseAnalytics firebaseAnalytics;

    public static FragmentAccount newInstance() {
        return new FragmentAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        if (!isViewCreated) {
            init();
            load();
        }
    }

    /**
     * Reuses the cached binding when present. Its root is first detached from any previous parent,
     * because a View with a parent cannot be added to the new container. Otherwise a fresh binding
     * is inflated with attachToRoot false, leaving the fragment framework to attach the returned
     * root.
     */
    private View inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getRoot().getParent();
            if (parent != null) {
                parent.removeView(view.getRoot());
            }
            return view.getRoot();
        } else {
            view = FragmentAccountBinding.inflate(inflater, container, false);
            return view.getRoot();
        }

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // After login init runs again, creating a new PageAccount and rebinding the listeners,
            // and then load fetches the now-authorised page.
            case ACTIVITY_LOGIN:
                // Первая загрузка аккаунта после авторизации
                init();
                load();
                break;

            case ACTIVITY_EDITOR:
                // Изменение данных пользователя
                setupUser();
                break;

            case ACTIVITY_DEPOSIT:
                // Пополнение баланса
                pageAccount.setDepositBonus("0");
                view.labelDepositBonus.setVisibility(View.GONE);
                pageAccount.setBalance(data.getStringExtra("balance"));
                view.userBalance.setText(data.getStringExtra("balance") + " ₽");
                break;

            case ACTIVITY_PROMO:
                // Покупка продвижения
                pageAccount.setBalance(data.getStringExtra("balance"));
                view.userBalance.setText(data.getStringExtra("balance") + " ₽");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach. Both subscribers run on the main thread
        // because they touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAccount event) {
        // DIALOG_ACTIONS opens the action dialog for the article and EDIT_ARTICLE opens it in the
        // editor. Any other value is ignored.
        switch (event.getTarget()) {
            case EventAccount.DIALOG_ACTIONS:
                showDialogArticleActions(event.getArticle());
                break;

            case EventAccount.EDIT_ARTICLE:
                Intent intent = new Intent(activity, ActivityEditorArticle.class);
                intent.putExtra("article_id", event.getArticle().getID());
                intent.putExtra("collection_id", event.getArticle().getCollectionID());
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventArticle event) {
        if (event.isAdd())
            addArticle(event.getArticle());
        else
            updateArticle(event.getArticle());
    }

    /**
     * Called from onViewCreated, after login and after logout. Each call replaces pageAccount and
     * the ViewPager adapter, and setOnClickListener replaces the earlier listeners, so repeated
     * calls do not stack handlers.
     */
    private void init() {
        isViewCreated = true;

        activity = (ActivityMain) getActivity();
        pageAccount = new PageAccount(activity);

        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        // Информация о пользователе
        setupUser();

        // Меню
        setupMenu();

        // Реклама
        view.btnPromo.setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), ActivityPromo.class);
            startActivityForResult(intent, ACTIVITY_PROMO);
        });

        // Пополнение счета
        view.btnBalanceHelp.setOnClickListener(v -> showDialogBalanceHelp());
        view.btnDeposit.setOnClickListener(view -> deposit());

        // Подборки
        view.collectionsVP.setAdapter(pageAccount.getAdapterCollections());
        // Tabs are built from the adapter's pages, so a tab position equals
        // view.collectionsVP.getCurrentItem(), which the dialogs use as an index into
        // getCollections().
        view.tabLayout.setupWithViewPager(view.collectionsVP);

        // Добавление элемента
        view.btnPlus.setOnClickListener((View v) -> showDialogActions());
    }

    /**
     * The name and photo come from activity.user and the balance from pageAccount. The same photo
     * is loaded into two image views. Once load has returned a user, that user's photo is
     * overwritten with the current one, so "My page" passes up-to-date data after an account edit.
     */
    private void setupUser() {
        view.userName.setText(activity.user.getName());
        view.userBalance.setText(pageAccount.getBalance() + " ₽");
        Picasso.get().load(activity.user.getPhoto()).into(view.userPhoto);
        Picasso.get().load(activity.user.getPhoto()).into(view.icMyPhoto);
        if (pageAccount.getUser() != null) pageAccount.getUser().setPhoto(activity.user.getPhoto());
    }

    private void load() {
        // Without auth data the login placeholder is shown and no request is sent. hideProgress
        // clears a spinner that may remain from a logout.
        if (!activity.user.isAuthData()) {
            // Авторизация
            showAuthorizationPlaceholder();
            hideProgress();
            return;
        } else {
            // Уже авторизирован
            hideAuthorizationPlaceholder();
        }

        // Прогресс загрузки
        showProgress();

        // Отпраляем запрос на загрузку данных
        API api = new API(activity);

        api.resource("loader");
        api.model("PageAccount");

        // The callback fills the model first, because every later step reads it. A banned account
        // returns early with the placeholder shown and the rest of the page left as it was.
        api.get(response -> {

            // Заполняем модель
            pageAccount.load(response);

            // Забанен
            if (pageAccount.isBanned()) {
                showVerifiedPlaceholder();
                hideProgress();
                return;
            } else {
                hideVerifiedPlaceholder();
            }

            // Загрузили данные о пользователе
            if (pageAccount.getUser() != null) setupUser();

            // Событие регистрации для аналитики
            if (pageAccount.isGoalRegister()) {
                firebaseAnalytics.logEvent("account_action", null);
                firebaseAnalytics.logEvent("account_action_register", null);
            }

            // Бонус при пополнении
            if (pageAccount.getDepositBonus().equals("0"))
                view.labelDepositBonus.setVisibility(View.GONE);
            else view.labelDepositBonus.setVisibility(View.VISIBLE);

            // Tells the collection adapters that the model's lists were refilled, so the tabs
            // redraw from the new data.
            pageAccount.notifyDataSetChanged();

            // Убираем прогресс
            hideProgress();

        });
    }

    /**
     * Passes the current bonus and its deadline on to the deposit screen. The returned balance is
     * handled in the ACTIVITY_DEPOSIT branch.
     */
    private void deposit() {
        Intent intent = new Intent(getContext(), ActivityDeposit.class);
        intent.putExtra("deposit_bonus", pageAccount.getDepositBonus());
        intent.putExtra("deposit_bonus_deadline", pageAccount.getDepositBonusDeadline());
        startActivityForResult(intent, ACTIVITY_DEPOSIT);
    }

    private void showDialogBalanceHelp() {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_balance_help_title));
        dialog.setMessage(getString(R.string.page_account_dialog_balance_help_message));

        dialog.setPositiveButton(getString(R.string.action_ok), Dialog.ACCENT).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }


    /**
     * The article is inserted at index 0 of the currently shown collection. If its collection id
     * is above zero it is also inserted at the front of collection 0. For example, on tab 2 with
     * collection id "5", both tab 2 and tab 0 gain the item. The id must be numeric text, or
     * parseInt throws NumberFormatException.
     */
    private void addArticle(ItemArticleAccount article) {
        // Если текущая коллекция
        pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getArticles().add(0, article);
        pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getAdapter().extNotifyDataSetChanged();
        // Если коллекция не "Все произведения"
        if (Integer.parseInt(article.getCollectionID()) > 0) {
            pageAccount.getCollections().get(0).getArticles().add(0, article);
            pageAccount.getCollections().get(0).getAdapter().extNotifyDataSetChanged();
        }

    }

    /**
     * Every position of every collection is compared by article id, and each match is replaced and
     * redrawn on its own. An article listed both in its collection and in collection 0 is
     * therefore updated in both, and an unknown id changes nothing.
     */
    private void updateArticle(ItemArticleAccount article) {
        for (int i = 0; i < pageAccount.getCollections().size(); i++) {
            for (int j = 0; j < pageAccount.getCollections().get(i).getArticles().size(); j++) {
                ItemArticleAccount item = pageAccount.getCollections().get(i).getArticles().get(j);
                if (article.getID().equals(item.getID())) {
                    pageAccount.getCollections().get(i).getArticles().set(j, article);
                    pageAccount.getCollections().get(i).getAdapter().notifyItemChanged(j);
                }
            }
        }

    }

    /**
     * The progress and placeholder helpers skip their work when no binding exists, so they are
     * safe to call from network callbacks.
     */
    private void showProgress() {
        if (view == null) return;
        view.preloader.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (view == null) return;
        view.preloader.setVisibility(View.GONE);
    }

    /**
     * Also wires the login button. A successful login returns through ACTIVITY_LOGIN, which runs
     * init and load again.
     */
    private void showAuthorizationPlaceholder() {
        if (view == null) return;
        view.accountNotAuth.setVisibility(View.VISIBLE);
        view.accountLogin.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityAuthorizationLogin.class);
            startActivityForResult(intent, ACTIVITY_LOGIN);
        });
    }

    private void hideAuthorizationPlaceholder() {
        if (view == null) return;
        view.accountNotAuth.setVisibility(View.GONE);
    }

    /**
     * Shown for banned accounts. Its help button opens the support page through an ACTION_VIEW
     * intent.
     */
    private void showVerifiedPlaceholder() {
        if (view == null) return;
        view.accountNotVerified.setVisibility(View.VISIBLE);
        view.accountHelp.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/support/"));
            startActivity(intent);
        });

    }

    private void hideVerifiedPlaceholder() {
        if (view == null) return;
        view.accountNotVerified.setVisibility(View.GONE);
    }

    /**
     * Wires the side menu and its entries. Most entries navigate inside the main NavHost using
     * R.id.mainNavigationFragment on the host activity.
     */
    private void setupMenu() {
        if (view == null) return;
        // Нажатие на оверлей
        view.accountOverlay.setOnTouchListener(new OnSwipeTouchListener(activity) {
            public void onClick() {
                super.onClick();
                hideMenu();
            }

            public void onSwipeRight() {
                hideMenu();
            }
        });

        // Кнопка меню
        view.btnMenu.setOnClickListener(view -> {
            if (isMenuVisible) hideMenu();
            else showMenu();
        });

        // Моя страница
        view.btnMyPage.setOnClickListener(view -> {
            // Until load has delivered a user, "My page" does nothing, because the user's
            // serialized data is needed for the bundle.
            if (pageAccount == null) return;
            if (pageAccount.getUser() == null) return;

            Bundle bundle = new Bundle();
            bundle.putString("user", pageAccount.getUser().getData());

            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentUser, bundle);
        });

        // Изменение аккаунта
        view.btnEditAccount.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ActivityEditorAccount.class);
            startActivityForResult(intent, ACTIVITY_EDITOR);
        });

        // Подписчики
        view.btnSubscribers.setOnClickListener(v -> {
            // Subscribers and subscriptions open the same destination and differ only in the
            // "component" value and the title.
            Bundle bundle = new Bundle();
            bundle.putString("component", "subscribers");
            bundle.putString("user_id", activity.user.getID());
            bundle.putString("nomination_id", "0");
            bundle.putString("title", getString(R.string.page_account_menu_item_subscribers));

            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentUsers, bundle);
        });

        // Подписки
        view.btnSubscriptions.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("component", "subscriptions");
            bundle.putString("user_id", activity.user.getID());
            bundle.putString("nomination_id", "0");
            bundle.putString("title", getString(R.string.page_account_menu_item_subscriptions));

            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentUsers, bundle);
        });

        // Мои закладки
        view.btnBookmarks.setOnClickListener(v -> {
            // Opens the feed fragment in bookmarks mode starting at position "0".
            Bundle bundle = new Bundle();
            bundle.putString("component", "bookmarks");
            bundle.putString("position", "0");

            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentFeed, bundle);
        });

        // Статистика
        view.btnStat.setOnClickListener(view -> {
            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentStats);
        });

        // Благодарности
        view.btnDonates.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", activity.user.getName());
            bundle.putString("user_id", activity.user.getID());

            NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
            navController.navigate(R.id.action_fragmentAccount_to_fragmentDonates, bundle);
        });

        // Выйти
        view.buttonLogout.setOnClickListener((View v) -> {
            showDialogLogout();
        });

        // Пишем в поддержку
        view.buttonSupport.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/support/"));
            startActivity(intent);
        });

        // Чат с поддержкой
        view.btnSupportOnline.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, ActivityMessages.class);

            intent.putExtra("user_id", getString(R.string.support_user_id));
            intent.putExtra("user_name", getString(R.string.support_title));
            intent.putExtra("user_photo", getString(R.string.support_photo));

            // FLAG_ACTIVITY_NO_HISTORY keeps the support chat out of the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            startActivity(intent);
        });

    }

    /**
     * Slides the menu to translationX 0 and shifts the content left by getPx(240) over 300 ms.
     * hideMenu reverses both moves, so the two must use the same offset.
     */
    private void showMenu() {
        view.accountOverlay.setVisibility(View.VISIBLE);
        view.menu.animate().translationX(0).setDuration(300).start();
        view.content.animate().translationX(-activity.config.getPx(240)).setDuration(300).start();
        isMenuVisible = true;
    }

    private void hideMenu() {
        view.accountOverlay.setVisibility(View.GONE);
        view.menu.animate().translationX(activity.config.getPx(240)).setDuration(300).start();
        view.content.animate().translationX(0).setDuration(300).start();
        isMenuVisible = false;
    }

    /**
     * Needs auth data and at least one collection, because the dialog indexes the current tab's
     * collection. Rename and delete are offered only when that collection's id is not "0".
     */
    private void showDialogActions() {
        if (!activity.user.isAuthData()) return;
        if (pageAccount.getCollections().size() == 0) return;

        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.actions));

        dialog.addAction(getString(R.string.page_account_dialog_actions_item_article_add), Dialog.ACCENT).setOnClickListener(v -> {
            openEditorArticle();
            dialog.hide();
        });

        dialog.addAction(getString(R.string.page_account_dialog_actions_item_collection_add), Dialog.DEFAULT).setOnClickListener(v -> {
            showDialogCollectionAdd();
            dialog.hide();
        });

        if (!pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID().equals("0")) {

            dialog.addAction(getString(R.string.page_account_dialog_actions_item_collection_rename), Dialog.DEFAULT).setOnClickListener(v -> {
                showDialogCollectionRename();
                dialog.hide();
            });

            dialog.addAction(getString(R.string.page_account_dialog_actions_item_collection_delete), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
                showDialogCollectionDelete();
                dialog.hide();
            });
        }

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }

    /**
     * Article id "0" with the current tab's collection id is passed to the article editor.
     */
    private void openEditorArticle() {
        Intent intent = new Intent(getContext(), ActivityEditorArticle.class);
        intent.putExtra("article_id", "0");
        intent.putExtra("collection_id", pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID());
        startActivityForResult(intent, ACTIVITY_EDITOR);
    }

    /**
     * An empty title shows a toast and leaves the dialog open. Otherwise the dialog closes without
     * waiting for the request, and load runs when the response arrives. Only the length is
     * checked, so a title of spaces passes.
     */
    private void showDialogCollectionAdd() {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_collection_add_title));
        dialog.setMessage(getString(R.string.page_account_dialog_collection_add_message));

        EditText field = dialog.addEdit("", getString(R.string.page_account_dialog_collection_placeholder));

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_create), Dialog.DEFAULT).setOnClickListener(v -> {

            String title = String.valueOf(field.getText());

            if (title.length() == 0) {
                Toast.makeText(activity, getString(R.string.page_account_dialog_collection_error), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            API api = new API(activity);
            api.resource("editor").object("collection").action("add");
            api.set("title", title);

            api.get(response -> load());

            dialog.hide();
        });

        dialog.show();
    }

    /**
     * The field is prefilled with the current collection's title. The collection id is read again
     * when Save is clicked, so it belongs to whichever tab is shown at that moment.
     */
    private void showDialogCollectionRename() {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_collection_rename_title));
        dialog.setMessage(getString(R.string.page_account_dialog_collection_rename_message));

        EditText field = dialog.addEdit(pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getTitle(), getString(R.string.page_account_dialog_collection_placeholder));

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_save), Dialog.DEFAULT).setOnClickListener(v -> {

            String title = String.valueOf(field.getText());

            if (title.length() == 0) {
                Toast.makeText(activity, getString(R.string.page_account_dialog_collection_error), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            API api = new API(activity);
            api.resource("editor").object("collection").action("rename");
            api.set("title", title);
            api.set("collection_id", pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID());

            api.get(response -> load());

            dialog.hide();
        });

        dialog.show();
    }

    /**
     * The confirmation text puts the current collection's title in «» quotes between two string
     * resources. A collection with id "0" is refused in the click handler with a toast.
     */
    private void showDialogCollectionDelete() {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_collection_delete_title));
        dialog.setMessage(getString(R.string.page_account_dialog_collection_delete_message_part_1) + " «" + pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getTitle() + "» " + getString(R.string.page_account_dialog_collection_delete_message_part_2));

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_delete), Dialog.DESTRUCTIVE).setOnClickListener(v -> {

            if (pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID().equals("0")) {
                Toast.makeText(activity, getString(R.string.page_account_dialog_collection_delete_error), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            API api = new API(activity);
            api.resource("editor").object("collection").action("delete");
            api.set("collection_id", pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID());

            api.get(response -> load());

            dialog.hide();
        });

        dialog.show();
    }

    /**
     * Published articles also get promo and stats actions. On the tab whose collection id is "0",
     * moving is labelled "add to collection"; on other tabs the user can move the article or
     * remove it, which moves it to collection "0". Delete is always offered and asks for
     * confirmation first.
     */
    private void showDialogArticleActions(ItemArticleAccount article) {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(article.getTitle());

        if (article.isPublish()) {
            dialog.addAction(getString(R.string.action_promo), Dialog.ACCENT).setOnClickListener(v -> {
                openArticlePromo(article.getID(), article.getTitle());
                dialog.hide();
            });
            dialog.addAction(getString(R.string.page_account_menu_item_stat), Dialog.DEFAULT).setOnClickListener(v -> {
                openArticleStats(article);
                dialog.hide();
            });
        }

        if (pageAccount.getCollections().get(view.collectionsVP.getCurrentItem()).getID().equals("0")) {

            dialog.addAction(getString(R.string.action_add_to_collection), Dialog.DEFAULT).setOnClickListener(v -> {
                showDialogArticleMove(article.getID());
                dialog.hide();
            });
        } else {

            dialog.addAction(getString(R.string.action_move), Dialog.DEFAULT).setOnClickListener(v -> {
                showDialogArticleMove(article.getID());
                dialog.hide();
            });

            dialog.addAction(getString(R.string.action_remove_from_collection), Dialog.DEFAULT).setOnClickListener(v -> {
                showProgress();

                API api = new API(activity);
                api.resource("editor").object("article").action("move");
                api.set("article_id", article.getID());
                api.set("collection_id", "0");
                api.get(response -> load());

                dialog.hide();
            });
        }

        dialog.addAction(getString(R.string.action_delete), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            showDialogArticleRemove(article.getID(), article.getTitle());
            dialog.hide();
        });

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }

    /**
     * Hands the article's title, id and its reader, like and comment counts, as stored in the list
     * item, to the stats fragment with target "readers".
     */
    private void openArticleStats(ItemArticleAccount article) {
        Bundle bundle = new Bundle();
        bundle.putString("target", "readers");
        bundle.putString("title", article.getTitle());
        bundle.putString("article_id", article.getID());
        bundle.putString("readers", article.getReaders());
        bundle.putString("likers", article.getLikes());
        bundle.putString("comments", article.getComments());

        NavController navController = Navigation.findNavController(activity, R.id.mainNavigationFragment);
        navController.navigate(R.id.action_fragmentAccount_to_fragmentArticleStats, bundle);
    }

    /**
     * The promo result returns through ACTIVITY_PROMO, which updates only the balance.
     */
    private void openArticlePromo(String article_id, String article_title) {
        Intent intent = new Intent(activity, ActivityPromo.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("article_title", article_title);

        startActivityForResult(intent, ACTIVITY_PROMO);
    }

    private void showDialogArticleMove(String article_id) {
        // Index 0 is never listed as a target, so with a single collection there is nothing to
        // offer and a toast is shown instead.
        if (pageAccount.getCollections().size() == 1) {
            Toast.makeText(activity, getString(R.string.page_account_dialog_article_move_error), Toast.LENGTH_LONG).show();
            return;
        }

        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_article_move_title));
        dialog.setMessage(getString(R.string.page_account_dialog_article_move_message));

        // Each collection from index 1 onward becomes an action, including the one the article is
        // already in. Each choice sends a move request and reloads the page when the response
        // arrives.
        for (int i = 1; i < pageAccount.getCollections().size(); i++) {
            // A lambda can capture only effectively final locals, so the loop index is copied.
            int collection_item = i;
            dialog.addAction(pageAccount.getCollections().get(i).getTitle(), Dialog.DEFAULT).setOnClickListener(v -> {
                showProgress();

                API api = new API(activity);
                api.resource("editor").object("article").action("move");
                api.set("article_id", article_id);
                api.set("collection_id", pageAccount.getCollections().get(collection_item).getID());
                api.get(response -> load());

                dialog.hide();
            });
        }

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());

        dialog.show();
    }

    /**
     * After confirmation a remove request is sent by article id, and load refreshes the lists when
     * the response arrives.
     */
    private void showDialogArticleRemove(String article_id, String article_title) {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_article_remove_title));
        dialog.setMessage(getString(R.string.page_account_dialog_article_remove_message) + " «" + article_title + "»?");

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_delete), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            showProgress();

            API api = new API(activity);
            api.resource("editor").object("article").action("remove");
            api.set("article_id", article_id);
            api.get(response -> load());

            dialog.hide();
        });

        dialog.show();
    }

    /**
     * The dialog and menu close and the spinner shows before the request. On the response the uid
     * is set to "0" and the token is cleared, the VK and Facebook sessions are logged out, and
     * then init and load run so the page is rebuilt against the cleared user data.
     */
    private void showDialogLogout() {
        Dialog dialog = new Dialog(activity);

        dialog.setTitle(getString(R.string.page_account_dialog_logout_title));
        dialog.setMessage(getString(R.string.page_account_dialog_logout_message));

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.setPositiveButton(getString(R.string.action_exit), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            dialog.hide();
            hideMenu();
            showProgress();

            API api = new API(activity);
            api.resource("authorization");
            api.action("logout");
            api.get(response -> {
                activity.user.setUid("0");
                activity.user.setToken("");

                VKSdk.logout();

                LoginManager.getInstance().logOut();

                // Перезагружаем страницу аккаунта
                init();
                load();
            });
        });

        dialog.show();
    }

}
