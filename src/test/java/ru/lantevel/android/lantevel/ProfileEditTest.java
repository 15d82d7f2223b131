/*
 * Drives the profile editor end to end against a local server. Each test logs user 2 in, then
 * opens ActivityEditorAccount either from the account page menu or directly, and changes fields,
 * the photo or the phone. It then checks both what the screens show and what the server stored.
 * Child screens such as the photo editor and the phone change are never started on their own. The
 * tests take each started intent from the shadow, build that activity themselves and hand its
 * result back with receiveResult, so every step runs in the order written.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationChangePhone;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorAccount;
import ru.lantevel.android.lantevel.Activity.Editor.ActivityEditorPhoto;
import ru.lantevel.android.lantevel.Core.User;

/** Edit the profile, change its photo and the phone against the stand-in server. */
public class ProfileEditTest extends ServerTest {

    /** The profile editor as the account page's menu starts it, with the form loaded. */
    private ActivityEditorAccount editor(Intent intent) throws Exception {
        // setup() runs create, start and resume. Waiting for the preloader to hide lets later
        // reads see the loaded form, and waitFor fails the test after about 10 s if it never
        // hides.
        ActivityEditorAccount editor = Robolectric.buildActivity(ActivityEditorAccount.class, intent).setup().get();
        waitFor(() -> !editor.findViewById(R.id.preloader).isShown());
        return editor;
    }

    private ActivityEditorAccount editor() throws Exception {
        // The session has to be stored before the activity is built, because the editor starts
        // right after.
        logIn();
        return editor(new Intent(RuntimeEnvironment.getApplication(), ActivityEditorAccount.class));
    }

    @Test
    public void accountPageEditsProfile() throws Exception {
        logIn();
        ActivityMain main = StartTest.startHome();
        main.findViewById(R.id.fragmentAccount).performClick();
        // The account data arrives asynchronously, so the null check covers the moment before the
        // fragment's views exist.
        waitFor(() -> main.findViewById(R.id.userName) != null && text(main, R.id.userName).equals("Анна Лирова"));
        main.findViewById(R.id.btnMenu).performClick();
        main.findViewById(R.id.btnEditAccount).performClick();
        // This intent is kept and reused later, both for receiveResult on the account page and to
        // build a second editor.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityEditorAccount editor = editor(intent);
        // These are user 2's stored values: the birthday shows as day.month.year and the phone as
        // plus, country code, space, number.
        assertEquals("07.05.1990", text(editor, R.id.btnBirthday));
        assertEquals("+7 9001234567", text(editor, R.id.labelPhone));
        assertFalse(((CompoundButton) editor.findViewById(R.id.switchAdult)).isChecked());

        ((EditText) editor.findViewById(R.id.editName)).setText("А");
        // A one-letter name already gets the empty-name toast, and the same editor is used for the
        // rest of the test.
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(editor.getString(R.string.page_editor_account_error_empty_name), ShadowToast.getTextOfLatestToast());

        ((CompoundButton) editor.findViewById(R.id.switchAdult)).setChecked(true);
        // Switching 18+ on opens a confirmation dialog inside the activity window, which is why
        // texts(editor) finds its message and why its positive button is found on the editor.
        assertTrue(texts(editor).contains(editor.getString(R.string.page_editor_account_adult_message)));
        editor.findViewById(R.id.dialogBtnPositive).performClick();
        editor.findViewById(R.id.btnBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so updateDate(1991, 1, 3) picks 3 February 1991,
        // which the server later holds as 1991-2-3 without zero padding.
        picker.updateDate(1991, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        editor.findViewById(R.id.btnRemovePaymentMethod).performClick();
        // The button hides once the removal is done; this removal is why the last joined field
        // below is empty.
        waitFor(() -> !editor.findViewById(R.id.btnRemovePaymentMethod).isShown());

        ((EditText) editor.findViewById(R.id.editName)).setText("Анна Новая");
        ((EditText) editor.findViewById(R.id.editAbout)).setText("О себе");
        editor.findViewById(R.id.btnSave).performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        JsonObject stored = server.user("2");
        // The five stored fields are joined with | so one assertion shows them all: adult is 1
        // from the switch and payment_method_id is empty from the removal.
        assertEquals("Анна Новая|О себе|1991-2-3|1|", stored.get("name").getAsString() + "|" + stored.get("about").getAsString()
                + "|" + stored.get("birthday").getAsString() + "|" + stored.get("adult").getAsString() + "|"
                + stored.get("payment_method_id").getAsString());

        // No waitFor follows, so the new name must already be on the page by the time
        // receiveResult returns.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("Анна Новая", text(main, R.id.userName));

        // the stored 18+ setting shows again and an untouched save keeps it
        ActivityEditorAccount again = editor(intent);
        // A fresh editor built from the same intent must show the stored 18+ value.
        assertTrue(((CompoundButton) again.findViewById(R.id.switchAdult)).isChecked());
        again.findViewById(R.id.btnSave).performClick();
        waitFor(again::isFinishing);
        // Saving without touching the switch must leave adult at 1 on the server.
        assertEquals("1", server.user("2").get("adult").getAsString());
    }

    @Test
    public void photoIsCroppedSquareAndSaved() throws Exception {
        ActivityEditorAccount editor = editor();
        // The photo is read before anything changes, so the end can prove that saving replaced it.
        String before = new User(editor).getPhoto();
        editor.findViewById(R.id.editPhoto).performClick();
        Intent photoIntent = shadowOf(editor).getNextStartedActivity();
        ActivityEditorPhoto photo = Robolectric.buildActivity(ActivityEditorPhoto.class, photoIntent).setup().get();

        // A 200×100 PNG gives a wide image whose square crop should take the shorter side,
        // 100×100.
        File image = new File(editor.getFilesDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo editor started its own image pick during setup; answering that pick with the
        // file URI drives the crop with no UI.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // The cropped file comes back as a Uri extra named path.
        File cropped = new File(((Uri) shadowOf(photo).getResultIntent().getParcelableExtra("path")).getPath());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());

        shadowOf(editor).receiveResult(photoIntent, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        // Once the account editor has taken the crop, the cropped file must no longer exist.
        assertFalse(cropped.exists());
        // a reply that is not the API's JSON: the progress goes and an error shows
        garbled(true);
        // With the API pointed at a server that answers 502 with HTML, saving must toast the
        // general error and hide the progress view.
        editor.findViewById(R.id.btnSave).performClick();
        waitFor(() -> editor.getString(R.string.error_general).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.findViewById(R.id.progress).isShown());
        garbled(false);
        // Back on the real server, the same editor must save successfully, so the failed attempt
        // has to leave the form usable.
        editor.findViewById(R.id.btnSave).performClick();
        waitFor(editor::isFinishing);
        String after = new User(editor).getPhoto();
        // The photo stored in User must change and must equal the photo field the server now holds
        // for user 2.
        assertFalse(after.equals(before));
        assertEquals(after, server.user("2").get("photo").getAsString());
    }

    @Test
    public void phoneChangesWithServerCode() throws Exception {
        ActivityEditorAccount editor = editor();
        editor.findViewById(R.id.btnEditPhone).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        ActivityAuthorizationChangePhone change = Robolectric.buildActivity(ActivityAuthorizationChangePhone.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.phoneEdit)).setText("9005550022");
        // The first press sends the number, and the code field appears only after the server
        // replies.
        change.findViewById(R.id.btnAction).performClick();
        waitFor(() -> change.findViewById(R.id.codeEdit).isShown());

        ((EditText) change.findViewById(R.id.codeEdit)).setText("abcd");
        change.findViewById(R.id.btnAction).performClick();
        // A wrong code keeps the screen open and shows the server's error text.
        waitFor(() -> texts(change).contains("Неверный код"));
        ((EditText) change.findViewById(R.id.codeEdit)).setText(server.lastCode("7 9005550022"));
        // lastCode looks up the code the server issued, keyed as country code, space, number.
        change.findViewById(R.id.btnAction).performClick();
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        // The editor shows the new phone with plus and country code, while the server stores it
        // without the code.
        assertEquals("+7 9005550022", text(editor, R.id.labelPhone));
        assertEquals("9005550022", server.user("2").get("phone").getAsString());
    }
}
