/*
 * Shows a paid offer screen and runs a purchase from it. load asks the server's loader for a
 * PagePromo, scoped to an article when one was passed in or to the profile otherwise, and builds
 * one tappable row per payment method. Tapping a row records its index in pos and calls checkout,
 * which requests payment for that method's product. On success it reports the purchase to Firebase
 * Analytics and AppMetrica, returns the new balance to the caller with RESULT_OK and closes.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Model.Item.ItemPromoMethod;
import ru.lantevel.android.lantevel.Model.Page.PagePromo;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityPromoBinding;
import ru.lantevel.android.lantevel.databinding.ItemPromoMethodBinding;

public class ActivityPromo extends AppCompatActivity {

    private Config config;
    private User user;
    ActivityPromoBinding view;
    private PagePromo pagePromo;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * These stay "profile" and "0" unless init finds an article_id extra; articleID is sent with
     * both the page request and the payment request.
     */
    private String component = "profile";
    private String articleID = "0";
    /**
     * Index into pagePromo's methods of the last tapped row; checkout reads it, so it must be set
     * before that call.
     */
    private int pos = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new Config(this);
        user = new User(this);
        // The dialog theme has to be applied before the binding is inflated, or the layout would
        // be built with the previous theme.
        setTheme(user.getThemeDialog());

        view = ActivityPromoBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());

        init();
        // init must run first, because load reads component and articleID, which init may change.
        load();
    }

    public void init() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());

        if(getIntent().hasExtra("article_id")) {
            component = "article";
            articleID = getIntent().getStringExtra("article_id");
        }

        view.btnClose.setOnClickListener(v -> {
            finish();
        });

        view.btnOferta.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://verses.example/legal/oferta/"));
            startActivity(intent);
        });
    }

    private void load() {
        API api = new API(this);
        api.resource("loader");
        api.model("PagePromo");
        api.component(component);
        api.set("article_id", articleID);
        // The callback fills the page, and the preloader stays visible until it runs.
        api.get(response -> {
            pagePromo = new PagePromo(response);

            if(pagePromo.isAction()) {
                view.action.setText(pagePromo.getAction());
                view.action.setVisibility(View.VISIBLE);
            }

            if(pagePromo.isMethods()) {
                for(int i = 0; i < pagePromo.getMethods().size(); i++) {
                    ItemPromoMethod promoMethod = pagePromo.getMethods().get(i);
                    ItemPromoMethodBinding promoMethodBinding = ItemPromoMethodBinding.inflate(getLayoutInflater());
                    promoMethodBinding.title.setText(promoMethod.getTitle());
                    promoMethodBinding.description.setText(promoMethod.getDescription());
                    // Amount and currency are joined as plain text with no space between them.
                    promoMethodBinding.price.setText(promoMethod.getPrice() + promoMethod.getCurrency());
                    if(promoMethod.isPriceOld()) {
                        promoMethodBinding.priceOld.setText(promoMethod.getPriceOld() + promoMethod.getCurrency());
                        // OR-ing the flag adds the strike-through while keeping the flags already
                        // set on the view.
                        promoMethodBinding.priceOld.setPaintFlags(promoMethodBinding.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    else {
                        promoMethodBinding.priceOld.setVisibility(View.GONE);
                    }
                    // A per-iteration copy of i is needed because the lambda can only capture an
                    // effectively final value.
                    int position = i;
                    promoMethodBinding.getRoot().setOnClickListener(v -> {
                        pos = position;
                        checkout();
                    });
                    view.methods.addView(promoMethodBinding.getRoot());
                }
            }

            view.preloader.setVisibility(View.GONE);
        });
    }

    private void checkout() {
        API api = new API(this);
        api.resource("payment");
        api.product(pagePromo.getMethods().get(pos).getProduct());
        api.set("article_id", articleID);
        // Methods are read again through pos here, so every value logged belongs to the row that
        // was tapped.
        api.get(response -> {
            try {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                // status is compared as the string "1"; any other value shows the server's error
                // text and keeps the screen open.
                if(data.getString("status").equals("1")) {
                    Bundle bundle = new Bundle();
                    // Double.parseDouble throws on a price that is not a number; the catch below
                    // then only prints the trace, so no toast is shown and the screen stays open.
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(pagePromo.getMethods().get(pos).getPrice()));
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(pagePromo.getMethods().get(pos).getPrice()));
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "RUB");
                    firebaseAnalytics.logEvent("payment", null);
                    firebaseAnalytics.logEvent("payment_promo", null);
                    // Only this event carries the price bundle; the two generic events above are
                    // logged with none.
                    firebaseAnalytics.logEvent(pagePromo.getMethods().get(pos).getEvent(), bundle);

                    Map<String,Object> event = new HashMap<>();
                    event.put("amount", pagePromo.getMethods().get(pos).getPrice());
                    YandexMetrica.reportEvent("payment", new HashMap<>());
                    YandexMetrica.reportEvent("payment_promo", new HashMap<>());
                    YandexMetrica.reportEvent(pagePromo.getMethods().get(pos).getEvent(), event);

                    toast(getString(R.string.page_promo_checkout_payment_success));
                    Intent intent = new Intent();
                    intent.putExtra("balance", data.getString("balance"));
                    // The caller gets the updated balance as the "balance" extra of the result.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast(data.getString("error"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

}
