/*
 * Changes the account's phone number in two steps on one screen. While step is 1 the action button
 * calls sendCode, which sends the country code and number to the server; a status of 1 moves step
 * to 2, shows the code field and relabels the button. From then on the button calls changePhone,
 * which sends the number again with the entered code and, on status 1, returns the confirmed phone
 * to the caller with RESULT_OK. Each request disables the button until its response is handled,
 * and failures show an error dialog.
 */
package ru.lantevel.android.lantevel.Activity.Authorization;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityAuthorizationChangePhoneBinding;

public class ActivityAuthorizationChangePhone extends AppCompatActivity {

    private Config config;
    private User user;
    private ActivityAuthorizationChangePhoneBinding view;

    /**
     * Stays 1 until the server accepts the code request, then 2; nothing on this screen sets it
     * back to 1.
     */
    private int step = 1;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // When another component subscribes to EventBackPressed, the back press is handed to it
        // and the activity stays open; otherwise the screen just closes.
        if(EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)) {
            EventBus.getDefault().post(new EventBackPressed());
        }
        else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = new Config(this);
        user = new User(this);

        //Set theme
        setTheme(user.getTheme());

        //Set view
        view = ActivityAuthorizationChangePhoneBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());

        init();
    }

    private void init()
    {
        //Only portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        config = new Config(this);
        user = new User(this);

        view.back.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // Hidden until sendCode succeeds, because the code is only entered in the second step.
        view.codeEdit.setVisibility(View.GONE);
        view.btnAction.setOnClickListener(view -> {
            if(step == 1)
                sendCode();
            else
                changePhone();
        });
    }

    private void sendCode()
    {
        // Numbers shorter than five characters are rejected before any request is made.
        if(view.phoneEdit.length() < 5)
        {
            showErrorDialog(getString(R.string.page_authorization_error_login_phone));
            return;
        }

        showProgress();

        API api = new API(this);
        api.resource("authorization");
        api.action("register_phone_send_code");
        // Non-digits are stripped from the selected item, so an entry such as "+7" is sent as "7".
        api.set("phone_country_code", view.codeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", ""));
        api.set("phone", String.valueOf(view.phoneEdit.getText()));
        api.get(response -> {
            try {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                Log.d("RESPONSE", "is " + response);
                // Any other status shows the server's "error" text and leaves step at 1, so the
                // next tap requests a code again.
                if(data.getInt("status") == 1) {
                    step = 2;

                    view.btnAction.setText(getText(R.string.page_authorization_change_phone_change));
                    view.codeEdit.setVisibility(View.VISIBLE);
                }
                else {
                    showErrorDialog(data.getString("error"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
            }

            // Reached after the success, server error and exception paths alike, re-enabling the
            // button.
            hideProgress();
        });
    }

    /**
     * Reads phone and country code from the fields again, so the request uses their current
     * contents rather than the values sent in step one.
     */
    private void changePhone()
    {
        showProgress();

        API api = new API(this);
        api.resource("authorization");
        api.action("change_phone");
        api.set("phone_country_code", view.codeSpinner.getSelectedItem().toString().replaceAll("[^\\d]", ""));
        api.set("phone", String.valueOf(view.phoneEdit.getText()));
        api.set("code", String.valueOf(view.codeEdit.getText()));
        api.get(response -> {
            try {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                if(data.getInt("status") == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("phone", data.getString("phone"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    showErrorDialog(data.getString("error"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                showErrorDialog(getString(R.string.error_general));
            }

            hideProgress();
        });
    }

    //Progress
    private void showProgress() {
        // Half transparency plus disabling keeps the button from starting a second request while
        // one is pending.
        view.btnAction.setAlpha(0.50f);
        view.btnAction.setEnabled(false);
    }
    private void hideProgress() {
        view.btnAction.setAlpha(1f);
        view.btnAction.setEnabled(true);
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

}
