package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationForgotPassword;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationRegister;
import ru.lantevel.android.lantevel.Core.User;

/** Log in, register and reset the password against the stand-in server. */
public class AuthorizationTest extends ServerTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Builds the activity the given one started last, from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued, so a test can peek first to keep the same intent for
        // receiveResult and then call next with it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void finishedOk(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        // The activity must also have set RESULT_OK; finishing alone is not enough.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void accountPageLogsInByEmailAndPhone() throws Exception {
        ActivityMain main = StartTest.startHome();
        // The account tab of a logged-out user shows the accountNotAuth block, which contains the
        // login button.
        openAccountTab(main, R.id.accountNotAuth);
        main.findViewById(R.id.accountLogin).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        ActivityAuthorizationLogin login = next(main, ActivityAuthorizationLogin.class);

        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(1).select();
        type(login, R.id.loginEmailEmailEdit, "poet@example.com");
        type(login, R.id.loginEmailPasswordEdit, "wrong-password");
        login.findViewById(R.id.loginEmailLoginButton).performClick();
        // A wrong password is refused by the server, and the screen shows its message.
        waitFor(() -> texts(login).contains("Неверный логин или пароль"));
        // a reply that is not the API's JSON: an error, and the buttons can be tapped again
        garbled(true);
        login.findViewById(R.id.loginEmailLoginButton).performClick();
        waitFor(() -> texts(login).contains(login.getString(R.string.error_general)));
        // The button is enabled again after the failed request, so the user can retry.
        assertTrue(login.findViewById(R.id.loginEmailLoginButton).isEnabled());

        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(0).select();
        type(login, R.id.loginPhonePhoneEdit, "9001234567");
        type(login, R.id.loginPhonePasswordEdit, "12345");
        login.findViewById(R.id.loginPhoneLoginButton).performClick();
        // The check comes right after the tap, with no wait, so the password "12345" is rejected
        // on the device before any request is made.
        assertTrue(texts(login).contains(login.getString(R.string.page_authorization_error_login_password)));
        type(login, R.id.loginPhonePasswordEdit, "secret1");
        login.findViewById(R.id.loginPhoneLoginButton).performClick();
        // There are two error_general texts: the one left on the email tab and the new one on the
        // phone tab.
        waitFor(() -> texts(login).stream().filter(login.getString(R.string.error_general)::equals).count() == 2);
        assertTrue(login.findViewById(R.id.loginPhoneLoginButton).isEnabled());
        garbled(false);
        login.findViewById(R.id.loginPhoneLoginButton).performClick();
        finishedOk(login);
        // A successful login stores user 2 in the shared User settings.
        assertEquals("2", new User(main).getID());

        // The login result is handed to the main activity as if the login screen had returned, and
        // the account page then shows the user's name.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> texts(main).contains("Анна Лирова"));
    }

    @Test
    public void registerByPhoneWithServerCodeLogsIn() throws Exception {
        // The login screen is built on its own, without the main activity.
        ActivityAuthorizationLogin login = Robolectric.buildActivity(ActivityAuthorizationLogin.class).setup().get();
        login.findViewById(R.id.loginPhoneRegisterButton).performClick();
        Intent intent = shadowOf(login).peekNextStartedActivity();
        ActivityAuthorizationRegister register = next(login, ActivityAuthorizationRegister.class);

        type(register, R.id.registerPhonePhoneEdit, "9005550011");
        register.findViewById(R.id.registerPhoneSendCodeButton).performClick();
        // The second step, with the code, name and password fields, appears only after the server
        // has sent a code.
        waitFor(() -> register.findViewById(R.id.registerPhoneStep2View).isShown());
        // The code is read from the server under the country code, a space and the phone number.
        type(register, R.id.registerPhoneCodeEdit, server.lastCode("7 9005550011"));
        type(register, R.id.registerPhoneNameEdit, "Новый Поэт");
        type(register, R.id.registerPhonePassword1Edit, "newpass1");
        type(register, R.id.registerPhonePassword2Edit, "newpass1");
        register.findViewById(R.id.registerPhoneButton).performClick();
        finishedOk(register);
        User user = new User(register);
        assertEquals("Новый Поэт", user.getName());
        // The token stored on the device must be the one the server issued for the new user.
        assertEquals(user.getToken(), server.user(user.getID()).get("token").getAsString());

        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        // An OK result from registration finishes the login screen too.
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordByEmailLogsInAndDropsOldPassword() throws Exception {
        ActivityAuthorizationLogin login = Robolectric.buildActivity(ActivityAuthorizationLogin.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(1).select();
        login.findViewById(R.id.loginEmailForgotButton).performClick();
        ActivityAuthorizationForgotPassword forgot = next(login, ActivityAuthorizationForgotPassword.class);

        // Coming from the email tab, the reset screen shows its email form.
        assertTrue(forgot.findViewById(R.id.forgotEmailView).isShown());
        type(forgot, R.id.forgotEmailEmailEdit, "poet@example.com");
        forgot.findViewById(R.id.forgotEmailSendCodeButton).performClick();
        waitFor(() -> forgot.findViewById(R.id.forgotEmailStep2View).isShown());
        type(forgot, R.id.forgotEmailCodeEdit, server.lastCode("poet@example.com"));
        type(forgot, R.id.forgotEmailPassword1Edit, "newpass1");
        type(forgot, R.id.forgotEmailPassword2Edit, "newpass1");
        forgot.findViewById(R.id.forgotEmailSaveButton).performClick();
        finishedOk(forgot);
        // Saving the new password also logs the user in as user 2.
        assertEquals("2", new User(forgot).getID());

        // login_status is 0 for the old password and 1 for the new one, so the reset replaced the
        // password.
        assertEquals(0, loginStatus("secret1"));
        assertEquals(1, loginStatus("newpass1"));
    }

    private int loginStatus(String password) throws Exception {
        // Logs in as a guest, with uid 0 and an empty token.
        return post("resource", "authorization", "action", "login_email", "email", "poet@example.com", "password", password,
                "uid", "0", "token", "").getInt("login_status");
    }
}
