/*
 * Drives profile pages, user lists, the profile and dialogue menus, donations and the dialogue
 * list against the test server that the parent class sets up. Static helpers, several of them also
 * used by other test classes, find the page the navigation host shows, tap list rows, and open a
 * profile, a user list, the dialogues or the donation history. Each of these helpers waits until
 * the page's progress or preloader view is no longer visible. Tests then act through clicks and
 * menus and check either the screen or the server's stored user data. Loads finish asynchronously,
 * so most checks go through waitFor.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityDonate;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Fragment.FragmentDialogues;
import ru.lantevel.android.lantevel.Fragment.FragmentDonates;
import ru.lantevel.android.lantevel.Fragment.FragmentUser;
import ru.lantevel.android.lantevel.Fragment.FragmentUsers;

/** Profiles, subscriptions, the profile menu, user lists, donations and dialogues. */
public class PeopleTest extends ServerTest {

    /** The fragment the nav host shows. */
    static Fragment shown(Activity activity) {
        // The navigation host keeps its current page in its child fragment manager as the primary
        // navigation fragment. The result is null when none is set, and the call throws
        // NullPointerException if the host fragment is absent.
        return ((ActivityMain) activity).getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the first row of the list that shows the text, as a finger would. */
    static void tapRow(RecyclerView list, String text) throws InterruptedException {
        // Scans adapter positions rather than child views, so rows not yet laid out are found as
        // well; HomeTest.row and HomeTest.tap work by position, and the first match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (HomeTest.row(list, i).contains(text)) {
                HomeTest.tap(list, i);
                return;
            }
        }
        // No row matched, so the test fails and names the missing text.
        throw new AssertionError(text + " not in the list");
    }

    /** Taps the shown page's back arrow. */
    static void back(Activity activity) {
        shown(activity).getView().findViewById(R.id.back).performClick();
        // Idling the main looper runs the navigation the click posted, so shown() reflects the
        // previous page when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a home author's profile and waits for its articles. */
    static ActivityMain openProfile(String name) throws InterruptedException {
        ActivityMain activity = StartTest.startHome();
        tapRow(activity.findViewById(R.id.authors), name);
        // The progress view counts as finished when it is GONE or INVISIBLE, not only when hidden
        // one particular way.
        waitFor(() -> shown(activity) instanceof FragmentUser && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void profileShowsCollectionsStatsAndStatus() throws Exception {
        ActivityMain activity = openProfile("Анна Лирова");
        View page = shown(activity).getView();
        List<String> texts = texts(page);
        for (String text : new String[]{"ВСЕ", "ВЕСНА", "ДОРОГИ", "Дорога", "Туман", "Весенний вальс"}) assertTrue(text + " in " + texts, texts.contains(text));
        TextView active = page.findViewById(R.id.userActive);
        // The online status text is filled in after the page loads, so it is awaited instead of
        // read at once.
        waitFor(() -> active.getText().toString().equals("был(а) в сети давно"));
        tapRow(page.findViewById(R.id.collectionsRV), "ВЕСНА");
        // Choosing a collection filters the article list: one title goes while another stays.
        waitFor(() -> !texts(page).contains("Дорога") && texts(page).contains("Туман"));
        page.findViewById(R.id.userPhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the photo opens a dialog, and its texts are read from that dialog's own window
        // after the looper has idled.
        texts = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Время в приложении", "400 дн.", "Словарный запас", "45")));
    }

    /** Opens the list a profile counter leads to and returns its texts. */
    static List<String> users(ActivityMain activity, int counter) throws InterruptedException {
        // Taps the given counter on the current profile page, then waits for the user list page
        // and for its preloader to go.
        shown(activity).getView().findViewById(counter).performClick();
        waitFor(() -> shown(activity) instanceof FragmentUsers && activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        return texts(activity.findViewById(R.id.usersRV));
    }

    @Test
    public void subscribeAndUnsubscribeAreKeptByServer() throws Exception {
        logIn();
        ActivityMain activity = openProfile("Пётр Ветров");
        View page = shown(activity).getView();
        page.findViewById(R.id.menu).performClick();
        menu(activity, "Отписаться");
        answered();
        assertFalse(users(activity, R.id.userSubscribers).contains("Анна Лирова"));
        back(activity);
        // Back on the profile, the button switches to "Написать" as soon as it is tapped; the
        // later list check shows the server kept the subscription.
        click(page, "Подписаться");
        assertEquals("Написать", ((TextView) page.findViewById(R.id.btnSubscribe)).getText().toString());
        answered();
        assertTrue(users(activity, R.id.userSubscribers).contains("Анна Лирова"));
    }

    @Test
    public void userListOpensProfiles() throws Exception {
        ActivityMain activity = openProfile("Анна Лирова");
        List<String> names = users(activity, R.id.userSubscriptions);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Пётр Ветров", "Мария Снегова", "Игорь Полев")));
        tapRow(activity.findViewById(R.id.usersRV), "Мария Снегова");
        waitFor(() -> shown(activity) instanceof FragmentUser);
        assertEquals("Мария Снегова", ((TextView) shown(activity).getView().findViewById(R.id.pageTitle)).getText().toString());
    }

    @Test
    public void profileMenuWritesShowsDonatesCopiesAndBlocks() throws Exception {
        logIn();
        ActivityMain activity = openProfile("Пётр Ветров");
        View page = shown(activity).getView();
        click(page, "Написать");
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMessages.class.getName(), write.getComponent().getClassName());
        // The chat intent names the profile's user, id 3, as user_id.
        assertEquals("3", write.getStringExtra("user_id"));
        page.findViewById(R.id.menu).performClick();
        menu(activity, "Копировать ссылку");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built from the profile's user id.
        assertEquals("https://app-site.example/u/3/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.menu).performClick();
        // A complaint is a two-level menu: the item, then a reason, and it is acknowledged with a
        // toast.
        menu(activity, "Пожаловаться", "Спам");
        assertEquals("Жалоба будет рассмотрена", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.menu).performClick();
        menu(activity, "Заблокировать");
        answered();
        page.findViewById(R.id.menu).performClick();
        menu(activity, "Донаты");
        waitFor(() -> shown(activity) instanceof FragmentDonates && activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        assertTrue(texts(shown(activity).getView()).contains("Спасибо за стихи"));
        // the server keeps the block: Пётр's dialogue offers to unblock him
        back(activity);
        // Two backs leave the donations page and then the profile, so the dialogues button can be
        // reached.
        back(activity);
        openDialogues(activity);
        rowAction(activity, "Пётр Ветров");
        assertFalse(withText(activity.getWindow().getDecorView(), "Разблокировать").isEmpty());
    }

    static ActivityMain openDialogues(ActivityMain activity) throws InterruptedException {
        activity.findViewById(R.id.btnDialogues).performClick();
        // Waits for the dialogues page and its preloader together, as openProfile does for
        // profiles.
        waitFor(() -> shown(activity) instanceof FragmentDialogues && activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Opens the row menu of a dialogue. */
    static void rowAction(ActivityMain activity, String name) {
        RecyclerView list = activity.findViewById(R.id.dialoguesRV);
        // Scans only child views that are laid out, unlike tapRow, so the dialogue must be on
        // screen to be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.btnActions).performClick();
                // Idling lets the row's menu appear before menu() picks an item from it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(list));
    }

    @Test
    public void donateMovesBalanceOnlyWhenServerAccepts() throws Exception {
        logIn();
        ActivityMain main = openProfile("Пётр Ветров");
        click(shown(main).getView(), "Поддержать");
        ActivityDonate activity = Robolectric.buildActivity(ActivityDonate.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText comment = activity.findViewById(R.id.editComment);
        View donate = activity.findViewById(R.id.btnDonate);
        // With no sum chosen, the tap is refused with a toast and nothing is sent.
        donate.performClick();
        assertEquals("Укажите сумму", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnSum2).performClick();
        // new char[256] is filled with '\0', and each '\0' is replaced, giving exactly 256
        // letters, one more than the limit the toast names.
        comment.setText(new String(new char[256]).replace('\0', 'а'));
        donate.performClick();
        assertEquals("Комментарий длиннее 255 символов", ShadowToast.getTextOfLatestToast());
        comment.setText("Спасибо");
        donate.performClick();
        waitFor(() -> "Спасибо за поддержку!".equals(ShadowToast.getTextOfLatestToast()));
        // The balances are checked in the server's records rather than on screen: the donor's is
        // now 0 and the author's 800.
        assertEquals("0", server.user("2").get("balance").getAsString());
        assertEquals("800", server.user("3").get("balance").getAsString());
        activity.findViewById(R.id.btnSum1).performClick();
        donate.performClick();
        waitFor(() -> "Недостаточно средств на балансе".equals(ShadowToast.getTextOfLatestToast()));
        // The second donation fails for lack of funds and leaves the chosen sum of 100 in the sum
        // field.
        assertEquals("100", ((EditText) activity.findViewById(R.id.editSum)).getText().toString());
    }

    static View openDonates(ActivityMain activity) throws InterruptedException {
        activity.findViewById(R.id.btnDonates).performClick();
        waitFor(() -> shown(activity) instanceof FragmentDonates && activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        return shown(activity).getView();
    }

    @Test
    public void donatesHistoryTakesOneReply() throws Exception {
        logIn();
        ActivityMain activity = StartTest.startHome();
        openAccountTab(activity, R.id.btnDonates);
        View page = openDonates(activity);
        // received from Пётр with no reply yet; sent to Мария, who replied
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Пётр Ветров", "100", "Спасибо за стихи", "Ответить", "Мария Снегова", "Благодарю!")));
        ((EditText) page.findViewById(R.id.editResponse)).setText("Рада стараться");
        click(page, "Ответить");
        // The reply field is hidden once the reply is accepted; reopening the history shows the
        // reply text with no reply button, so the server kept it.
        waitFor(() -> page.findViewById(R.id.responseView).getVisibility() != View.VISIBLE);
        back(activity);
        texts = texts(openDonates(activity));
        assertTrue(texts.toString(), texts.contains("Рада стараться") && !texts.contains("Ответить"));
    }

    /** Pulls the dialogues down and takes the reply: the list then shows it and no longer refreshes. */
    static void pullDialogues(ActivityMain activity) throws Exception {
        View list = activity.findViewById(R.id.dialoguesRV);
        // Drags down inside the swipe layout; a list shifted down with translationY above 0 shows
        // that the gesture started a refresh.
        drag(activity.findViewById(R.id.swipeRefreshLayout), 10, 50, 10, 50, 400, 50, 400);
        assertTrue("the pull refreshes", list.getTranslationY() > 0);
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the refresh reply is handled, the list slides back to an offset of 0.
        waitFor(() -> list.getTranslationY() == 0);
    }

    @Test
    public void donationsStayAnswerableAfterAReplyAndAScroll() throws Exception {
        // Petr sends twelve donations of 10 each to user 2 first, so the history is long enough
        // for scrolling to reuse row holders.
        JSONObject petr = logInPetr();
        for (int i = 1; i <= 12; i++) {
            post("resource", "payment", "product", "donate", "to_user_id", "2", "amount", "10", "comment", "Ещё " + i,
                    "uid", petr.getString("id"), "token", petr.getString("token"));
        }
        logIn();
        ActivityMain activity = StartTest.startHome();
        openAccountTab(activity, R.id.btnDonates);
        RecyclerView list = openDonates(activity).findViewById(R.id.donatesRV);
        // The first visible row is kept as a view; after scrolling, the RecyclerView may bind this
        // same view to another donation.
        View first = list.getChildAt(0);
        ((EditText) first.findViewById(R.id.editResponse)).setText("Спасибо!");
        click(first, "Ответить");
        waitFor(() -> first.findViewById(R.id.responseView).getVisibility() != View.VISIBLE);
        // scrolling down binds the replied row's holder again, to donations still awaiting a reply
        for (int step = 0; step < 20; step++) {
            // Twenty steps of 150 px scroll 3000 px in all; after each step, every visible reply
            // button must be enabled, whatever state its holder carried from the replied row.
            list.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
            for (View reply : withText(list, "Ответить")) assertTrue(reply.isEnabled());
        }
    }

    @Test
    public void dialoguesRemovedTogetherThenANewOneComes() throws Exception {
        logIn();
        ActivityMain activity = openDialogues(StartTest.startHome());
        RecyclerView list = activity.findViewById(R.id.dialoguesRV);
        // both removals are confirmed before the first is answered
        rowAction(activity, "Пётр Ветров");
        menu(activity, "Удалить диалог");
        rowAction(activity, "Поддержка");
        menu(activity, "Удалить диалог");
        // Finds the confirm buttons of both dialogs by their text, then climbs to the nearest
        // parent that has a click listener, since the text view itself may not take the click.
        for (View remove : withText(activity.getWindow().getDecorView(), "Удалить")) {
            while (!remove.hasOnClickListeners()) remove = (View) remove.getParent();
            remove.performClick();
        }
        answered();
        // the emptied list, once laid out, may ask for page 2: its reply is taken before the pull
        waitFor(() -> list.getAdapter().getItemCount() == 0 && !list.isLayoutRequested());
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        pullDialogues(activity);
        // With every dialogue removed, the refreshed list shows the placeholder.
        waitFor(() -> activity.findViewById(R.id.placeholder).isShown());
        // a new message: the next pull shows its dialogue, and the placeholder goes
        JSONObject petr = logInPetr();
        post("resource", "social", "action", "message", "to_user_id", "2", "text", "Снова я",
                "uid", petr.getString("id"), "token", petr.getString("token"));
        pullDialogues(activity);
        waitFor(() -> texts(list).contains("Пётр Ветров"));
        assertFalse(activity.findViewById(R.id.placeholder).isShown());
    }

    @Test
    public void dialoguesMarkUnreadDeleteRefreshAndOpenProfile() throws Exception {
        logIn();
        ActivityMain activity = openDialogues(StartTest.startHome());
        RecyclerView list = activity.findViewById(R.id.dialoguesRV);
        // Пётр's last message is unread, the support's is read
        assertEquals(Arrays.asList("Пётр Ветров", "Будешь участвовать в конкурсе?"), texts(list.getChildAt(0)).subList(0, 2));
        // The read state is checked through the drawable resource each row's background was
        // created from.
        assertEquals(R.drawable.ripple_blue, shadowOf(list.getChildAt(0).findViewById(R.id.container).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ripple, shadowOf(list.getChildAt(1).findViewById(R.id.container).getBackground()).getCreatedFromResId());
        // a block from the row's menu: the menu then offers to unblock
        rowAction(activity, "Пётр Ветров");
        menu(activity, "Заблокировать");
        rowAction(activity, "Пётр Ветров");
        menu(activity, "Разблокировать");
        rowAction(activity, "Пётр Ветров");
        // Deleting takes two menu steps, the item and then its confirmation, in one call.
        menu(activity, "Удалить диалог", "Удалить");
        waitFor(() -> !texts(list).contains("Пётр Ветров"));
        // the row's removal asks for page 2: its reply is taken before the pull
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        pullDialogues(activity);
        // Waits for the refreshed list to finish layout and to show the support row before
        // checking that Petr's dialogue stayed deleted.
        waitFor(() -> !list.isLayoutRequested() && texts(list).contains("Поддержка"));
        assertFalse(texts(list).contains("Пётр Ветров"));
        rowAction(activity, "Поддержка");
        menu(activity, "Открыть профиль");
        waitFor(() -> shown(activity) instanceof FragmentUser);
        // The support profile opened from the dialogue menu shows its own description.
        assertTrue(texts(shown(activity).getView()).contains("Служба поддержки. Пишите, мы ответим."));
    }
}
