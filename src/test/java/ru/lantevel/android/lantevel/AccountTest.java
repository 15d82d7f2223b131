/*
 * Robolectric tests of ActivityMain's account tab, run against the StandInServer held by the base
 * class, which stores the user "2" the tests log in as, with a 500 ₽ balance, collections and
 * articles. Static helpers drive the UI: start builds each activity and records it in started so
 * destroyAll tears it down after every test, settle and tap advance the paused main looper so
 * animations and posted work end, and currentPage, selectCollection and articleMenu work on the
 * collection pager. account logs in, opens the tab and waits until the balance shows, which is
 * where most tests begin. Each test then acts through the UI and checks both the views and the
 * user record the server keeps.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.lantevel.android.lantevel.Activity.ActivityDeposit;
import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Activity.ActivityPromo;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorAccount;
import ru.lantevel.android.lantevel.Core.User;
import server.StandInServer;

/** The account page: login placeholder, the loaded account, side menu, money, collections, stats and logout. */
@Config(qualifiers = "h2000dp")
public class AccountTest extends ServerTest {
    /** Activities started here; destroyed after each test so their subscribers leave the shared EventBus. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyStarted() {
        destroyAll();
    }

    static void destroyAll() {
        // Lifecycle steps run in the order Android would take them; clearing the list keeps the
        // next test from touching destroyed activities.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    static void settle(long ms) {
        // Moves the main looper's clock ahead by ms and runs what is due, which is what lets timed
        // animations and delayed posts finish.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Clicks the last shown view with this text and lets its animations end. */
    static void tap(Activity activity, String text) {
        menu(activity, text);
        settle(400);
    }

    static boolean has(Activity activity, String text) {
        // True when withText finds at least one view with this text under the activity's window
        // root.
        return !withText(activity.getWindow().getDecorView(), text).isEmpty();
    }

    /** The collection page the pager shows. */
    static View currentPage(ActivityMain activity) {
        // The pager's children need not be in page order, so the shown page is found by position
        // instead of index.
        ViewPager pager = activity.findViewById(R.id.collectionsVP);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages lie side by side; the shown one starts where the pager is scrolled to, e.g.
            // with 1080-wide pages at scrollX 2160 it is the child whose left is 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // Reached when no child lines up with the scroll offset, for instance while a scroll is
        // still running.
        throw new AssertionError("no current page");
    }

    static void selectCollection(ActivityMain activity, int position) {
        ((ViewPager) activity.findViewById(R.id.collectionsVP)).setCurrentItem(position, false);
        settle(100);
    }

    /** Opens the row menu of the article with this title on the shown collection page. */
    static void articleMenu(ActivityMain activity, String title) {
        ((View) withText(currentPage(activity), title).get(0).getParent()).findViewById(R.id.menu).performClick();
        // Lets the row's menu finish opening before tap looks for its items.
        settle(400);
    }

    static int destination(ActivityMain activity) {
        // The id of the NavController's current destination, compared with the R.id.fragment*
        // destinations.
        return HomeTest.nav(activity).getCurrentDestination().getId();
    }

    static void waitLoaded(ActivityMain activity) throws InterruptedException {
        // Ready means the account container exists and the preloader is gone; the extra 100 ms
        // lets the views drawn after loading settle.
        waitFor(() -> activity.findViewById(R.id.accountContainer) != null
                && activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        settle(100);
    }

    /** Opens the account tab from the home page and waits for the page to settle. */
    static ActivityMain openAccount() throws InterruptedException {
        ActivityMain activity = start(ActivityMain.class, null);
        // The home page's own preloader must be gone before the account tab button is usable.
        waitFor(() -> activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        activity.findViewById(R.id.fragmentAccount).performClick();
        // Runs the navigation the click queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        waitLoaded(activity);
        return activity;
    }

    ActivityMain account() throws Exception {
        // Logging in first makes the tab load the account instead of the logged-out placeholder.
        logIn();
        ActivityMain activity = openAccount();
        // The seeded balance appearing is the sign that the account reply has arrived and been
        // drawn.
        waitFor(() -> "500 ₽".equals(text(activity, R.id.userBalance)));
        return activity;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A captured intent must target the class being started, so a test cannot silently launch
        // the wrong screen from it.
        if (intent != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume until it is visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void swipeRight(View view) {
        drag(view, 25, 20, 100, 160, 100, 300, 100);
    }

    @Test
    public void loggedOutLogsInAndSeesAccount() throws Exception {
        // Without a stored login the tab shows the accountNotAuth placeholder.
        ActivityMain activity = openAccount();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.accountNotAuth).getVisibility());
        activity.findViewById(R.id.accountLogin).performClick();
        // The login screen is started for a result; the test logs in directly and then hands back
        // RESULT_OK as that screen would.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityAuthorizationLogin.class.getName(), login.getComponent().getClassName());
        logIn();
        // The OK result makes the tab reload and draw the now logged-in account.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(activity).contains("500 ₽"));
        assertEquals(View.GONE, activity.findViewById(R.id.accountNotAuth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.labelDepositBonus).getVisibility());
        // The profile photo loads after the rest, so its drawable is waited for separately.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.icMyPhoto)).getDrawable() != null);
        assertEquals("Анна Лирова", text(activity, R.id.userName));
        // The general "Все" tab comes first, then the user's own collections.
        assertEquals("[Все, Весна, Дороги]", texts(activity.findViewById(R.id.tabLayout)).toString());
        // The first page lists all of the user's articles, including the draft.
        assertEquals("[Черновик, Дорога, Туман, Весенний вальс]", texts(currentPage(activity)).toString());
    }

    @Test
    public void bannedAccountShowsOnlyItsPlaceholder() throws Exception {
        // the seed's user 5 is banned; logged in as the login screen would
        new User(RuntimeEnvironment.getApplication()).set(post("resource", "authorization", "action", "login_email", "device_type", "2",
                "email", "maria@example.com", "password", "secret5", "uid", "0", "token", ""));
        ActivityMain activity = openAccount();
        // A banned account gets the accountNotVerified placeholder instead of the login one.
        waitFor(() -> activity.findViewById(R.id.accountNotVerified).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.accountNotAuth).getVisibility());
        assertFalse(texts(activity).contains("150 ₽"));
    }

    @Test
    public void sideMenuOpensClosesAndLeadsToPages() throws Exception {
        ActivityMain activity = account();
        View overlay = activity.findViewById(R.id.accountOverlay);
        ViewGroup root = (ViewGroup) overlay.getParent();
        View menu = root.getChildAt(root.indexOfChild(overlay) + 1); // the side menu (rows have their own "menu")
        // Closed, the side menu is pushed off to the right by a positive translation.
        assertTrue(menu.getTranslationX() > 0);
        activity.findViewById(R.id.btnMenu).performClick();
        settle(400);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Open, the menu sits at translation 0 with the overlay shown behind it.
        assertEquals(0f, menu.getTranslationX(), 0.1f);
        swipeRight(overlay);
        settle(400);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(menu.getTranslationX() > 0);

        NavController nav = Navigation.findNavController(activity, R.id.mainNavigationFragment);
        // Each pair maps a menu button to the destination it must open; subscribers and
        // subscriptions both lead to fragmentUsers.
        int[][] pages = {{R.id.btnMyPage, R.id.fragmentUser}, {R.id.btnSubscribers, R.id.fragmentUsers},
                {R.id.btnSubscriptions, R.id.fragmentUsers}, {R.id.btnBookmarks, R.id.fragmentArticles},
                {R.id.btnStat, R.id.fragmentStats}, {R.id.btnDonates, R.id.fragmentDonates}};
        for (int[] page : pages) {
            activity.findViewById(page[0]).performClick();
            settle(100);
            // The button's resource name is the failure message, so a wrong destination names the
            // button that caused it.
            assertEquals(activity.getResources().getResourceEntryName(page[0]), page[1], destination(activity));
            // Going back reloads the account page, which is waited for before the next button is
            // clicked.
            nav.popBackStack();
            waitLoaded(activity);
        }
        activity.findViewById(R.id.btnEditAccount).performClick();
        // Editing the profile opens a separate activity, not a navigation destination.
        assertEquals(ActivityEditorAccount.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSupportOnline).performClick();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMessages.class.getName(), support.getComponent().getClassName());
        // The support chat opens with the support user id taken from resources.
        assertEquals(activity.getString(R.string.support_user_id), support.getStringExtra("user_id"));
        activity.findViewById(R.id.buttonSupport).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void depositPaysOnlyWhenTheProviderConfirms() throws Exception {
        // A one-element array lets the anonymous server read a value the test changes later, which
        // a plain local could not do.
        boolean[] paid = {false};
        server.stop();
        server = new StandInServer() {
            @Override
            protected boolean providerConfirms(String uid, String amount) {
                return paid[0];
            }
        }.start(0);
        // Stored before account() so every request of the app goes to the new server; commit
        // writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("api_url", server.url()).commit();
        ActivityMain activity = account();
        activity.findViewById(R.id.btnDeposit).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The captured intent is started as a real activity so its screen can be driven.
        ActivityDeposit deposit = start(ActivityDeposit.class, intent);
        deposit.findViewById(R.id.btnSum2).performClick();
        // btnSum2 chooses 500, shown after the total label as " 500 ₽".
        assertEquals(deposit.getString(R.string.page_deposit_total) + " 500 ₽", text(deposit, R.id.depositTotal));
        deposit.findViewById(R.id.btnDeposit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Платёж не подтверждён платёжной системой", ShadowToast.getTextOfLatestToast());
        assertFalse(deposit.isFinishing());
        // An unconfirmed payment leaves the deposit screen open and the server's balance at 500.
        assertEquals("500", server.user("2").get("balance").getAsString());
        // an account with a deposit bonus hands it on: the total adds it
        ActivityDeposit bonus = start(ActivityDeposit.class, new Intent(intent).putExtra("deposit_bonus", "10"));
        ((EditText) bonus.findViewById(R.id.editSum)).setText("500");
        // With a deposit bonus the depositAction view is shown, and entering 500 shows a total of
        // 550.
        assertEquals(View.VISIBLE, bonus.findViewById(R.id.depositAction).getVisibility());
        assertTrue(text(bonus, R.id.depositTotal).endsWith(" 550 ₽"));

        // Now the provider confirms, and the same deposit screen pays on the second try.
        paid[0] = true;
        deposit.findViewById(R.id.btnDeposit).performClick();
        waitFor(deposit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deposit).getResultCode());
        // The deposit's result is handed to the main activity as the system would, and the header
        // redraws 500 + 500 = 1000 ₽.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(deposit).getResultIntent());
        settle(100);
        assertEquals("1000 ₽", text(activity, R.id.userBalance));
    }

    @Test
    public void promotionIsPaidFromBalanceAndFailsWithoutFunds() throws Exception {
        ActivityMain activity = account();
        activity.findViewById(R.id.btnPromo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityPromo promo = start(ActivityPromo.class, intent);
        waitFor(() -> texts(promo).contains("Неделя"));
        // The offers and prices loaded from the server are all listed.
        for (String text : new String[]{"Сутки", "99₽", "499₽", "693₽"}) assertTrue(text, texts(promo).contains(text));
        tap(promo, "Неделя");
        waitFor(promo::isFinishing);
        // Buying "Неделя" leaves 500 − 499 = 1, which comes back as the result's balance extra.
        assertEquals("1", shadowOf(promo).getResultIntent().getStringExtra("balance"));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(promo).getResultIntent());
        settle(100);
        assertEquals("1 ₽", text(activity, R.id.userBalance));
        // the profile editor's OK redraws the header with the new balance
        activity.findViewById(R.id.btnEditAccount).performClick();
        // Even with no result data, an OK from the editor redraws the header.
        shadowOf(activity).receiveResult(new Intent(activity, ActivityEditorAccount.class), Activity.RESULT_OK, null);
        assertEquals("1 ₽", text(activity, R.id.userBalance));

        // an own published article from its row menu; the balance is short now
        articleMenu(activity, "Туман");
        tap(activity, activity.getString(R.string.action_promo));
        Intent article = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The article "Туман" is sent to the promo screen by its id "2".
        assertEquals("2", article.getStringExtra("article_id"));
        ActivityPromo articlePromo = start(ActivityPromo.class, article);
        // Article offers have their own prices; the 49₽ day costs more than the 1 ₽ left.
        waitFor(() -> texts(articlePromo).contains("49₽"));
        tap(articlePromo, "Сутки");
        waitFor(() -> "Недостаточно средств на балансе".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(articlePromo.isFinishing());
        // A refused payment leaves the server's balance at 1.
        assertEquals("1", server.user("2").get("balance").getAsString());
        // a reply that is not the API's JSON offers nothing to pay for
        garbled(true);
        // The account promo intent is reused while the server replies with garbled data.
        ActivityPromo broken = start(ActivityPromo.class, intent);
        // isShown turns false once the preloader or any parent is hidden, which marks loading as
        // done.
        waitFor(() -> !broken.findViewById(R.id.preloader).isShown());
        assertFalse(texts(broken).contains("Неделя"));
    }

    @Test
    public void collectionsAreAddedRenamedAndDeletedButNotTheGeneralOne() throws Exception {
        ActivityMain activity = account();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // On the general tab the actions menu only offers adding, never renaming or deleting.
        activity.findViewById(R.id.btnPlus).performClick();
        settle(400);
        assertFalse(has(activity, activity.getString(R.string.page_account_dialog_actions_item_collection_rename)));
        assertFalse(has(activity, activity.getString(R.string.page_account_dialog_actions_item_collection_delete)));
        tap(activity, activity.getString(R.string.page_account_dialog_actions_item_collection_add));
        tap(activity, activity.getString(R.string.action_create));
        // An empty name is refused with a toast before anything is created.
        assertEquals(activity.getString(R.string.page_account_dialog_collection_error), ShadowToast.getTextOfLatestToast());
        editField(activity).setText("Зима");
        tap(activity, activity.getString(R.string.action_create));
        // The new collection is appended after the three existing tabs, at index 3.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Зима", tabs.getTabAt(3).getText().toString());

        // Position 1 is the collection "Весна".
        selectCollection(activity, 1);
        activity.findViewById(R.id.btnPlus).performClick();
        settle(400);
        tap(activity, activity.getString(R.string.page_account_dialog_actions_item_collection_rename));
        editField(activity).setText("Весна и лето");
        tap(activity, activity.getString(R.string.action_save));
        // String.valueOf guards against a tab text that is still null while the tabs redraw.
        waitFor(() -> "Весна и лето".equals(String.valueOf(tabs.getTabAt(1).getText())));

        selectCollection(activity, 1);
        activity.findViewById(R.id.btnPlus).performClick();
        settle(400);
        tap(activity, activity.getString(R.string.page_account_dialog_actions_item_collection_delete));
        tap(activity, activity.getString(R.string.action_delete));
        waitFor(() -> tabs.getTabCount() == 3);
        // With "Весна и лето" gone, "Дороги" moves up to index 1.
        assertEquals("Дороги", tabs.getTabAt(1).getText().toString());
    }

    static EditText editField(Activity activity) {
        // Of the fields with id edit under the activity root, the last found is used.
        List<View> edits = views(activity.getWindow().getDecorView(), v -> v.getId() == R.id.edit);
        return (EditText) edits.get(edits.size() - 1);
    }

    @Test
    public void articleMovesBetweenCollectionsAndIsDeleted() throws Exception {
        ActivityMain activity = account();
        articleMenu(activity, "Туман");
        // A published article offers promotion; the draft checked below does not.
        assertTrue(has(activity, activity.getString(R.string.action_promo)));
        tap(activity, activity.getString(R.string.action_add_to_collection));
        // "Дороги" is the target collection, shown on tab index 2.
        tap(activity, "Дороги");
        waitLoaded(activity);
        selectCollection(activity, 2);
        waitFor(() -> texts(currentPage(activity)).contains("Туман"));

        articleMenu(activity, "Туман");
        tap(activity, activity.getString(R.string.action_remove_from_collection));
        waitLoaded(activity);
        selectCollection(activity, 2);
        waitFor(() -> !texts(currentPage(activity)).contains("Туман"));

        selectCollection(activity, 0);
        articleMenu(activity, "Черновик");
        assertFalse(has(activity, activity.getString(R.string.action_promo)));
        // The first delete is the menu item, the second confirms it in the dialog.
        tap(activity, activity.getString(R.string.action_delete));
        tap(activity, activity.getString(R.string.action_delete));
        waitLoaded(activity);
        // Checked over the whole pager, so the draft is gone from every page.
        waitFor(() -> !texts(activity.findViewById(R.id.collectionsVP)).contains("Черновик"));
        assertTrue(texts(currentPage(activity)).contains("Туман"));
    }

    @Test
    public void statsShowTotalsRedrawByMetricAndOpenReader() throws Exception {
        ActivityMain activity = account();
        activity.findViewById(R.id.btnStat).performClick();
        // the seed's reads, likes and visits of Anna's articles and profile in the last 7 and 30 days
        waitFor(() -> "4".equals(text(activity, R.id.btnReadsTitle)));
        LineChart chart = activity.findViewById(R.id.chart);
        assertEquals("3", text(activity, R.id.btnLikesTitle));
        assertEquals("2", text(activity, R.id.btnVisitsTitle));
        // The chart's daily values add up to the reads total of 4.
        assertEquals(4, sum(chart));
        activity.findViewById(R.id.btnLikes).performClick();
        // Choosing likes redraws the chart with 3 in all.
        assertEquals(3, sum(chart));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The second tab switches to the 30-day period.
        tabs.getTabAt(1).select();
        waitFor(() -> "6".equals(text(activity, R.id.btnReadsTitle)));
        // The 30-day chart has one entry per day.
        assertEquals(30, chart.getData().getDataSetByIndex(0).getValues().size());
        // Likes are still the chosen metric here, so the sum is not expected to match the 6 reads.
        assertEquals(5, sum(chart));

        RecyclerView readers = activity.findViewById(R.id.readersRV);
        waitFor(() -> readers.getChildCount() > 0);
        View row = readers.getChildAt(0);
        // The row is tapped by a down and an up event at its centre, 50 ms apart, as a finger
        // would.
        long t = SystemClock.uptimeMillis();
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        readers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        readers.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
        assertEquals(R.id.fragmentUser, destination(activity));
    }

    static int sum(LineChart chart) {
        int sum = 0;
        // Each y value of the first data set is cast to int and added, e.g. values 1, 0 and 3 give
        // 4.
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) sum += (int) entry.getY();
        return sum;
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() throws Exception {
        ActivityMain activity = account();
        activity.findViewById(R.id.btnMenu).performClick();
        settle(400);
        activity.findViewById(R.id.buttonLogout).performClick();
        settle(400);
        // Logging out asks for confirmation first.
        assertTrue(has(activity, activity.getString(R.string.page_account_dialog_logout_message)));
        tap(activity, activity.getString(R.string.action_exit));
        waitFor(() -> activity.findViewById(R.id.accountNotAuth).getVisibility() == View.VISIBLE);
        // After logout the logged-out placeholder shows with no preloader over it.
        assertEquals(View.GONE, activity.findViewById(R.id.preloader).getVisibility());
        User user = new User(activity);
        // The stored user is reset to id "0" with no auth data, and the server has cleared the
        // user's token.
        assertEquals("0", user.getID());
        assertFalse(user.isAuthData());
        assertEquals("", server.user("2").get("token").getAsString());
        // The side menu's overlay is closed after logout.
        assertEquals(View.GONE, activity.findViewById(R.id.accountOverlay).getVisibility());
    }
}
