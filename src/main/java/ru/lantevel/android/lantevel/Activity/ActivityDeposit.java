/*
 * Sets up the top-up form from the intent extras, recomputes the displayed total on each edit of
 * the sum, and on submit sends the amount to the server. It closes with a result only when the
 * response's status is "1". The theme comes from the stored user settings and is applied before
 * the layout is inflated, so the views pick it up.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityDepositBinding;

/**
 * Dialog-themed screen for topping up the balance. The bonus (a percentage, "0" for none) and its
 * deadline come from the intent extras. The payment goes through the server's payment resource,
 * and on success the new balance returns to the caller as the "balance" extra.
 */
public class ActivityDeposit extends AppCompatActivity {

    private ActivityDepositBinding view;

    private User user;

    /**
     * Percentage as text; "0" hides the bonus line and adds nothing to the total.
     */
    private String bonus = "0";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = new User(this);
        setTheme(user.getThemeDialog());
        view = ActivityDepositBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    private void init() {
        if (getIntent().hasExtra("deposit_bonus")) bonus = getIntent().getStringExtra("deposit_bonus");
        // Without the extra the bonus stays "0", and the offer line is hidden.
        if (bonus.equals("0")) {
            view.depositAction.setVisibility(View.GONE);
        } else {
            view.depositAction.setText(getString(R.string.page_deposit_bonus) + " " + bonus + "% " + getString(R.string.page_deposit_bonus_deadline) + " " + getIntent().getStringExtra("deposit_bonus_deadline"));
        }
        view.btnClose.setOnClickListener(v -> finish());
        // The preset buttons only fill the field; the text watcher then refreshes the total.
        view.btnSum1.setOnClickListener(v -> view.editSum.setText("100"));
        view.btnSum2.setOnClickListener(v -> view.editSum.setText("500"));
        view.btnSum3.setOnClickListener(v -> view.editSum.setText("1000"));
        view.editSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        view.btnDeposit.setOnClickListener(v -> checkout());
        // Draws the total once for the initial field content, because the watcher reacts only to
        // later edits.
        showTotal();
    }

    /** The sum with the bonus added, in whole roubles. */
    private void showTotal() {
        String sum = String.valueOf(view.editSum.getText());
        long amount = sum.isEmpty() ? 0 : Long.parseLong(sum);
        // Integer division truncates the bonus part: 150 at 10% gives 150 + 1500 / 100 = 165, and
        // 155 gives 155 + 15 = 170.
        view.depositTotal.setText(getString(R.string.page_deposit_total) + " " + (amount + amount * Long.parseLong(bonus) / 100) + " ₽");
    }

    private void checkout() {
        String amount = String.valueOf(view.editSum.getText());
        // Blocks an empty or zero sum before any request is built.
        if (amount.length() == 0 || Long.parseLong(amount) == 0) {
            Toast.makeText(this, getString(R.string.page_donate_checkout_error_sum_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // Disabled while the request is pending so that repeated taps do not send more payments;
        // the callback turns it back on.
        view.btnDeposit.setEnabled(false);
        API api = new API(this);
        api.resource("payment");
        api.product("deposit");
        api.set("amount", amount);
        api.get(response -> {
            view.btnDeposit.setEnabled(true);
            try {
                // A malformed body or a missing field throws here and is only logged, which leaves
                // the form open.
                JSONObject data = new JSONObject(response).getJSONObject("data");
                if (data.getString("status").equals("1")) {
                    Intent result = new Intent();
                    result.putExtra("balance", data.getString("balance"));
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    Toast.makeText(this, data.getString("error"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
