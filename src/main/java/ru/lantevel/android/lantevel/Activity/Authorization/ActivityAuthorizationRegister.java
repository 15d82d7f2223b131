/*
 * Runs a two-step sign-up screen. A tab bar switches between a phone form and an email form. Each
 * form first asks the server to send a verification code, then submits that code with a name and
 * password to register. The `verification` field records which form is showing: onCreate reads it
 * from the saved state or the launch extras, and onSaveInstanceState writes it back, so a
 * recreated screen reopens on the same tab. Each request disables its button until the reply
 * arrives, and each failure shows its message through showErrorDialog. A successful registration
 * passes the returned JSON to User, sets RESULT_OK and closes the screen.
 */
package ru.lantevel.android.lantevel.Activity.Authorization;

import android.content.Context;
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
import ru.lantevel.android.lantevel.databinding.ActivityAuthorizationRegisterBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class ActivityAuthorizationRegister extends AppCompatActivity {
    private ActivityAuthorizationRegisterBinding view;
    private User user;
    private Cache cache;
    private Config config;
    /**
     * Holds either the saved instance state or the launch extras, whichever onCreate picked; only
     * its "verification" key is read.
     */
    private Bundle arguments;
    /**
     * Either "phone" or "email". onCreate overwrites this initial value from arguments, and
     * switchTab rewrites it on every tab change.
     */
    private String verification = "phone";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // When any subscriber listens for EventBackPressed, the back press is handed to it and the
        // screen stays open; the activity finishes only when nobody listens.
        if(EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)){
            EventBus.getDefault().post(new EventBackPressed());
        }else{
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Storing the active tab lets onCreate restore it when the activity is recreated; the key
        // is the same one read from the launch extras.
        outState.putString("verification", verification);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the launch extras, so a tab the user picked later is not reverted
        // to the one requested at launch.
        if(savedInstanceState != null){
            arguments = savedInstanceState;
        }else{
            arguments = getIntent().getExtras();
        }

        config = new Config(this);
        user = new User(this);
        // The theme must be set before the layout is inflated, or the views would not use it.
        setTheme(user.getTheme());

        view = ActivityAuthorizationRegisterBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Closing here sets no result, so the caller receives the default RESULT_CANCELED.
        view.back.setOnClickListener(view -> finish());

        view.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                switchTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab){}
            @Override
            public void onTabReselected(TabLayout.Tab tab){
                // Calling select() on tab 0 in onCreate, while tab 0 is already the default
                // selection, arrives here rather than in onTabSelected, so reselection must also
                // run switchTab.
                switchTab(tab.getPosition());
            }
        });

        TabDefaultBinding tabViewPhone = TabDefaultBinding.inflate(getLayoutInflater());
        tabViewPhone.title.setText(getString(R.string.page_authorization_tab_phone).toUpperCase());

        TabDefaultBinding tabViewEmail = TabDefaultBinding.inflate(getLayoutInflater());
        tabViewEmail.title.setText(getString(R.string.page_authorization_tab_email).toUpperCase());

        // Index 0 is the phone tab and index 1 the email tab. switchTab and the code below rely on
        // this order.
        view.tabs.getTabAt(0).setCustomView(tabViewPhone.getRoot());
        view.tabs.getTabAt(1).setCustomView(tabViewEmail.getRoot());

        verification = arguments.getString("verification");

        // Any value other than "phone" opens the email form. Because the listener is already
        // attached, select() also runs switchTab, which repeats these visibility changes.
        if(verification.equals("phone")){
            view.tabs.getTabAt(0).select();

            view.registerPhoneView.setVisibility(View.VISIBLE);
            view.registerEmailView.setVisibility(View.GONE);
        }else{
            view.tabs.getTabAt(1).select();

            view.registerPhoneView.setVisibility(View.GONE);
            view.registerEmailView.setVisibility(View.VISIBLE);
        }

        view.registerPhoneSendCodeButton.setOnClickListener(view -> registerPhoneSendCode());
        view.registerPhoneButton.setOnClickListener(view -> registerPhone());

        view.registerEmailSendCodeButton.setOnClickListener(view -> registerEmailSendCode());
        view.registerEmailButton.setOnClickListener(view -> registerEmail());
    }

    /**
     * Событие изменения таба
     */
    private void switchTab(int id){
        // Any position other than 0 counts as email; for example, position 1 sets verification to
        // "email" and shows only the email form.
        if(id == 0){
            verification = "phone";

            view.registerPhoneView.setVisibility(View.VISIBLE);
            view.registerEmailView.setVisibility(View.GONE);
        }else{
            verification = "email";

            view.registerPhoneView.setVisibility(View.GONE);
            view.registerEmailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Отправка кода для верефикации номера телефона
     */
    private void registerPhoneSendCode(){
        // Only the digits of the spinner item are kept, so an item reading "+7 (RU)" is sent as
        // "7".
        String phoneCountryCode = view.registerPhoneCodeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", "");
        String phone = String.valueOf(view.registerPhonePhoneEdit.getText());

        // Only the length is checked locally, so any text of five or more characters is sent.
        if(phone.length() < 5){
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }

        // The button is dimmed and disabled while the request runs, so the code is not requested
        // twice. It is re-enabled when the server returns an error status or a reply that cannot
        // be parsed.
        view.registerPhoneSendCodeButton.setAlpha(0.5f);
        view.registerPhoneSendCodeButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("register_phone_send_code");
        api.set("phone_country_code", phoneCountryCode);
        api.set("phone", phone);
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");

                // On success the second-step view appears and the send button is hidden. Nothing
                // on this screen shows the button again.
                if(json.getInt("status") == 1){
                    view.registerPhoneStep2View.setVisibility(View.VISIBLE);
                    view.registerPhoneSendCodeButton.setVisibility(View.GONE);
                }else{
                    // The dialog text is the server's own "error" field.
                    showErrorDialog(json.getString("error"));

                    view.registerPhoneSendCodeButton.setAlpha(1);
                    view.registerPhoneSendCodeButton.setEnabled(true);
                }
            }catch(Exception e){
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
                view.registerPhoneSendCodeButton.setAlpha(1);
                view.registerPhoneSendCodeButton.setEnabled(true);
            }
        });
    }

    /**
     * Регистрация по номеру телеофона
     */
    private void registerPhone(){
        // The country code and phone are read again instead of reusing the send-code values, so
        // edits made after requesting the code are what gets submitted.
        String phoneCountryCode = view.registerPhoneCodeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", "");
        String phone = String.valueOf(view.registerPhonePhoneEdit.getText());
        String code = String.valueOf(view.registerPhoneCodeEdit.getText());
        String name = String.valueOf(view.registerPhoneNameEdit.getText());
        String password1 = String.valueOf(view.registerPhonePassword1Edit.getText());
        String password2 = String.valueOf(view.registerPhonePassword2Edit.getText());

        // The checks run in order, and only the first failing rule's message is shown; for
        // example, a bad code with a short name reports only the code.
        if(phone.length() < 5){
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }

        // The code must be exactly four characters: "123" and "12345" both fail.
        if(code.length() != 4){
            showErrorDialog(getString(R.string.page_authorization_error_login_code));
            return;
        }

        if(name.length() < 2){
            showErrorDialog(getString(R.string.page_authorization_error_login_name));
            return;
        }

        // Lengths 6 to 24 inclusive pass. Only password1 is length-checked, because the next rule
        // requires password2 to equal it.
        if(password1.length() < 6 || password1.length() > 24){
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }

        if(!password1.equals(password2)){
            showErrorDialog(getString(R.string.page_authorization_error_login_passwords_disagree));
            return;
        }

        view.registerPhoneButton.setAlpha(0.5f);
        view.registerPhoneButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("register_phone");
        api.set("device_type", "2");
        api.set("phone_country_code", phoneCountryCode);
        api.set("phone", phone);
        api.set("code", code);
        api.set("name", name);
        api.set("password", password1);
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");

                // Registration reports success in "login_status", not in the "status" field the
                // send-code reply uses.
                if(json.getInt("login_status") == 1){
                    // User receives the whole data object before the screen reports RESULT_OK and
                    // closes.
                    user.set(json);

                    setResult(RESULT_OK);
                    finish();
                }else{
                    showErrorDialog(json.getString("error"));

                    view.registerPhoneButton.setAlpha(1);
                    view.registerPhoneButton.setEnabled(true);
                }
            }catch(Exception e){
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
                view.registerPhoneButton.setAlpha(1);
                view.registerPhoneButton.setEnabled(true);
            }
        });
    }

    /**
     * Отправка кода для верефикации электронной поты
     */
    private void registerEmailSendCode(){
        String email = String.valueOf(view.registerEmailEmailEdit.getText());

        // This pattern check is the only local validation before the code request is sent.
        if(!isValidEmail(email)){
            showErrorDialog(getString(R.string.page_authorization_error_login_email));
            return;
        }

        view.registerEmailSendCodeButton.setAlpha(0.5f);
        view.registerEmailSendCodeButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("register_email_send_code");
        api.set("email", email);
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");

                if(json.getInt("status") == 1){
                    // Mirrors the phone flow: the second step appears and the send button
                    // disappears for good.
                    view.registerEmailStep2View.setVisibility(View.VISIBLE);
                    view.registerEmailSendCodeButton.setVisibility(View.GONE);
                }else{
                    showErrorDialog(json.getString("error"));

                    view.registerEmailSendCodeButton.setAlpha(1);
                    view.registerEmailSendCodeButton.setEnabled(true);
                }
            }catch(Exception e){
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
                view.registerEmailSendCodeButton.setAlpha(1);
                view.registerEmailSendCodeButton.setEnabled(true);
            }
        });
    }

    /**
     * Регистрация по электронной почте
     */
    private void registerEmail(){
        // The email is read again here, so an address edited after the code was sent is what gets
        // registered.
        String email = String.valueOf(view.registerEmailEmailEdit.getText());
        String code = String.valueOf(view.registerEmailCodeEdit.getText());
        String name = String.valueOf(view.registerEmailNameEdit.getText());
        String password1 = String.valueOf(view.registerEmailPassword1Edit.getText());
        String password2 = String.valueOf(view.registerEmailPassword2Edit.getText());

        if(!isValidEmail(email)){
            showErrorDialog(getString(R.string.page_authorization_error_login_email));
            return;
        }

        // The code, name and password rules are the same as in registerPhone, checked in the same
        // order.
        if(code.length() != 4){
            showErrorDialog(getString(R.string.page_authorization_error_login_code));
            return;
        }

        if(name.length() < 2){
            showErrorDialog(getString(R.string.page_authorization_error_login_name));
            return;
        }

        if(password1.length() < 6 || password1.length() > 24){
            showErrorDialog(getString(R.string.page_authorization_error_login_password));
            return;
        }

        if(!password1.equals(password2)){
            showErrorDialog(getString(R.string.page_authorization_error_login_passwords_disagree));
            return;
        }

        view.registerEmailButton.setAlpha(0.5f);
        view.registerEmailButton.setEnabled(false);

        API api = new API(this);
        api.resource("authorization");
        api.action("register_email");
        api.set("device_type", "2");
        api.set("email", email);
        api.set("code", code);
        api.set("name", name);
        api.set("password", password1);
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");

                // Success is judged by "login_status", as in registerPhone.
                if(json.getInt("login_status") == 1){
                    user.set(json);

                    setResult(RESULT_OK);
                    finish();
                }else{
                    showErrorDialog(json.getString("error"));

                    view.registerEmailButton.setAlpha(1);
                    view.registerEmailButton.setEnabled(true);
                }
            }catch(Exception e){
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
                view.registerEmailButton.setAlpha(1);
                view.registerEmailButton.setEnabled(true);
            }
        });
    }

    /**
     * Показать диалог с ошибкой
     */
    private void showErrorDialog(String error){
        // A new Dialog is built on each call, and its single button only hides it.
        Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(error);

        dialog.setNegativeButton(getString(R.string.action_ok)).setOnClickListener(view -> dialog.hide());

        dialog.show();
    }

    /**
     * Валидация электронной почты
     */
    private boolean isValidEmail(String email){
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
