/*
 * Robolectric tests of writing an article from the account page, opening it again in the editor,
 * and of the rhyme screen, on a screen 2000dp tall. Activities are started and tapped with the
 * start, tap and settle helpers of AccountTest, and destroyAll after each test ends what they
 * started. newArticle goes from the account page's plus button to a fresh editor, and both tests
 * begin there.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lantevel.android.lantevel.AccountTest.settle;
import static ru.lantevel.android.lantevel.AccountTest.start;
import static ru.lantevel.android.lantevel.AccountTest.tap;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityRhyme;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorArticle;

/** Writing an article from the account page, editing it again, and the rhyme helper. */
@Config(qualifiers = "h2000dp")
public class EditorTest extends ServerTest {

    @After
    public void destroyStarted() {
        AccountTest.destroyAll();
    }

    /**
     * Opens the add menu from the plus button, picks the article item and starts the editor from
     * the intent the account page sent; it returns once the editor's preloader is gone.
     */
    static ActivityEditorArticle newArticle(ActivityMain account) throws InterruptedException {
        account.findViewById(R.id.btnPlus).performClick();
        // Gives the action dialog time to show before its item is tapped by text.
        settle(400);
        tap(account, account.getString(R.string.page_account_dialog_actions_item_article_add));
        // The editor is started for a result, so the intent is taken from the started-for-result
        // queue.
        Intent intent = shadowOf(account).getNextStartedActivityForResult().intent;
        // An article_id of "0" asks the editor for a new article.
        assertEquals("0", intent.getStringExtra("article_id"));
        ActivityEditorArticle editor = start(ActivityEditorArticle.class, intent);
        waitFor(() -> editor.findViewById(R.id.preloader).getVisibility() == View.GONE);
        return editor;
    }

    @Test
    public void newArticleIsPublishedListedAndEditedAgain() throws Exception {
        logIn();
        ActivityMain account = AccountTest.openAccount();
        ActivityEditorArticle editor = newArticle(account);
        // an empty text is refused by the server: the editor says so and stays
        editor.findViewById(R.id.done).performClick();
        // The refusal is shown as a toast with the general error text.
        waitFor(() -> editor.getString(R.string.error_general).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) editor.findViewById(R.id.editTitle)).setText("Снегопад");
        ((EditText) editor.findViewById(R.id.editText)).setText("Снег идёт,\nи город тих.");
        editor.findViewById(R.id.btnCategory).performClick();
        settle(400);
        tap(editor, "О природе");
        // Right alignment and the status switch are set here so that the second editor can be
        // checked for both.
        editor.findViewById(R.id.alignRight).performClick();
        ((SwitchCompat) editor.findViewById(R.id.editStatus)).performClick();
        editor.findViewById(R.id.done).performClick();
        // A saved article is confirmed by the action_saved toast.
        waitFor(() -> editor.getString(R.string.action_saved).equals(ShadowToast.getTextOfLatestToast()));
        settle(100);
        // After saving, the account page's current list shows the new title.
        assertTrue(texts(AccountTest.currentPage(account)).contains("Снегопад"));

        // the title in the account list opens the saved article in the editor
        tap(account, "Снегопад");
        Intent intent = shadowOf(account).getNextStartedActivity();
        // Opening from the list passes the saved article's id instead of "0", so the editor loads
        // an existing article.
        assertFalse("0".equals(intent.getStringExtra("article_id")));
        ActivityEditorArticle again = start(ActivityEditorArticle.class, intent);
        waitFor(() -> again.findViewById(R.id.preloader).getVisibility() == View.GONE);
        assertEquals("Снегопад", ((EditText) again.findViewById(R.id.editTitle)).getText().toString());
        assertEquals("О природе", ((TextView) again.findViewById(R.id.btnCategory)).getText().toString());
        // The mask keeps only the horizontal part of the gravity, which also holds vertical bits,
        // so right alignment compares exactly.
        assertEquals(Gravity.RIGHT, ((EditText) again.findViewById(R.id.editText)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(((SwitchCompat) again.findViewById(R.id.editStatus)).isChecked());
        // saving it again replaces it in the account lists
        ((EditText) again.findViewById(R.id.editTitle)).setText("Метель");
        again.findViewById(R.id.done).performClick();
        waitFor(() -> texts(AccountTest.currentPage(account)).contains("Метель"));
        // The list holds the new title and not the old one, so the saved article was replaced, not
        // added.
        assertFalse(texts(AccountTest.currentPage(account)).contains("Снегопад"));
    }

    @Test
    public void rhymesAreFoundByTheChainAndCopied() throws Exception {
        logIn();
        ActivityEditorArticle editor = newArticle(AccountTest.openAccount());
        editor.findViewById(R.id.rhyme).performClick();
        // The rhyme screen is started from the intent the editor sent.
        ActivityRhyme rhyme = start(ActivityRhyme.class, shadowOf(editor).getNextStartedActivity());
        settle(100);
        // Before any search the screen shows the words people often look up.
        assertTrue(texts(rhyme).contains("ЧАСТО ИЩУТ РИФМУ К СЛОВАМ"));
        assertTrue(texts(rhyme).contains("Тебя"));

        // no word ends like this one: nothing found, and the chain stops
        ((EditText) rhyme.findViewById(R.id.input)).setText("туман");
        rhyme.findViewById(R.id.btnSearch).performClick();
        // An empty search shows the placeholder.
        waitFor(() -> rhyme.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        // The wait gives any further step of the chain time to run, so its section could not
        // appear later unnoticed.
        settle(500);
        assertFalse(texts(rhyme).contains("АССОНАНСЫ"));

        ((EditText) rhyme.findViewById(R.id.input)).setText("ночь");
        rhyme.findViewById(R.id.btnSearch).performClick();
        // A word with rhymes fills both the assonance and the strong-rhyme sections, and the
        // placeholder is hidden.
        waitFor(() -> texts(rhyme).contains("АССОНАНСЫ"));
        assertTrue(texts(rhyme).contains("СИЛЬНЫЕ РИФМЫ"));
        assertEquals(View.GONE, rhyme.findViewById(R.id.placeholder).getVisibility());
        // Tapping a rhyme puts its text into the clipboard.
        tap(rhyme, "прочь");
        ClipboardManager clipboard = (ClipboardManager) rhyme.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("прочь", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
