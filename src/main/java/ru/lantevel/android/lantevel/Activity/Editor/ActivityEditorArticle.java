/*
 * A single screen creates or edits an article, a text with a title, category, alignment, publish
 * switch and an optional video. onCreate takes the ids from the saved state or the intent, then
 * init wires the controls and load fills the form from the "editor/article/get" request. save
 * sends the form to "editor/article/set" and takes the returned id, so later saves and the camera
 * screen work on the same article. The camera and video preview screens are started for a result,
 * and onActivityResult reloads the form when either returns OK.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityRhyme;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventArticle;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.Model.Item.ItemArticleAccount;
import ru.lantevel.android.lantevel.Model.Item.ItemCategory;
import ru.lantevel.android.lantevel.Model.Item.ItemVideo;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityEditorArticleBinding;

/**
 * An id of "0" marks an article that the server has not created yet, and load, save and the
 * analytics depend on that value.
 */
public class ActivityEditorArticle extends AppCompatActivity {

    /**
     * The view binding is inflated in onCreate, so every other method may touch views only after
     * that point.
     */
    private ActivityEditorArticleBinding view;

    private FirebaseAnalytics firebaseAnalytics;
    private Config config;
    private User user;
    /**
     * The list is filled by load and read by the category dialog, and it is cleared before each
     * refill so that repeated loads leave no duplicates.
     */
    private ArrayList<ItemCategory> categories = new ArrayList<>();
    private Bundle arguments;
    /**
     * This is replaced by the server id after the first save that succeeds, so a new article is
     * created only once.
     */
    private String articleID = "0";
    private String collectionID = "0";
    /**
     * The value "0" means no category, and it is also what the "Нет категории" action sets.
     */
    private String categoryID = "0";
    /**
     * Alignment codes are "0" for center, "1" for left and "2" for right, matching the cases in
     * setTextAlign and the value sent by save.
     */
    private String textAlign = "0";
    /**
     * This is set only by load when the server returns an article, and the preview button reads it
     * later.
     */
    private ItemVideo video;

    /**
     * Wrap base context with ViewPump
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Save article and collection ids into instance state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The same keys are written that init reads, because on recreation onCreate hands this
        // bundle to init in place of the intent extras. An id received from a save therefore
        // survives rotation or process death.
        outState.putString("article_id", articleID);
        outState.putString("collection_id", collectionID);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handle onBackPressed function
     */
    @Override
    public void onBackPressed() {
        // A subscribed component, such as a nested screen, takes over the back press; only when no
        // one listens does the activity close. The toolbar back button calls finish directly and
        // skips this check.
        if (EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)) {
            EventBus.getDefault().post(new EventBackPressed());
        } else {
            finish();
        }
    }

    /**
     * Fires when activity created and on persistable recreated
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Arguments
         */
        if (savedInstanceState != null) {
            // After recreation the saved bundle holds the current ids, which may be newer than the
            // intent's "0" for a new article.
            arguments = savedInstanceState;
        } else {
            arguments = getIntent().getExtras();
        }

        /*
         * Config
         */
        config = new Config(this);

        /*
         * User
         */
        user = new User(this);
        // The theme is applied before the layout is inflated, so the views resolve their
        // attributes against the user's chosen theme.
        setTheme(user.getTheme());

        /*
         * View
         */
        view = ActivityEditorArticleBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        // The orientation is locked to portrait, which avoids most recreations while the user is
        // editing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /*
         * Data
         */
        init();
        // load must run after init, because init is what reads articleID from the arguments.
        load();
    }

    /**
     * Reload data when a started activity returns OK and re-enable video buttons
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes come here: 1 from the camera screen and 2 from the video preview.
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            // RESULT_OK means a child screen may have changed the video, so the article is fetched
            // again to refresh the preview.
            load();
        }

        // The buttons are re-enabled whatever the result, which undoes the disabling done before
        // the preview screen starts.
        view.btnVideoAdd.setEnabled(true);
        view.btnVideo.setEnabled(true);
    }

    /**
     * Init data
     */
    private void init() {

        /*
         * Firebase analytics
         */
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());

        /*
         * Back button action
         */
        view.back.setOnClickListener(v -> ActivityEditorArticle.this.finish());

        /*
         * Save button action
         */
        view.done.setOnClickListener(v -> save(false));

        /*
         * Add rhyme
         */
        view.rhyme.setOnClickListener(v -> openRhyme());

        /*
         * Article id
         */
        articleID = arguments.getString("article_id");
        // Both keys are read with no default, so the launching intent or the saved state must
        // provide them.
        collectionID = arguments.getString("collection_id");

        /*
         * Video add
         */
        view.btnVideoAdd.setOnClickListener(v -> save(true));

        /*
         * Video remove
         */
        view.btnVideoRemove.setOnClickListener(v -> showDialogVideoRemove());

        /*
         * Buttons
         */
        view.btnCategory.setOnClickListener(v -> showDialogSelectCategory());
        // The buttons are listed left, center, right, but their codes are "1", "0", "2"; center is
        // code "0" and therefore the default.
        view.alignLeft.setOnClickListener(v -> setTextAlign("1"));
        view.alignCenter.setOnClickListener(v -> setTextAlign("0"));
        view.alignRight.setOnClickListener(v -> setTextAlign("2"));

        // A random placeholder is picked once per creation, not on every load.
        setupHintPoem();
    }

    /**
     * Load data by article id
     */
    private void load() {

        // The progress view is shown here and hidden only on the success paths below.
        view.progress.setVisibility(View.VISIBLE);

        API api = new API(this);
        api.resource("editor");
        api.object("article");
        api.action("get");
        api.set("article_id", articleID);

        api.get(response -> {

            try {

                // Categories are parsed before the new-article check, so the category dialog has
                // entries even when there is no article to load.
                JSONArray jsonDataCategories = new JSONObject(response).getJSONObject("data").getJSONArray("categories");

                categories.clear();
                for (int i = 0; i < jsonDataCategories.length(); i++) {
                    categories.add(new ItemCategory(jsonDataCategories.getJSONObject(i)));
                }

                // For a new article the server sends no article object, so loading stops after the
                // categories and the form stays empty.
                if (articleID.equals("0")) {
                    view.progress.setVisibility(View.GONE);
                    view.preloader.setVisibility(View.GONE);
                    return;
                }

                JSONObject jsonDataArticle = new JSONObject(response).getJSONObject("data").getJSONObject("article");

                /*
                 * Verified badge
                 */
                if (jsonDataArticle.getString("verified").equals("1")) {
                    // The verified view is shown only when the field is anything other than "1",
                    // and hidden when it is "1".
                    view.verified.setVisibility(View.GONE);
                } else {
                    view.verified.setVisibility(View.VISIBLE);
                }

                /*
                 * Set fields
                 */
                view.editTitle.setText(jsonDataArticle.getString("title"));
                view.editText.setText(jsonDataArticle.getString("text"));
                view.btnCategory.setText(jsonDataArticle.getString("category_title"));

                // The category id is kept apart from the button label, because save sends only the
                // id.
                categoryID = jsonDataArticle.getString("category_id");

                // The stored alignment code is routed through setTextAlign, so the button
                // highlight and the text gravity update together.
                setTextAlign(jsonDataArticle.getString("text_align"));

                /*
                 * Video
                 */
                video = new ItemVideo(jsonDataArticle.getJSONObject("video"));
                // The preview image and the click handler are attached only when the video status
                // is "1"; otherwise the placeholder remains.
                if (video.getStatus().equals("1")) {

                    // Both caches are bypassed so that a preview replaced on the server after
                    // recording is downloaded fresh and not served from an older copy.
                    Picasso
                            .get()
                            .load(video.getPreview())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(view.videoScreen);

                    // The button is disabled before the preview starts, so a double tap cannot
                    // open two screens; onActivityResult turns it back on.
                    view.btnVideo.setOnClickListener(v -> {

                        /*
                         * Disable video button
                         */
                        view.btnVideo.setEnabled(false);

                        /*
                         * Intent to preview video
                         */
                        Intent videoIntent = new Intent(this, ActivityEditorVideoPreview.class);
                        videoIntent.putExtra("video", video.getData());
                        startActivityForResult(videoIntent, 2);
                    });

                    view.videoPlaceholder.setVisibility(View.GONE);
                    view.videoPreview.setVisibility(View.VISIBLE);
                }

                /*
                 * Status
                 */
                if (jsonDataArticle.getInt("status") == 1) {
                    // Only a status of 1 changes the switch; any other value leaves its current
                    // state.
                    view.editStatus.setChecked(true);
                }

                /*
                 * Category title
                 */
                view.btnCategory.setText(jsonDataArticle.getString("category_title"));

                /*
                 * Stop load and anim
                 */
                view.progress.setVisibility(View.GONE);
                view.preloader.setVisibility(View.GONE);

            } catch (Exception e) {
                // On a parse or network error the stack trace is printed, and the progress and
                // preloader are left visible.
                e.printStackTrace();
            }
        });
    }

    //
    // Article text align
    //

    /**
     * Change text alignment
     */
    private void setTextAlign(String value) {

        // The code is stored first, because save sends textAlign, not the gravity of the text
        // field.
        textAlign = value;

        // All three buttons and their line icons are reset to the neutral colors before one is
        // highlighted, so exactly one selection shows at a time.
        view.alignLeft.setBackgroundColor(config.getAttributeColor(R.attr.colorS2));
        view.alignCenter.setBackgroundColor(config.getAttributeColor(R.attr.colorS2));
        view.alignRight.setBackgroundColor(config.getAttributeColor(R.attr.colorS2));

        view.alignLeftLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorText));
        view.alignLeftLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorText));
        view.alignCenterLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorText));
        view.alignCenterLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorText));
        view.alignRightLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorText));
        view.alignRightLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorText));

        // For example, "1" sets left gravity, gives the left button the accent color and turns its
        // two lines white. An unknown code leaves all buttons neutral and the gravity unchanged.
        switch (textAlign) {
            case "0":

                view.editText.setGravity(Gravity.CENTER_HORIZONTAL);
                view.alignCenter.setBackgroundColor(config.getAttributeColor(R.attr.colorAccent));

                view.alignCenterLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));
                view.alignCenterLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));

                break;
            case "1":

                view.editText.setGravity(Gravity.LEFT);
                view.alignLeft.setBackgroundColor(config.getAttributeColor(R.attr.colorAccent));

                view.alignLeftLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));
                view.alignLeftLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));

                break;
            case "2":

                view.editText.setGravity(Gravity.RIGHT);
                view.alignRight.setBackgroundColor(config.getAttributeColor(R.attr.colorAccent));

                view.alignRightLine1.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));
                view.alignRightLine2.setBackgroundColor(config.getAttributeColor(R.attr.colorWhite));

                break;
        }
    }

    //
    // Category
    //

    /**
     * Category dialog list
     */
    private void showDialogSelectCategory() {

        Dialog dialog = new Dialog(this);
        dialog.setTitle("Выберите категорию");
        dialog.setMessage("Правильно подобранная категория положительно влияет на количество показов произведения");

        for (int i = 0; i < categories.size(); i++) {

            // A parent category becomes a header that cannot be picked, and only child entries get
            // an action.
            if (categories.get(i).isParent()) {
                dialog.addHeader(categories.get(i).getTitle());
                continue;
            }

            // A final copy of the loop index is needed because the click lambda can only capture
            // effectively final values.
            final int index = i;

            dialog
                    .addAction(categories.get(i).getTitle(), Dialog.DEFAULT)
                    .setOnClickListener(v -> {

                        // The choice changes only the local form; the server learns it at the next
                        // save.
                        categoryID = categories.get(index).getID();
                        view.btnCategory.setText(categories.get(index).getTitle());

                        dialog.hide();
                    });
        }

        dialog
                .addAction("Нет категории", Dialog.DESTRUCTIVE)
                .setOnClickListener(v -> {

                    // Clearing the category stores the same "0" that marks no category in the
                    // field's default.
                    categoryID = "0";
                    view.btnCategory.setText("Нет категории");

                    dialog.hide();
                });

        dialog
                .setNegativeButton(getString(R.string.action_cancel))
                .setOnClickListener(v -> dialog.hide());

        dialog.show();
    }

    //
    // Save
    //

    /**
     * Send query to save data
     */
    private void save(boolean openCamera) {

        /*
         * Start progress anim
         */
        view.progress.setVisibility(View.VISIBLE);

        /*
         * Request editor article set and wait response
         */
        API api = new API(this);
        // The whole form is sent on every save, so the server gets the current title, text,
        // category, status, collection and alignment together.
        api.resource("editor");
        api.object("article");
        api.action("set");
        api.set("article_id", articleID);
        api.set("title", String.valueOf(view.editTitle.getText()));
        api.set("text", String.valueOf(view.editText.getText()));
        api.set("category_id", categoryID);
        // The switch is encoded as "1" or "0", matching the status value that load reads back.
        api.set("status", view.editStatus.isChecked() ? "1" : "0");
        api.set("collection_id", collectionID);
        api.set("text_align", textAlign);

        api.get(response -> {
            try {

                /*
                 * Check status
                 */
                JSONObject jsonData = new JSONObject(response).getJSONObject("data");
                // Any status other than "1" is treated as failure: an error toast appears and
                // articleID stays as it was.
                if (!jsonData.getString("status").equals("1")) {
                    Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show();
                    view.progress.setVisibility(View.GONE);
                    return;
                }

                /*
                 * Update article
                 */
                ItemArticleAccount item = new ItemArticleAccount(jsonData.getJSONObject("article"));

                /*
                 * Update article item in user articles collection
                 */
                EventBus.getDefault().post(new EventArticle(articleID, item));

                /*
                 * Log publish event
                 */
                if (articleID.equals("0")) {
                    // The publish event is logged only on the first save of a new article, and
                    // this check has to come before articleID is overwritten below.
                    logEventPublish();
                }

                /*
                 * Article id
                 */
                articleID = item.getID();

                if (openCamera) {
                    // The video button saves first so that a new article has a real id before the
                    // camera screen receives it.
                    openEditorCamera();
                }

                /*
                 * Msg
                 */
                Toast.makeText(this, getString(R.string.action_saved), Toast.LENGTH_LONG).show();
                view.progress.setVisibility(View.GONE);

            } catch (Exception e) {

                e.printStackTrace();
                // Parse errors show the same general error toast as a rejected save, and the
                // progress view is hidden.
                Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show();
                view.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * -> ActivityRhyme
     */
    private void openRhyme() {

        Intent intent = new Intent(this, ActivityRhyme.class);
        startActivity(intent);
    }

    /**
     * -> ActivityEditorCamera
     */
    private void openEditorCamera() {
        Intent intent = new Intent(this, ActivityEditorCamera.class);
        // The camera gets the id from the save that just succeeded and the text as it is in the
        // editor right now.
        intent.putExtra("article_id", articleID);
        intent.putExtra("article_text", String.valueOf(view.editText.getText()));
        // Request code 1 marks the camera screen, and an OK result from it triggers a reload in
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    //
    // Log events
    //

    /**
     * Publish
     */
    private void logEventPublish() {
        // A general account action event and a specific publish event are both logged, neither
        // with parameters.
        firebaseAnalytics.logEvent("account_action", null);
        firebaseAnalytics.logEvent("account_action_publish", null);
    }

    //
    // Video
    //

    /**
     * Remove video modal dialog
     */
    private void showDialogVideoRemove() {

        Dialog dialog = new Dialog(this);
        dialog.setTitle("Удаление видео");
        dialog.setMessage("Вы действительно хотите удалить видео для данного произведения?");

        dialog
                .setNegativeButton(getString(R.string.action_cancel))
                .setOnClickListener(v -> dialog.hide());

        dialog
                .setPositiveButton("Удалить", Dialog.DESTRUCTIVE)
                .setOnClickListener(v -> {
                    // The request is sent before the dialog is hidden, and the view is updated
                    // later when the response arrives.
                    removeVideo();
                    dialog.hide();
                });

        dialog.show();
    }

    /**
     * Remove video query on server
     */
    private void removeVideo() {

        /*
         * Start progress anim
         */
        view.progress.setVisibility(View.VISIBLE);

        /*
         * Request editor article detach_video and wait response
         */
        API api = new API(this);
        api.resource("editor");
        api.object("article");
        api.action("detach_video");
        api.set("article_id", articleID);

        api.get(response -> {
            // The response body is not inspected: any reply switches the view back to the
            // placeholder and hides the progress.
            view.videoPreview.setVisibility(View.GONE);
            view.videoPlaceholder.setVisibility(View.VISIBLE);
            view.progress.setVisibility(View.GONE);
        });
    }

    //
    // Hints
    //

    /**
     * Set random hint
     */
    private void setupHintPoem() {
        // Math.random() is in [0, 1), so the cast gives 0 to 8; for example 0.95 times 9 is 8.55,
        // which becomes 8. The placeholder array must therefore have at least nine entries.
        int r = (int) (Math.random() * 9);
        if(r < 9) {
            view.editText.setHint(getResources().getStringArray(R.array.page_editor_article_edit_text_placeholders)[r]);
        } else {
            view.editText.setHint(getResources().getStringArray(R.array.page_editor_article_edit_text_placeholders)[0]);
        }
    }
}
