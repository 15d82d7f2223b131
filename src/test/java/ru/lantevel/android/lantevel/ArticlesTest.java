package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.lantevel.android.lantevel.Activity.ActivityDonate;
import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import server.StandInServer;

/** Reading and reacting to articles: lists, video, the text sheet, likes, menu, stats, comments, the feed. */
public class ArticlesTest extends ServerTest {

    @Test
    public void subscriptionTabPagesAndRefreshes() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentArticles);
        assertEquals(View.GONE, a.findViewById(R.id.appBar).getVisibility());
        RecyclerView list = list(a);
        // The first page of the subscription list holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the next page is armed 300 ms on
        // Row 9 is the last row of the first page, so bringing it on screen asks for the next
        // page, which adds one row.
        row(a, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The list goes back to the top before the pull, because a swipe-to-refresh layout starts
        // a refresh only when its child cannot scroll further up.
        row(a, 0);
        pull(a.findViewById(R.id.swipeRefreshLayout));
        // A refresh reloads the first page only, so the row from the second page is dropped and
        // the count returns to 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void videoPlaysInViewCountsAReadAndTapTogglesSound() throws Exception {
        logIn();
        View row = row(open(R.id.fragmentArticles), 4); // "Встреча", a video
        // The preview is hidden once the player shows the video, so this marks playback as
        // started.
        waitFor(() -> row.findViewById(R.id.videoPreview).getVisibility() == View.GONE);
        ExoPlayer player = (ExoPlayer) ((PlayerView) row.findViewById(R.id.playerView)).getPlayer();
        assertTrue(player.isPlaying());
        // Анна Лирова appearing among the readers of article 10 shows that watching the video
        // counted as a read.
        waitFor(() -> users("readers", "10").contains("Анна Лирова"));
        // The first tap unmutes the player (volume 1) and the second mutes it again (volume 0);
        // the mute choice is kept in the user's stored settings, which a new User reads back.
        row.findViewById(R.id.videoWrapper).performClick();
        assertEquals(1f, player.getAudioComponent().getVolume(), 0f);
        row.findViewById(R.id.videoWrapper).performClick();
        assertEquals(0f, player.getAudioComponent().getVolume(), 0f);
        assertTrue(new ru.lantevel.android.lantevel.Core.User(a(row)).isVideoMute());
    }

    @Test
    public void textSheetSavesFontSizeAndOpensCertificateAndDonate() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentArticles);
        // Opening the sheet of row 0 counts a read of article 14, which the readers list then
        // shows.
        row(a, 0).findViewById(R.id.more).performClick();
        waitFor(() -> users("readers", "14").contains("Анна Лирова"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("Окна"));
        SeekBar size = sheet.findViewById(R.id.sbFontSize);
        // The button reveals the seek bar that the next lines move.
        sheet.findViewById(R.id.btnFontSize).performClick();
        size.setProgress(3);
        // setProgress alone does not call onStopTrackingTouch, and the size is saved there, so the
        // test calls the listener itself; progress 3 ends as a stored size of 8.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(8, a.user.getTextSize());
        // getTextSize returns pixels, so the stored size 8 appears on screen scaled by the display
        // density.
        assertEquals(8 * a.getResources().getDisplayMetrics().density, ((TextView) sheet.findViewById(R.id.articleText)).getTextSize(), 0.01);
        sheet.findViewById(R.id.articleCertificate).performClick();
        // The certificate action opens a view intent on the certificate address of article 14, the
        // article in row 0.
        assertEquals("https://verses.example/c/14/", shadowOf(a).getNextStartedActivity().getDataString());
        sheet.findViewById(R.id.articleDonate).performClick();
        Intent donate = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityDonate.class.getName(), donate.getComponent().getClassName());
        // The donate screen receives the author's id as a string extra, here "5".
        assertEquals("5", donate.getStringExtra("user_id"));
    }

    @Test
    public void likeAndBookmarkNeedLoginAreKeptAndBookmarksListShowsThem() throws Exception {
        // The app starts logged out, so the first like must be refused.
        ActivityMain a = StartTest.startHome();
        // btnLoadMore opens the home article list, whose row 0 is then used.
        a.findViewById(R.id.btnLoadMore).performClick();
        View row = row(a, 0);
        row.findViewById(R.id.btnLike).performClick();
        // A like from a logged-out user opens the login screen instead of sending anything.
        assertEquals(ActivityAuthorizationLogin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // The title is kept to find the same article later in the bookmarks list.
        String title = ((TextView) row.findViewById(R.id.articleTitle)).getText().toString();
        row.findViewById(R.id.btnLike).performClick();
        // firstHomeText asks the server as user 2, so is_liked shows that user's like as the
        // server stored it.
        waitFor(() -> firstHomeText().optString("is_liked").equals("1"));
        // the item learnt of the like through EventSocial, so the next tap takes it back
        row.findViewById(R.id.btnLike).performClick();
        waitFor(() -> firstHomeText().optString("is_liked").equals("0"));
        row.findViewById(R.id.btnBookmark).performClick();
        waitFor(() -> firstHomeText().optString("is_bookmark").equals("1"));
        // The account tab is opened first so that its bookmarks button exists to be tapped.
        openAccountTab(a, R.id.btnBookmarks);
        a.findViewById(R.id.btnBookmarks).performClick();
        // list(a) can be null while the bookmarks screen is still being built, so that case is
        // part of the condition.
        waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() == 3);
        assertEquals("Закладки", ((TextView) a.findViewById(R.id.pageTitle)).getText().toString());
        assertTrue(texts(row(a, 0)).contains(title)); // the newest bookmark first
    }

    @Test
    public void menuCopiesLinkOpensCertificateAndSendsReport() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentArticles);
        row(a, 0).findViewById(R.id.menu).performClick();
        menu(a, "Копировать ссылку");
        // Copying the link puts the article address of article 14 into the system clipboard.
        assertEquals("https://verses.example/a/14/", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        row(a, 0).findViewById(R.id.menu).performClick();
        menu(a, "Сертификат");
        assertEquals("https://verses.example/c/14/", shadowOf(a).getNextStartedActivity().getDataString());
        row(a, 0).findViewById(R.id.menu).performClick();
        // The report goes through two menus: first the report item, then the reason.
        menu(a, "Пожаловаться", "Спам");
        // The report must reach the server with reason 1, target 2 and target_id 14, in that order
        // in the stored text.
        waitFor(() -> reports(server).contains("\"reason\":\"1\",\"target\":\"2\",\"target_id\":\"14\""));
    }

    @Test
    public void statsTabsListLikersReadersCommentsAndBottomBarReturns() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentArticles);
        // The like counter opens the stats screen on its likes tab.
        row(a, 4).findViewById(R.id.labelLike).performClick(); // "Встреча", liked by Игорь Полев
        waitFor(() -> texts(a).contains("Игорь Полев"));
        // The bottom bar stays hidden while the stats screen is shown.
        assertEquals(View.GONE, a.view.bottomBar.getVisibility());
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Tab 0 lists readers; the preloader hides once they have loaded, and Игорь, who only
        // liked the article, is not among them.
        tabs.getTabAt(0).view.performClick();
        waitFor(() -> a.findViewById(R.id.preloader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.readersRV).getVisibility());
        assertFalse(texts(a).contains("Игорь Полев"));
        tabs.getTabAt(2).view.performClick();
        // Article 10 has no comments, so tab 2 shows its empty placeholder.
        waitFor(() -> a.findViewById(R.id.placeholderComments).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.back).performClick();
        // Going back from stats shows the bottom bar again.
        waitFor(() -> a.view.bottomBar.getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentAddReplyAndDeleteOwnAreKeptAsThreads() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentArticles);
        row(a, 8).findViewById(R.id.btnComment).performClick(); // "Письмо", with Анна's comment 4
        waitFor(() -> texts(a).contains("Чернила из звёзд — красиво."));
        TextView input = a.findViewById(R.id.commentInput);
        input.setText("Первый");
        a.findViewById(R.id.btnCommentSend).performClick();
        // A top-level comment reaches the server with parent_id 0.
        waitFor(() -> comments("5").contains("\"parent_id\":\"0\",\"comment\":\"Первый\""));
        RecyclerView list = a.findViewById(R.id.commentsRV);
        waitFor(() -> texts(list).contains("Первый"));
        // Comments are found by text, not by position, because the new comment has just been added
        // to the list.
        View own = comment(list, "Чернила из звёзд — красиво.");
        own.findViewById(R.id.btnResponse).performClick();
        // Replying fills the input with the addressee's name and a comma, and the typed text is
        // appended after it.
        assertEquals("Анна Лирова, ", input.getText().toString());
        input.append("ответ");
        a.findViewById(R.id.btnCommentSend).performClick();
        // The reply is sent with both parent and parent_id set to 4, the id of Анна's comment.
        waitFor(() -> comments("5").contains("\"parent\":\"4\",\"parent_id\":\"4\",\"comment\":\"Анна Лирова, ответ\""));
        // Only the logged-in user's own comment has a remove button; the delete is confirmed from
        // a menu, after which the server no longer returns the comment.
        comment(list, "Чернила из звёзд — красиво.").findViewById(R.id.btnRemove).performClick();
        menu(a, "Удалить");
        waitFor(() -> !comments("5").contains("Чернила"));
    }

    @Test
    public void feedSkipsRewardsACommentAndStopsAtTheLimit() throws Exception {
        logIn();
        ActivityMain a = open(R.id.fragmentRecommendations);
        String first = title(row(a, 0));
        row(a, 0).findViewById(R.id.btnArticleSkip).performClick();
        // A skip is finished once the overlay is gone and the first row shows another title.
        waitFor(() -> a.findViewById(R.id.overlay).getVisibility() == View.GONE && !shownTitle(a).equals(first));
        ((TextView) row(a, 0).findViewById(R.id.articleCommentInput)).setText("Хорошо");
        row(a, 0).findViewById(R.id.btnArticleCommentSend).performClick();
        // A comment sent from the feed credits 1 ₽, which both the toast and the user's server
        // balance of 501 show.
        waitFor(() -> "На ваш баланс зачислено 1 ₽".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("501", server.user("2").get("balance").getAsString());
        View placeholder = a.findViewById(R.id.placeholder);
        // Skipping repeats until the placeholder appears, at most five times, so the loop ends
        // even if the limit never shows.
        for (int i = 0; i < 5 && placeholder.getVisibility() != View.VISIBLE; i++) {
            waitFor(() -> a.findViewById(R.id.overlay).getVisibility() == View.GONE);
            // Each skip waits for the previous one's overlay to clear, since a tap under the
            // overlay would not reach the button.
            row(a, 0).findViewById(R.id.btnArticleSkip).performClick();
            waitFor(() -> a.findViewById(R.id.overlay).getVisibility() == View.GONE);
        }
        // The placeholder message names the number of articles a user must read before the feed
        // opens, here 5.
        assertEquals("Лента откроется, когда вы прочитаете 5 произведений.", ((TextView) a.findViewById(R.id.placeholderMessage)).getText().toString());
    }

    // ---------- helpers ----------

    static ActivityMain open(int tab) throws InterruptedException {
        // Opens the home page, taps the given bottom-bar tab and returns once that tab's article
        // list has at least one row.
        ActivityMain a = StartTest.startHome();
        a.findViewById(tab).performClick();
        waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    /** Scrolls the article list to the row and gives its view. */
    static View row(ActivityMain a, int position) throws InterruptedException {
        // Waits until the adapter holds the position, since pages arrive asynchronously; a
        // position beyond the data makes the wait fail.
        waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() > position);
        RecyclerView list = list(a);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the shown article screen (the account page has a list of the same id). */
    static RecyclerView list(ActivityMain a) {
        // Finds the list by climbing from a placeholder view found on the article screens up to
        // the first ancestor that contains articlesRV. It returns null when neither placeholder is
        // present or when no ancestor holds the list.
        View v = a.findViewById(R.id.placeholderBookmarks) != null ? a.findViewById(R.id.placeholderBookmarks) : a.findViewById(R.id.placeholderMessage);
        while (v != null && v.findViewById(R.id.articlesRV) == null) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v == null ? null : v.findViewById(R.id.articlesRV);
    }

    static ActivityMain a(View view) {
        return (ActivityMain) view.getContext();
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.articleTitle)).getText().toString();
    }

    static String shownTitle(ActivityMain a) {
        RecyclerView list = a.findViewById(R.id.articlesRV);
        // Reads the first attached child, not adapter position 0, and gives an empty string when
        // no row is laid out.
        return list.getChildCount() == 0 ? "" : title(list.getChildAt(0));
    }

    static View comment(RecyclerView list, String text) {
        // Searches only the rows currently attached to the list, so the comment must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // Sends a drag from y 10 through 300 to 900 and releases at 900, a pull of 890 pixels,
        // with all events stamped at the same time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    /** Asks the server as the logged-in user 2. */
    JSONObject ask(String... fields) {
        List<String> form = new ArrayList<>(Arrays.asList(fields));
        // The token is read from the server on each call, so requests follow any new token issued
        // by a later login.
        form.addAll(Arrays.asList("uid", "2", "token", server.user("2").get("token").getAsString()));
        return post(form.toArray(new String[0]));
    }

    String users(String component, String article) {
        // Returns the server's reply as text so that tests can check it with contains.
        return ask("resource", "loader", "model", "PageUsers", "component", component, "page", "1", "article_id", article).toString();
    }

    String comments(String article) {
        return ask("resource", "loader", "model", "PageComments", "page", "1", "article_id", article, "start_id", "0").toString();
    }

    JSONObject firstHomeText() {
        // Takes the first article of page 1 of the home_text list, as user 2 sees it.
        return ask("resource", "loader", "model", "PageArticles", "component", "home_text", "page", "1", "start_id", "0")
                .optJSONArray("articles").optJSONObject(0);
    }

    /** The reports the server has taken. */
    static String reports(StandInServer server) {
        try {
            // The store is a private field of the server, so it is reached by reflection, and so
            // is its reports field.
            Field store = StandInServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object s = store.get(server);
            Field reports = s.getClass().getDeclaredField("reports");
            reports.setAccessible(true);
            // The read is made while holding the store object's monitor.
            synchronized (s) {
                return String.valueOf(reports.get(s));
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // throwing a checked exception.
            throw new AssertionError(e);
        }
    }
}
