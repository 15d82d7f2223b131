/*
 * Shows a dialog-themed form for sending a donation to another user, whose id, name and photo
 * arrive in the intent extras or, after recreation, in the saved state. onCreate picks that
 * bundle, and init copies the three values into fields, fills the header and wires the buttons.
 * checkout validates the amount and comment, sends a "payment"/"donate" request through API, and
 * handles the JSON reply in a callback. A successful reply logs analytics events to Firebase and
 * Yandex Metrica, clears the form and shows a toast. Every other outcome shows a toast and
 * re-enables the button.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityDonateBinding;

public class ActivityDonate extends AppCompatActivity {

    /**
     * Holds the saved-state bundle when one exists and the intent extras otherwise; init reads
     * user_id, user_name and user_photo from it either way.
     */
    private Bundle arguments;
    private ActivityDonateBinding view;

    private FirebaseAnalytics firebaseAnalytics;

    private Config config;
    private User user;

    /**
     * These defaults are overwritten in init with the bundle values, which may be null if a key is
     * absent.
     */
    private String userID = "0";
    private String userPhoto = "";
    private String userName = "";
    private String amount = "0";
    private String comment = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Saves only the recipient under the same keys onCreate reads back, so a recreated screen
     * still targets the same user.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("user_id", userID);
        outState.putString("user_name", userName);
        outState.putString("user_photo", userPhoto);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }
        config = new Config(this);
        user = new User(this);
        // The dialog theme is set before the layout is inflated so that the inflated views pick it
        // up.
        setTheme(user.getThemeDialog());
        view = ActivityDonateBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    private void init() {
        // The Firebase instance is kept in a field because the checkout callback logs events
        // through it later.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        userID = arguments.getString("user_id");
        userName = arguments.getString("user_name");
        userPhoto = arguments.getString("user_photo");
        view.btnClose.setOnClickListener(v -> finish());
        view.authorName.setText(config.getUserNameSpannable(userName));
        Picasso.get().load(userPhoto).into(view.authorPhoto);
        // The presets only fill the sum field, so the user can still edit the value before
        // pressing donate.
        view.btnSum1.setOnClickListener(v -> setSum("100"));
        view.btnSum2.setOnClickListener(v -> setSum("500"));
        view.btnSum3.setOnClickListener(v -> setSum("1000"));
        view.btnDonate.setOnClickListener(v -> checkout());
    }

    private void setSum(String sum) {
        view.editSum.setText(sum);
    }

    private void clearForm() {
        view.editSum.setText("");
        view.editComment.setText("");
    }

    /**
     * Reads both inputs as strings and checks them before any request is sent. The server reply
     * decides success or failure.
     */
    private void checkout() {
        amount = String.valueOf(view.editSum.getText());
        comment = String.valueOf(view.editComment.getText());
        // An empty field or exactly "0" is rejected; other strings such as "100" pass, because the
        // text is not parsed here.
        if (amount.length() == 0 || amount.equals("0")) {
            toast(getString(R.string.page_donate_checkout_error_sum_empty));
        } else {
            // A 255-character comment passes and one of 256 is rejected.
            if (comment.length() > 255) {
                toast(getString(R.string.page_donate_checkout_error_comment_length));
            } else {
                // The button stays disabled until a response arrives. It is re-enabled after a
                // success, an error status or a reply that cannot be parsed.
                disableButton();
                API api = new API(this);
                api.resource("payment");
                api.product("donate");
                api.set("to_user_id", userID);
                api.set("amount", amount);
                api.set("comment", comment);
                api.get(response -> {
                    try {
                        JSONObject response_data = new JSONObject(response).getJSONObject("data");
                        // The status is compared as the string "1"; any other value counts as a
                        // failure and its "error" text is shown.
                        if (response_data.getString("status").equals("1")) {
                            Bundle bundle = new Bundle();
                            // Value and price both carry the donated amount, with quantity 1 and
                            // currency RUB. For an amount of "500" both are 500.0.
                            bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amount));
                            bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(amount));
                            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "RUB");
                            // A generic "payment" event with no parameters is logged, followed by
                            // a "payment_donate" event carrying the details. Yandex Metrica
                            // receives the same pair.
                            firebaseAnalytics.logEvent("payment", null);
                            firebaseAnalytics.logEvent("payment_donate", bundle);
                            Map<String, Object> yamet_empty = new HashMap<>();
                            Map<String, Object> yamet_data = new HashMap<>();
                            yamet_data.put("amount", amount);
                            YandexMetrica.reportEvent("payment", yamet_empty);
                            YandexMetrica.reportEvent("payment_donate", yamet_data);
                            clearForm();
                            toast(getString(R.string.page_donate_checkout_payment_success));
                        } else {
                            toast(response_data.getString("error"));
                        }
                        enableButton();
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast(getString(R.string.error_general));
                        enableButton();
                    }
                });
            }
        }
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Dims the button to half opacity and disables it. enableButton reverses both changes.
     */
    private void disableButton() {
        view.btnDonate.setAlpha(0.5f);
        view.btnDonate.setEnabled(false);
    }

    private void enableButton() {
        view.btnDonate.setAlpha(1.0f);
        view.btnDonate.setEnabled(true);
    }

}
