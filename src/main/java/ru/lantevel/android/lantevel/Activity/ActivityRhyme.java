/*
 * Finds rhymes for a typed word and lists them in a three-column grid. Before any search the grid
 * holds a heading and the popular words from PageRhymes. A search first asks the server for the
 * "std" type and, only if that returns rhymes, chains "asn", "dsn" and "ang" requests, each
 * started from the previous response, with PageRhymes taking every result into the same adapter.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Model.Item.ItemRhyme;
import ru.lantevel.android.lantevel.Model.Page.PageRhymes;
import ru.lantevel.android.lantevel.databinding.ActivityRhymeBinding;

public class ActivityRhyme extends AppCompatActivity {

    Config config;
    User user;
    ActivityRhymeBinding view;

    PageRhymes pageRhymes;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new Config(this);
        user = new User(this);
        setTheme(user.getTheme());
        view = ActivityRhymeBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    private void init() {
        pageRhymes = new PageRhymes(this);

        view.back.setOnClickListener(v -> {
            finish();
        });

        view.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false leaves the default handling of the Done key in place after the search
        // starts.
        view.input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Config.hideKeyboard(this);
                loadRhyme(String.valueOf(view.input.getText()), "std");
            }
            return false;
        });

        view.btnSearch.setOnClickListener(v -> {
            Config.hideKeyboard(this);
            loadRhyme(String.valueOf(view.input.getText()), "std");
        });

        view.btnReload.setOnClickListener(v -> {
            Config.hideKeyboard(this);
            loadRhyme(String.valueOf(view.input.getText()), "std");
        });

        // With one cell per item, the heading and the two blank entries fill the first row, so the
        // popular words start on the second.
        pageRhymes.getRhymes().add(new ItemRhyme("ЧАСТО ИЩУТ РИФМУ К СЛОВАМ", ""));

        pageRhymes.getRhymes().add(new ItemRhyme("", ""));
        pageRhymes.getRhymes().add(new ItemRhyme("", ""));
        for(int i = 0; i < pageRhymes.getRhymePopular().length; i++) {
            pageRhymes.getRhymes().add(new ItemRhyme("", pageRhymes.getRhymePopular()[i]));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        view.rhymesRV.setLayoutManager(layoutManager);
        view.rhymesRV.setAdapter(pageRhymes.getAdapterRhymes());
    }

    private void loadRhyme(String value, String type) {
        // Cleared on every call so a placeholder from an earlier empty search does not stay over
        // new results.
        view.placeholder.setVisibility(View.GONE);

        // Empty input stops here with a toast and sends no request.
        if(value.length() == 0) {
            Toast.makeText(ActivityRhyme.this, "Введите слово", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the first request of a chain shows the progress bar; the follow-up types load
        // quietly.
        if(type.equals("std"))
            view.progress.setVisibility(View.VISIBLE);

        API api = new API(this);
        api.resource("loader");
        api.model("PageRhyme");
        api.component("default");
        api.set("word", value);
        api.set("type", type);
        api.get(response -> {
            // The response and its type go to PageRhymes, and the adapter is refreshed after every
            // step of the chain.
            pageRhymes.load(response, type);
            pageRhymes.notifyDataSetChanged();

            if(pageRhymes.getRhymes().size() == 0 && type.equals("std"))
                view.placeholder.setVisibility(View.VISIBLE);

            // The chain runs std, asn, dsn, ang and stops after ang, which matches none of these
            // checks; an empty std result ends it at once.
            if(type.equals("std") && pageRhymes.getRhymes().size() > 0)
                loadRhyme(value, "asn");

            if(type.equals("asn"))
                loadRhyme(value, "dsn");

            if(type.equals("dsn"))
                loadRhyme(value, "ang");

            // Runs after each step, so the bar is hidden as soon as the std response arrives.
            view.progress.setVisibility(View.GONE);
        });
    }

}
