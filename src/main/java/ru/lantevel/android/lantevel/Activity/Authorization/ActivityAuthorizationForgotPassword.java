/*
 * Resets a forgotten password by phone or by email, each in two steps: request a code, then send
 * that code with a new password. Two tabs switch between the phone and email panels. The chosen
 * mode is held in `verification`, saved with the instance state, and read back in onCreate from
 * either the saved bundle or the launching intent's extras, so a caller has to supply the
 * "verification" extra. Each step first checks its input locally, then dims and disables its
 * button and sends a request through API. A successful code request reveals the step-2 fields. A
 * successful reset stores the returned user data, sets RESULT_OK and closes the screen. Any
 * failure shows a dialog and re-enables the button.
 */
package ru.lantevel.android.lantevel.Activity.Authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityAuthorizationForgotPasswordBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class ActivityAuthorizationForgotPassword extends AppCompatActivity {

    private ActivityAuthorizationForgotPasswordBinding view;
    private Config config;
    private User user;
    /**
     * Holds "phone" or "email". The initial value is always replaced in onCreate by the value read
     * from `arguments`, and switchTab keeps it current afterwards.
     */
    private String verification = "phone";
    /**
     * Either the restored instance state or the launching intent's extras. It is only read once,
     * to get "verification".
     */
    private Bundle arguments;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so that layout inflation in this activity goes
        // through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the active tab so that, after the activity is recreated, onCreate reads it from
        // savedInstanceState and shows the same panel.
        outState.putString("verification", verification);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // If some component has subscribed to EventBackPressed, the back press is handed to it as
        // an event and the screen stays open. Otherwise the activity simply finishes.
        if (EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)) {
            EventBus.getDefault().post(new EventBackPressed());
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent. A recreated screen therefore reopens the
        // tab the user last chose, not the tab the caller asked for.
        if (savedInstanceState != null) {
            this.arguments = savedInstanceState;
        } else {
            this.arguments = getIntent().getExtras();
        }
        config = new Config(this);
        user = new User(this);
        // The theme has to be set before the binding is inflated, or the views would not pick up
        // the user's theme.
        setTheme(user.getTheme());
        view = ActivityAuthorizationForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        view.back.setOnClickListener(view -> {
            finish();
        });

        // Both selecting and reselecting a tab call switchTab, so tapping the current tab again
        // reapplies its panel visibility.
        view.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }
        });

        TabDefaultBinding tab1View = TabDefaultBinding.inflate(getLayoutInflater());
        tab1View.title.setText(getString(R.string.page_authorization_tab_phone).toUpperCase());

        TabDefaultBinding tab2View = TabDefaultBinding.inflate(getLayoutInflater());
        tab2View.title.setText(getString(R.string.page_authorization_tab_email).toUpperCase());

        // The layout must already declare at least two tabs, because getTabAt(0) and getTabAt(1)
        // are dereferenced without a check.
        view.tabs.getTabAt(0).setCustomView(tab1View.getRoot());
        view.tabs.getTabAt(1).setCustomView(tab2View.getRoot());

        // "phone" selects tab 0 and the phone panel; any other value selects tab 1 and the email
        // panel. Visibility is set here directly rather than left to the tab listener.
        verification = this.arguments.getString("verification");
        if (verification.equals("phone")) {
            view.tabs.getTabAt(0).select();
            view.forgotPhoneView.setVisibility(View.VISIBLE);
            view.forgotEmailView.setVisibility(View.GONE);
        } else {
            view.tabs.getTabAt(1).select();
            view.forgotPhoneView.setVisibility(View.GONE);
            view.forgotEmailView.setVisibility(View.VISIBLE);
        }

        view.forgotPhoneSendCodeButton.setOnClickListener(view -> {forgotPhoneSendCode();});
        view.forgotPhoneSaveButton.setOnClickListener(view -> {forgotPhoneSave();});
        view.forgotEmailSendCodeButton.setOnClickListener(view -> {forgotEmailSendCode();});
        view.forgotEmailSaveButton.setOnClickListener(view -> {forgotEmailSave();});
    }

    /**
     * Position 0 means phone and every other position means email. Updating `verification` here is
     * what makes onSaveInstanceState store the tab the user actually picked.
     */
    private void switchTab(int target) {
        if (target == 0) {
            verification = "phone";
            view.forgotPhoneView.setVisibility(View.VISIBLE);
            view.forgotEmailView.setVisibility(View.GONE);
        } else {
            verification = "email";
            view.forgotPhoneView.setVisibility(View.GONE);
            view.forgotEmailView.setVisibility(View.VISIBLE);
        }
    }

    private void forgotPhoneSendCode() {
        // Strips every non-digit from the spinner's label. For example, "+44 UK" becomes "44".
        final String phoneCountryCode = view.forgotPhoneCodeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", "");
        final String phone = String.valueOf(view.forgotPhonePhoneEdit.getText());

        // The only local phone check is a length of at least five characters. Letters or other
        // symbols are passed on to the server unchanged.
        if (phone.length() < 5) {
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }

        // The button is dimmed and disabled while the request runs, which blocks repeat sends. It
        // is restored when the server reports a status other than 1 or a reply that cannot be
        // parsed.
        view.forgotPhoneSendCodeButton.setAlpha(0.5f);
        view.forgotPhoneSendCodeButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("forgot_phone_send_code");
        api.set("phone_country_code", phoneCountryCode);
        api.set("phone", phone);
        // The reply must be a JSON object holding a "data" object with an integer "status".
        // Malformed text or a missing key throws and ends up in the catch below.
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        if (data.getInt("status") == 1) {
                            // On success the send button is hidden and left disabled, so a code
                            // cannot be requested again from this panel; only step 2 remains
                            // usable.
                            view.forgotPhoneStep2View.setVisibility(View.VISIBLE);
                            view.forgotPhoneSendCodeButton.setVisibility(View.GONE);
                        } else {
                            showErrorDialog(data.getString("error"));
                            view.forgotPhoneSendCodeButton.setAlpha(1f);
                            view.forgotPhoneSendCodeButton.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        view.forgotPhoneSendCodeButton.setAlpha(1f);
                        view.forgotPhoneSendCodeButton.setEnabled(true);
                    }
                });
    }

    /**
     * Reads the phone and country code again from the step-1 fields. If they were edited after the
     * code was sent, the edited values are what gets submitted with the code.
     */
    private void forgotPhoneSave() {
        final String phoneCountryCode = view.forgotPhoneCodeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", "");
        final String phone = String.valueOf(view.forgotPhonePhoneEdit.getText());
        final String code = String.valueOf(view.forgotPhoneCodeEdit.getText());
        final String password1 = String.valueOf(view.forgotPhonePassword1Edit.getText());
        final String password2 = String.valueOf(view.forgotPhonePassword2Edit.getText());

        if (phone.length() < 5) {
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }
        // Checks run in this order: phone length, then a code of exactly four characters, then a
        // password of 6 to 24 characters inclusive, then that both password fields match. For
        // example, a 25-character password is rejected before the match check is reached.
        if (code.length() != 4) {
            showErrorDialog(getString(R.string.page_authorization_error_login_code));
            return;
        }
        if (password1.length() < 6 || password1.length() > 24) {
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }
        if (!password1.equals(password2)) {
            showErrorDialog(getString(R.string.page_authorization_error_login_passwords_disagree));
            return;
        }

        view.forgotPhoneSaveButton.setAlpha(0.5f);
        view.forgotPhoneSaveButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("reset_password_phone");
        // Sends the same fixed device_type value that the login requests send.
        api.set("device_type", "2");
        api.set("phone_country_code", phoneCountryCode);
        api.set("phone", phone);
        api.set("code", code);
        api.set("password", password1);
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        // Only a login_status of 1 counts as success here. The returned data is
                        // stored through user.set, and RESULT_OK lets the login screen that
                        // started this one close as well.
                        if (data.getInt("login_status") == 1) {
                            this.user.set(data);
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
                        } else {
                            showErrorDialog(data.getString("error"));
                            view.forgotPhoneSaveButton.setAlpha(1f);
                            view.forgotPhoneSaveButton.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        view.forgotPhoneSaveButton.setAlpha(1f);
                        view.forgotPhoneSaveButton.setEnabled(true);
                    }
                });
    }

    /**
     * Step 1 of the email flow. It mirrors forgotPhoneSendCode, but the only local check is
     * isValidEmail.
     */
    private void forgotEmailSendCode() {
        final String email = String.valueOf(view.forgotEmailEmailEdit.getText());

        if (!isValidEmail(email)) {
            showErrorDialog(getString(R.string.page_authorization_error_login_email));
            return;
        }

        view.forgotEmailSendCodeButton.setAlpha(0.5f);
        view.forgotEmailSendCodeButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("forgot_email_send_code");
        api.set("email", email);
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        if (data.getInt("status") == 1) {
                            // As in the phone flow, a successful reply hides the send button for
                            // good and reveals the code and password fields.
                            view.forgotEmailStep2View.setVisibility(View.VISIBLE);
                            view.forgotEmailSendCodeButton.setVisibility(View.GONE);
                        } else {
                            showErrorDialog(data.getString("error"));
                            view.forgotEmailSendCodeButton.setAlpha(1f);
                            view.forgotEmailSendCodeButton.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        view.forgotEmailSendCodeButton.setAlpha(1f);
                        view.forgotEmailSendCodeButton.setEnabled(true);
                    }
                });
    }

    /**
     * Re-reads the address from the step-1 field. Its checks follow the same order and limits as
     * forgotPhoneSave, with isValidEmail in place of the phone-length check.
     */
    private void forgotEmailSave() {
        final String email = String.valueOf(view.forgotEmailEmailEdit.getText());
        final String code = String.valueOf(view.forgotEmailCodeEdit.getText());
        final String password1 = String.valueOf(view.forgotEmailPassword1Edit.getText());
        final String password2 = String.valueOf(view.forgotEmailPassword2Edit.getText());

        if (!isValidEmail(email)) {
            showErrorDialog(getString(R.string.page_authorization_error_login_email));
            return;
        }
        if (code.length() != 4) {
            showErrorDialog(getString(R.string.page_authorization_error_login_code));
            return;
        }
        if (password1.length() < 6 || password1.length() > 24) {
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }
        if (!password1.equals(password2)) {
            showErrorDialog(getString(R.string.page_authorization_error_login_passwords_disagree));
            return;
        }

        view.forgotEmailSaveButton.setAlpha(0.5f);
        view.forgotEmailSaveButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("reset_password_email");
        api.set("device_type", "2");
        api.set("email", email);
        api.set("code", code);
        api.set("password", password1);
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        // Any login_status other than 1 is treated as a failure, which shows the
                        // server's "error" text.
                        if (data.getInt("login_status") == 1) {
                            this.user.set(data);
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
                        } else {
                            showErrorDialog(data.getString("error"));
                            view.forgotEmailSaveButton.setAlpha(1f);
                            view.forgotEmailSaveButton.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        view.forgotEmailSaveButton.setAlpha(1f);
                        view.forgotEmailSaveButton.setEnabled(true);
                    }
                });

    }

    /**
     * Builds a new Dialog on every call; its single OK button only hides it.
     */
    private void showErrorDialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(text);
        dialog.setNegativeButton(getString(R.string.action_ok)).setOnClickListener(view -> {
            dialog.hide();
        });
        dialog.show();
    }

    private boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
