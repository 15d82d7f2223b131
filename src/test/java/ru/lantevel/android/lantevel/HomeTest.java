/*
 * Robolectric tests of the home page and the screens reached from it: cache and refresh, badge,
 * blocks, category, search, news and classic poets. Most checks end with arrive(), which waits for
 * a navigation destination and returns the arguments it was opened with, so a test checks what a
 * tap asked for without reading the next screen. tap() sends a real down/up pair to a list so that
 * touch listeners run, row() reads a row's texts, and click() taps a view and runs the main
 * looper. pull() drags the home page down to refresh it.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityPromo;
import ru.lantevel.android.lantevel.Activity.ActivityWeb;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Core.User;

/** Home and discovery: the home page's cache, badge and refresh, its blocks and lists, category, search, news, classic poets. */
public class HomeTest extends ServerTest {

    static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.mainNavigationFragment);
    }

    /** Waits until the destination shows and its view has settled. */
    static Bundle arrive(Activity activity, int destination) throws InterruptedException {
        // Waits until the controller has moved to the destination.
        waitFor(() -> nav(activity).getCurrentDestination().getId() == destination);
        // Running the main looper lets the new screen finish its pending layout work before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // The arguments come from the current back-stack entry, which holds what the navigation
        // action was given.
        return nav(activity).getCurrentBackStackEntry().getArguments();
    }

    /** Taps row `position` of a list as a finger would, through its touch listeners. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null
                && list.getChildAdapterPosition(list.getLayoutManager().findViewByPosition(position)) == position);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre of the row in the list's coordinates, which is what the list's
        // dispatchTouchEvent expects.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart form a tap, far shorter than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The looper is run so that the click the touch produced takes effect before the test
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text shown in row `position` of a list. */
    static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // An empty list is returned when the row is not laid out, so a waitFor condition on it
        // keeps polling instead of throwing.
        return row == null ? new ArrayList<>() : texts(row);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cachedPageShowsFirstOnNextStart() throws Exception {
        // The first start loads the page from the server and leaves it in the cache.
        StartTest.startHome();
        // the next start finds no server: the cached page shows at once, and a toast tells of the failed load
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("api_url", "http://127.0.0.1:1/").commit();
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The preloader is already hidden because the cached page is shown without waiting for the
        // network.
        assertEquals(View.GONE, activity.findViewById(R.id.preloader).getVisibility());
        assertTrue(texts(activity).contains("Весенний вальс"));
        waitFor(() -> activity.getString(R.string.error_load_page).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreadBadgeFollowsPullToRefresh() throws Exception {
        logIn();
        ActivityMain activity = StartTest.startHome();
        // Before the refresh the badge counts one unread message.
        assertEquals("1", ((TextView) activity.findViewById(R.id.messagesCount)).getText().toString());
        JSONObject petr = logInPetr();
        // Петр sends user 2 one more message, which only a refresh can show.
        post("resource", "social", "action", "message", "to_user_id", "2", "text", "Ещё одно",
                "uid", petr.getString("id"), "token", petr.getString("token"));
        pull(activity);
        waitFor(() -> "2".equals(((TextView) activity.findViewById(R.id.messagesCount)).getText().toString()));
    }

    /** Pulls the home page to refresh it. */
    static void pull(ActivityMain activity) {
        // Eleven events: a down at y 50, nine moves of 40 px each, and an up at y 450, 20 ms
        // apart, which drags the page 400 px in 200 ms.
        View refresh = activity.findViewById(R.id.refresh);
        // focus (no touch mode here) has scrolled the page down: the user scrolls back to the top, then pulls
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, 50 + i * 40, 0));
        }
    }

    @Test
    public void refreshTakesListsThatGrowOrShrinkAtTheirEnd() throws Exception {
        logIn();
        String token = server.user("2").get("token").getAsString();
        ActivityMain activity = StartTest.startHome();
        RecyclerView video = activity.findViewById(R.id.articlesVideo), authors = activity.findViewById(R.id.authors);
        // The video block starts with three articles.
        assertEquals(3, video.getAdapter().getItemCount());
        // the oldest article gets a video, then loses it
        VideoTest.uploadVideo(server.url(), "1");
        pull(activity);
        waitFor(() -> video.getAdapter().getItemCount() == 4);
        // The text "Лирика" is still on the page after the list grew.
        assertTrue(texts(activity).contains("Лирика"));
        // Detaching the video takes the article out again, and the count returns to 3.
        post("resource", "editor", "object", "article", "action", "detach_video", "article_id", "1", "uid", "2", "token", token);
        pull(activity);
        waitFor(() -> video.getAdapter().getItemCount() == 3);
        // the last author is blocked, then unblocked
        JSONArray shown = post("resource", "loader", "model", "PageHome", "uid", "2", "token", token).getJSONArray("authors");
        // The last author that the server returns for user 2's home page is the one blocked and
        // then unblocked.
        String last = shown.getJSONObject(shown.length() - 1).getString("id");
        post("resource", "social", "action", "user_block_add", "to_user_id", last, "uid", "2", "token", token);
        pull(activity);
        // Blocking removes one author from the block and unblocking restores the full count.
        waitFor(() -> authors.getAdapter().getItemCount() == shown.length() - 1);
        post("resource", "social", "action", "user_block_delete", "to_user_id", last, "uid", "2", "token", token);
        pull(activity);
        waitFor(() -> authors.getAdapter().getItemCount() == shown.length());
        assertTrue(texts(activity).contains("Лирика"));
    }

    @Test
    public void rotatedHomeOpensItsItems() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        // recreate runs the same teardown and rebuild as a rotation, and the new activity's lists
        // must still open their items.
        ActivityMain activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.findViewById(R.id.authors), 0);
        arrive(activity, R.id.fragmentUser);
    }

    @Test
    public void aboutSheetShowsCountsAndOpensLinks() throws Exception {
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.btnAbout));
        // getRootView goes from a known view in the sheet up to the sheet's whole window.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.description).getRootView();
        List<String> texts = texts(sheet);
        // "6" is one of the counts the sheet shows.
        assertTrue(texts.toString(), texts.contains("Сообщество авторов и читателей стихов.") && texts.contains("6"));
        click(sheet.findViewById(R.id.btnPoeziyaDonate));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("Поддержать проект", web.getStringExtra("title"));
        // The donate link opens in the app's own web screen, with a title and url given as extras.
        assertEquals("https://sobe.ru/na/example-project", web.getStringExtra("url"));
        click(sheet.findViewById(R.id.btnPolicy));
        // The policy link leaves the app through a view intent on its address.
        assertEquals("https://verses.example/legal/policy/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void headlineOpensWithItsLink() throws Exception {
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.headline));
        arrive(activity, R.id.fragmentHeadline);
        assertTrue(texts(activity).contains("Публикуйте стихи о весне с пометкой «весна» — лучшие попадут на главную."));
        // The button is found by its text anywhere in the window.
        click(activity.getWindow().getDecorView(), "Подробнее");
        assertEquals("https://verses.example/company/about/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void headlineOnTheBackStackOutlivesTwoRotations() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        click(controller.get().findViewById(R.id.headline));
        arrive(controller.get(), R.id.fragmentHeadline);
        // The news screen is pushed above the headline, so the headline is left on the back stack.
        nav(controller.get()).navigate(R.id.fragmentNews);
        arrive(controller.get(), R.id.fragmentNews);
        // Two recreations in a row must keep the back stack and the headline's arguments.
        ActivityMain activity = controller.recreate().recreate().get();
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentHeadline);
        assertTrue(texts(activity).contains("Публикуйте стихи о весне с пометкой «весна» — лучшие попадут на главную."));
    }

    @Test
    public void competitionShowsNominationsAndTheirParticipants() throws Exception {
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.competition));
        arrive(activity, R.id.fragmentCompetition);
        List<String> texts = texts(activity);
        for (String text : new String[]{"Стихи о городе и природе", "10000", "Лирика", "Город", "Как участвовать?"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The parent of the nomination's title holds its participants button, so the search is
        // kept to the "Лирика" nomination.
        click((View) withText(activity.getWindow().getDecorView(), "Лирика").get(0).getParent(), "Участники номинации");
        // The users screen is opened with the component "participants".
        assertEquals("participants", arrive(activity, R.id.fragmentUsers).getString("component"));
        waitFor(() -> texts(activity).contains("Мария Снегова"));
    }

    @Test
    public void mainProjectAboutHideAndPreview() throws Exception {
        logIn();
        ActivityMain activity = StartTest.startHome();
        // Tapping a preview of the project opens it in the web screen, with the preview's title.
        tap(activity.findViewById(R.id.projectPreviews), 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("Обложка", web.getStringExtra("title"));
        click(activity.findViewById(R.id.projectAbout));
        assertTrue(texts(activity).contains("Печатный сборник лучших стихов сообщества."));
        // Hiding the project hides its block at once, and the server stores project_hidden for
        // user 2 afterwards.
        click(activity.getWindow().getDecorView(), activity.getString(R.string.action_hide));
        assertEquals(View.GONE, activity.findViewById(R.id.project).getVisibility());
        waitFor(() -> server.user("2").has("project_hidden"));
    }

    @Test
    public void authorsClassicsAndArticlesOpenTheirScreens() throws Exception {
        ActivityMain activity = StartTest.startHome();
        RecyclerView authors = activity.findViewById(R.id.authors);
        // The row's texts are kept so that they can be matched against the user argument the tap
        // passes on.
        List<String> author = row(authors, 0);
        tap(authors, 0);
        String user = arrive(activity, R.id.fragmentUser).getString("user");
        assertTrue(author + " " + user, author.stream().anyMatch(user::contains));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentHome);
        tap(activity.findViewById(R.id.classics), 0);
        assertTrue(arrive(activity, R.id.fragmentClassicAuthor).getString("author").contains("Александр Пушкин"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentHome);
        // The second text article opens the article list of home_text at position "1".
        tap(activity.findViewById(R.id.articlesText), 1);
        Bundle args = arrive(activity, R.id.fragmentArticles);
        assertEquals("home_text", args.getString("component"));
        assertEquals("1", args.getString("position"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentHome);
        tap(activity.findViewById(R.id.articlesVideo), 0);
        assertEquals("home_video", arrive(activity, R.id.fragmentArticles).getString("component"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentHome);
        click(activity.findViewById(R.id.btnLoadMore));
        // The load-more button opens the same list at position "15".
        assertEquals("15", arrive(activity, R.id.fragmentArticles).getString("position"));
    }

    @Test
    public void callsToActionAskLoginThenOpenPromoAndAccount() throws Exception {
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.btnAddAuthor));
        // Logged out, the button opens the login screen instead of the promo.
        assertEquals(ActivityAuthorizationLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        logIn();
        click(activity.findViewById(R.id.btnAddAuthor));
        assertEquals(ActivityPromo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.btnAddArticle));
        // Adding an article first asks for confirmation, then goes to the account page.
        click(activity.getWindow().getDecorView(), activity.getString(R.string.action_start));
        arrive(activity, R.id.fragmentAccount);
    }

    @Test
    public void categoryShowsSubcategoriesSortsAndPagesItsArticles() throws Exception {
        logIn();
        for (int i = 1; i <= 8; i++) {
            // Eight new articles in category 3 by user 2 give the category more than one page and
            // give the "new" sort a known first row, "Новое 8".
            post("resource", "editor", "object", "article", "action", "set", "article_id", "0", "title", "Новое " + i, "text", "Строка",
                    "category_id", "3", "status", "1", "collection_id", "0", "text_align", "0", "uid", "2", "token", server.user("2").get("token").getAsString());
        }
        ActivityMain activity = StartTest.startHome();
        // The category is picked by its shown text from the categories block.
        click(activity.findViewById(R.id.categories), "О любви");
        assertEquals("3", arrive(activity, R.id.fragmentCategory).getString("category_id"));
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Лирика") && texts.contains("О природе"));
        RecyclerView articles = activity.findViewById(R.id.articlesRV);
        waitFor(() -> articles.getAdapter().getItemCount() == 10);
        // The first page holds ten articles, and the default order puts the most liked first.
        assertTrue(row(articles, 0).contains("Весенний вальс")); // the most liked first
        // scrolling to the end, once the page has settled, loads the next page
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        articles.scrollToPosition(9);
        waitFor(() -> articles.getAdapter().getItemCount() == 11);
        click(activity.findViewById(R.id.sort));
        click(activity.getWindow().getDecorView(), activity.getString(R.string.action_dialog_sort_new_title));
        waitFor(() -> row(articles, 0).contains("Новое 8"));
        // The chosen sort is stored in the user's settings as "new".
        assertEquals("new", activity.user.getCategorySort());
        tap(activity.findViewById(R.id.subcategoriesRV), 1);
        // Subcategory 1 narrows the list to five articles, with "Ветер" first under the "new"
        // sort.
        waitFor(() -> row(articles, 0).contains("Ветер") && articles.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchFillsAuthorsAndArticlesTabs() throws Exception {
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.fragmentRecommendations));
        arrive(activity, R.id.fragmentRecommendations);
        click(activity.findViewById(R.id.btnSearch));
        arrive(activity, R.id.fragmentSearch);
        ViewGroup pager = activity.findViewById(R.id.resultsVP);
        // The results pager holds the users list on page 0 and the articles list on page 1.
        RecyclerView users = pager.getChildAt(0).findViewById(R.id.rv), articles = pager.getChildAt(1).findViewById(R.id.rv);
        waitFor(() -> row(articles, 0).contains("Весенний вальс")); // all, the most liked first
        click(activity.findViewById(R.id.sort));
        click(activity.getWindow().getDecorView(), activity.getString(R.string.action_dialog_sort_new_title));
        // The search sort is stored apart from the category sort.
        assertEquals("new", activity.user.getSearchSort());
        waitFor(() -> row(articles, 0).contains("Окна"));
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("снег", true);
        // The query "снег" leaves one user and one article.
        waitFor(() -> users.getAdapter().getItemCount() == 1 && articles.getAdapter().getItemCount() == 1);
        assertTrue(row(users, 0).contains("Мария Снегова"));
        assertTrue(row(articles, 0).contains("Снег"));
        tap(articles, 0);
        Bundle args = arrive(activity, R.id.fragmentArticles);
        assertEquals("article", args.getString("component"));
        // Tapping a result opens the article list with the component "article" and the found
        // article as an argument.
        assertTrue(args.getString("article").contains("Снег"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentSearch);
        tap(users, 0);
        assertTrue(arrive(activity, R.id.fragmentUser).getString("user").contains("Мария Снегова"));
    }

    @Test
    public void newsShowsActivityRecommendationsAndTabs() throws Exception {
        logIn();
        // User 2, Анна, comments on article 7, so that the news of anyone following her can show
        // it.
        post("resource", "social", "action", "comment_add", "comment", "Красивый мост", "parent_id", "0", "article_id", "7",
                "uid", "2", "token", server.user("2").get("token").getAsString());
        JSONObject igor = post("resource", "authorization", "action", "login_phone", "device_type", "2", "phone_country_code", "7",
                "phone", "9007654321", "password", "secret6", "referrer", "", "uid", "0", "token", "");
        // The app is switched to Игорь by storing his login, and the news is then read as he sees
        // it.
        new User(RuntimeEnvironment.getApplication()).set(igor);
        ActivityMain activity = StartTest.startHome();
        click(activity.findViewById(R.id.fragmentNews));
        arrive(activity, R.id.fragmentNews);
        RecyclerView news = activity.findViewById(R.id.newsRV), recommended = activity.findViewById(R.id.recommendationsRV);
        waitFor(() -> row(news, 0).contains("Красивый мост"));
        assertTrue(row(news, 0).toString(), row(news, 0).contains("Анна Лирова"));
        // Tapping the comment text opens the stats of article 7.
        click(news.getLayoutManager().findViewByPosition(0), "Красивый мост");
        assertEquals("7", arrive(activity, R.id.fragmentArticleStats).getString("article_id"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentNews);
        // Tapping the article title opens that single article.
        click(news.getLayoutManager().findViewByPosition(0), "Мост");
        assertEquals("article", arrive(activity, R.id.fragmentArticles).getString("component"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentNews);
        assertTrue(row(recommended, 0).contains("Анна Лирова"));
        // The recommendation row is tapped with performClick instead of touch events.
        recommended.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(arrive(activity, R.id.fragmentUser).getString("user").contains("Анна Лирова"));
        nav(activity).navigateUp();
        arrive(activity, R.id.fragmentNews);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // Tab 1 has no news, so its placeholder shows.
        waitFor(() -> activity.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        // there and back at once: only the shown tab's reply fills the list
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        // The list stays empty with the placeholder showing, so a reply for tab 0 that came in
        // late did not fill tab 1.
        assertEquals(0, news.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholder).getVisibility());
    }

    @Test
    public void classicPoetListFiltersAndOpensPoemAtTextSize() throws Exception {
        ActivityMain activity = StartTest.startHome();
        // The text size is set before the poem opens, so the poem screen must read it from the
        // user's settings.
        activity.user.setTextSize(20);
        tap(activity.findViewById(R.id.classics), 0);
        arrive(activity, R.id.fragmentClassicAuthor);
        RecyclerView poems = activity.findViewById(R.id.poemsRV);
        waitFor(() -> poems.getAdapter().getItemCount() == 3);
        ((EditText) activity.findViewById(R.id.searchPoems)).setText("зим");
        // The filter "зим" leaves two of the three poems, in this order.
        waitFor(() -> texts(poems).equals(Arrays.asList("Зимнее утро", "Зимний вечер")));
        tap(poems, 1);
        assertEquals("Зимний вечер", arrive(activity, R.id.fragmentClassicPoem).getString("title"));
        TextView text = activity.findViewById(R.id.poemText);
        waitFor(() -> text.getText().toString().startsWith("Буря мглою небо кроет"));
        // The poem text uses the stored size 20, shown in pixels scaled by the display density.
        assertEquals(20 * activity.getResources().getDisplayMetrics().density, text.getTextSize(), 0.01);
    }
}
