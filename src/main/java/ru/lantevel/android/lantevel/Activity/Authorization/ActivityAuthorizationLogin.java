/*
 * Login screen with a phone tab and an email tab. Each tab checks its input, disables its login
 * button, and posts a login request that carries the cached referrer. On success it stores the
 * returned user data and finishes with RESULT_OK. The register and forgot-password buttons start
 * other authorization screens with a "verification" extra matching the tab. onActivityResult
 * finishes this screen whenever such a child returns RESULT_OK, so a completed registration or
 * reset also closes login.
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
import ru.lantevel.android.lantevel.Core.Cache;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityAuthorizationLoginBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class ActivityAuthorizationLogin extends AppCompatActivity {

    private ActivityAuthorizationLoginBinding view;
    private Cache cache;
    private Config config;
    private User user;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * The same back-press routing as the password-reset screen: an EventBackPressed subscriber
     * gets the event, and otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)) {
            EventBus.getDefault().post(new EventBackPressed());
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = new Cache(this);
        config = new Config(this);
        user = new User(this);
        setTheme(user.getTheme());
        view = ActivityAuthorizationLoginBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    /**
     * The request code is ignored. Any child that returns RESULT_OK, whether registration (1) or
     * reset (2), passes that result up and closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            this.setResult(resultCode);
            this.finish();
        }
    }

    /**
     * Panel visibility only changes through switchTab. Until a tab event arrives, which panel is
     * shown depends on the layout, because no tab state is restored on recreation.
     */
    private void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Replaces the Config and User made in onCreate with new instances; the theme was already
        // taken from the earlier User.
        config = new Config(this);
        user = new User(this);

        view.back.setOnClickListener(view -> {
            finish();
        });

        // Reselecting a tab calls switchTab too, so the visible panel always matches the tapped
        // tab.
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

        view.tabs.getTabAt(0).setCustomView(tab1View.getRoot());
        view.tabs.getTabAt(1).setCustomView(tab2View.getRoot());

        view.loginPhoneLoginButton.setOnClickListener(view -> {loginPhone();});
        view.loginPhoneRegisterButton.setOnClickListener(view -> {loginPhoneRegister();});
        view.loginPhoneForgotButton.setOnClickListener(view -> {loginPhoneForgot();});
        view.loginEmailLoginButton.setOnClickListener(view -> {loginEmail();});
        view.loginEmailRegisterButton.setOnClickListener(view -> {loginEmailRegister();});
        view.loginEmailForgotButton.setOnClickListener(view -> {loginEmailForgot();});
    }

    private void switchTab(int target) {
        if (target == 0) {
            view.loginPhoneView.setVisibility(View.VISIBLE);
            view.loginEmailView.setVisibility(View.GONE);
        } else {
            view.loginPhoneView.setVisibility(View.GONE);
            view.loginEmailView.setVisibility(View.VISIBLE);
        }
    }

    private void loginPhone() {
        // Keeps only the digits of the spinner label, as the reset screen does.
        final String phone_country_code = view.loginPhoneCodeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", "");
        final String phone = String.valueOf(view.loginPhonePhoneEdit.getText());
        final String password = String.valueOf(view.loginPhonePasswordEdit.getText());

        // Uses the same limits as the reset screen: a phone of at least five characters and a
        // password of 6 to 24 characters.
        if (phone.length() < 5) {
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }
        if (password.length() < 6 || password.length() > 24) {
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }

        // The button stays disabled until the server replies. It is re-enabled when login_status
        // is 0 or the reply cannot be parsed.
        disableLoginPhoneLoginButton();

        API api = new API(this);
        api.resource("authorization");
        api.action("login_phone");
        api.set("device_type", "2");
        api.set("phone_country_code", phone_country_code);
        api.set("phone", phone);
        api.set("password", password);
        // Sends whatever the cache holds under "referrer" with each login attempt, from both tabs.
        api.set("referrer", cache.get("referrer"));
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        // Only a login_status of 0 is treated as a failure. Any other value, not
                        // just 1, is taken as success and the data is stored. The reset screen
                        // instead requires exactly 1.
                        if (data.getInt("login_status") == 0) {
                            showErrorDialog(data.getString("error"));
                            enableLoginPhoneLoginButton();
                        } else {
                            this.user.set(data);
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        enableLoginPhoneLoginButton();
                    }
                });
    }

    /**
     * Request code 1 marks registration, but onActivityResult does not tell it apart from 2.
     */
    private void loginPhoneRegister() {
        Intent intent = new Intent(this, ActivityAuthorizationRegister.class);
        intent.putExtra("verification", "phone");
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the reset screen on its phone tab. That screen throws when it reads "verification" if
     * this extra is missing.
     */
    private void loginPhoneForgot() {
        Intent intent = new Intent(this, ActivityAuthorizationForgotPassword.class);
        intent.putExtra("verification", "phone");
        startActivityForResult(intent, 2);
    }

    private void loginEmail() {
        final String email = String.valueOf(view.loginEmailEmailEdit.getText());
        final String password = String.valueOf(view.loginEmailPasswordEdit.getText());

        if (!isValidEmail(email)) {
            showErrorDialog(getString(R.string.page_authorization_error_login_email));
            return;
        }
        if (password.length() < 6 || password.length() > 24) {
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }
        disableLoginEmailLoginButton();

        API api = new API(this);
        api.resource("authorization");
        api.action("login_email");
        api.set("device_type", "2");
        // Reads the edit fields again instead of using the locals checked above, so the text sent
        // is whatever the fields hold at this moment.
        api.set("email", String.valueOf(view.loginEmailEmailEdit.getText()));
        api.set("password", String.valueOf(view.loginEmailPasswordEdit.getText()));
        api.set("referrer", cache.get("referrer"));
        api.get(result -> {
                    try {
                        JSONObject json = new JSONObject(result);
                        final JSONObject data = json.getJSONObject("data");
                        if (data.getInt("login_status") == 0) {
                            showErrorDialog(data.getString("error"));
                            enableLoginEmailLoginButton();
                        } else {
                            this.user.set(data);
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showErrorDialog(getString(R.string.error_general));
                        enableLoginEmailLoginButton();
                    }
                });
    }

    private void loginEmailRegister() {
        Intent intent = new Intent(this, ActivityAuthorizationRegister.class);
        intent.putExtra("verification", "email");
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the reset screen on its email tab with request code 2.
     */
    private void loginEmailForgot() {
        Intent intent = new Intent(this, ActivityAuthorizationForgotPassword.class);
        intent.putExtra("verification", "email");
        startActivityForResult(intent, 2);
    }

    /**
     * The enable and disable helpers are paired per tab, toggling both alpha and the enabled
     * state. The greyed look therefore always matches whether the button accepts taps.
     */
    private void enableLoginPhoneLoginButton() {
        view.loginPhoneLoginButton.setAlpha(1f);
        view.loginPhoneLoginButton.setEnabled(true);
    }

    private void disableLoginPhoneLoginButton() {
        view.loginPhoneLoginButton.setAlpha(0.5f);
        view.loginPhoneLoginButton.setEnabled(false);
    }

    private void enableLoginEmailLoginButton() {
        view.loginEmailLoginButton.setAlpha(1f);
        view.loginEmailLoginButton.setEnabled(true);
    }

    private void disableLoginEmailLoginButton() {
        view.loginEmailLoginButton.setAlpha(0.5f);
        view.loginEmailLoginButton.setEnabled(false);
    }

    private void showErrorDialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(text);
        dialog.setNegativeButton(getString(R.string.action_ok)).setOnClickListener(view -> {
            dialog.hide();
        });
        dialog.show();
    }

    /**
     * The pattern is identical to the reset screen's isValidEmail. Keeping the two the same means
     * an address accepted here is also accepted when resetting a password.
     */
    private boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
