/*
 * Opens the page given by the "url" extra in an in-app WebView under a header showing the "title"
 * extra, locked to portrait; both values are saved with the instance state so a recreated activity
 * reloads the same page.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.databinding.ActivityWebBinding;

public class ActivityWeb extends AppCompatActivity {

    private ActivityWebBinding view;

    public User user;

    private String title = "";
    /**
     * Filled in init and written back by onSaveInstanceState.
     */
    private String url = "";

    private Bundle arguments;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("title", title);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Bundle
        if(savedInstanceState != null) {
            // After recreation the saved bundle replaces the intent extras, since
            // onSaveInstanceState wrote the same two keys.
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }

        //User
        user = new User(this);

        //Set theme
        setTheme(user.getTheme());

        //Set view
        view = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());

        //Only portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        init();
    }

    private void init()
    {
        // Either key may be absent from the bundle, in which case getString returns null.
        title = arguments.getString("title");
        url = arguments.getString("url");

        view.pageTitle.setText(title);

        view.back.setOnClickListener(v -> {
            finish();
        });

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        view.webView.setWebViewClient(new WebViewClient());
        view.webView.getSettings().setJavaScriptEnabled(true);
        view.webView.loadUrl(url);
    }

}
