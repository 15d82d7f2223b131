/*
 * Runs a chat with one user: it pages through message history, pulls newer messages, sends new
 * ones and shows the other user's activity status. Every message list operation goes through a
 * PageMessages instance, which also backs the RecyclerView adapter and holds the loading flags.
 * History loads in init and again when scrolling reaches the oldest item. New messages are fetched
 * by a timer between onStart and onStop, and when an EventBus message event arrives for this
 * chat's user. A separate Handler loop between onResume and onPause polls the user's online state,
 * last visit and read mark every 5 seconds.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventMessage;
import ru.lantevel.android.lantevel.Model.Item.ItemMessage;
import ru.lantevel.android.lantevel.Model.Page.PageMessages;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityMessagesBinding;

public class ActivityMessages extends AppCompatActivity {

    /**
     * Holds the saved state when the activity is recreated and the intent extras otherwise;
     * onCreate reads the three user keys from it.
     */
    private Bundle arguments;
    public ActivityMessagesBinding view;
    private PageMessages pageMessages;

    private Timer timer;

    public Config config;
    public User user;

    /**
     * Identifies the other chat participant. It is used in every request, in EventBus filtering
     * and in setDialogActive.
     */
    private String userID;
    private String userName;
    private String userPhoto;

    /**
     * Set to the current time in whole seconds before each status request; replies carrying any
     * other id are ignored.
     */
    private long userActiveRequestID = 0;
    /**
     * While false, updateUserActive does not schedule its next run, which ends the polling chain.
     */
    private boolean isUpdateUserActive = true;
    /**
     * The no-argument Handler is created with the activity on the main thread, so posted runs and
     * their view updates happen there.
     */
    private final Handler userActiveHandler = new Handler();
    private final Runnable userActiveUpdate = this::updateUserActive;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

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
        userID = arguments.getString("user_id");
        userName = arguments.getString("user_name");
        userPhoto = arguments.getString("user_photo");
        setTheme(user.getTheme());
        view = ActivityMessagesBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Polls for new messages every 5 s after a first 5 s delay. TimerTask runs off the main
        // thread, hence runOnUiThread. onStop cancels the timer, so every start makes a new one.
        timer = new Timer();
        timer.schedule(new AdditionRefreshTask(), 5000, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The timer is cancelled here and replaced in onStart, so polling runs only while the
        // activity is visible.
        timer.cancel();
        if (user != null) {
            // Clears the active dialog marker that init set to this chat's userID.
            user.setDialogActive("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startUpdateUserActive();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the status polling while the screen is not in the foreground, and onResume
        // restarts it.
        stopUpdateUserActive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Only a new message whose data equals this chat's userID triggers a fetch. Events for other
        // chats are dropped.
        if (event.getTarget() == EventMessage.RECEIVE_NEW_MESSAGE) {
            if (event.getData().equals(userID)) {
                loadNew();
            }
        }
    }

    private void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pageMessages = new PageMessages();
        try {
            SVGImageView dialogBG = this.view.getRoot().findViewById(R.id.dialogBG);
            // The background SVG depends on the theme name: "light" selects the light asset and
            // any other name selects the dark one. A load or parse failure only leaves the
            // background unset.
            if (user.getThemeName().equals("light")) {
                dialogBG.setSVG(SVG.getFromAsset(getAssets(), "dialog_bg_light.svg"));
            } else {
                dialogBG.setSVG(SVG.getFromAsset(getAssets(), "dialog_bg_dark.svg"));
            }
        } catch (SVGParseException | IOException errSVGParse) {
            errSVGParse.printStackTrace();
        }
        user.setDialogActive(userID);
        view.back.setOnClickListener((View v) -> {
            setResult(RESULT_OK);
            finish();
        });
        view.pageTitle.setText(config.getUserNameSpannable(userName));
        view.userActive.setText(getString(R.string.action_update));
        Picasso.get().load(userPhoto).into(view.userPhoto);
        Picasso.get().load(user.getPhoto()).into(view.messageUserPhoto);
        // A one-column grid with a reversed layout puts position 0, the newest message, at the
        // bottom of the list.
        GridLayoutManager lm = new GridLayoutManager(this, 1);
        lm.setReverseLayout(true);
        view.messagesRV.setLayoutManager(lm);
        view.messagesRV.setAdapter(pageMessages.getAdapterMessages(this));
        view.messagesRV.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The condition holds once the last adapter position, the oldest message, is on
                // screen. With 20 items, 8 visible children and the first visible item at 12, 8 +
                // 12 = 20 >= 20 and history loads. Repeated scroll events are filtered by the
                // isLoadingAll check.
                if ((lm.getChildCount() + lm.findFirstVisibleItemPosition() >= lm.getItemCount())) {
                    loadHistory();
                }
            }
        });
        view.btnSendMessage.setOnClickListener(v -> sendMessage());
        startUpdateUserActive();
        loadHistory();
    }

    class AdditionRefreshTask extends TimerTask {

        public void run() {
            runOnUiThread(() -> {
                // The poll is skipped while the page counter is 1 or less and runs only once it is
                // above 1.
                if (pageMessages.getPage() > 1) {
                    loadNew();
                }
            });
        }

    }

    /**
     * Returns early while a history request is already running. Clearing the flag is left to
     * PageMessages, since this method never sets it back to false.
     */
    private void loadHistory() {
        if (pageMessages.isLoadingAll()) {
            return;
        }
        pageMessages.setLoadingAll(true);
        view.progress.setVisibility(View.VISIBLE);
        API api = new API(this);
        api.resource("loader");
        api.model("PageMessages");
        api.component("all");
        // Sends the current page number and start_id so the server returns the next older batch.
        api.page(pageMessages.getPage());
        api.set("start_id", pageMessages.getStartID());
        api.set("user_id", userID);
        api.get(response -> {
            try {
                pageMessages.addAll(response);
                pageMessages.notifyDataSetChanged();
                view.progress.setVisibility(View.GONE);
            } catch (Exception errResponse) {
                errResponse.printStackTrace();
            }
        });
    }

    /**
     * Sends the id of the last known message so that only newer ones come back. Overlapping calls
     * from the timer and EventBus are blocked by the isLoadingNew flag.
     */
    private void loadNew() {
        if (pageMessages.isLoadingNew()) {
            return;
        }
        pageMessages.setLoadingNew(true);
        API api = new API(this);
        api.resource("loader");
        api.model("PageMessages");
        api.component("new");
        api.set("last_message_id", pageMessages.getLastMessageID());
        api.set("user_id", userID);
        api.get(response -> {
            try {
                pageMessages.addNew(response);
                pageMessages.notifyDataSetChanged();
                view.progress.setVisibility(View.GONE);
            } catch (Exception errResponse) {
                errResponse.printStackTrace();
            }
        });
    }

    private void sendMessage() {
        String message = String.valueOf(view.messageInput.getText());
        // Empty input shows the input placeholder text as a hint and sends nothing.
        if (message.length() == 0) {
            Toast.makeText(this, getString(R.string.page_messages_input_placeholder), Toast.LENGTH_SHORT).show();
            return;
        }
        // A message of 2048 characters is accepted and one of 2049 is rejected.
        if (message.length() > 2048) {
            Toast.makeText(this, getString(R.string.page_messages_error_message_length), Toast.LENGTH_LONG).show();
            return;
        }
        // The send button stays disabled until the reply arrives, and both the success and failure
        // paths re-enable it.
        view.btnSendMessage.setEnabled(false);
        view.btnSendMessage.setAlpha(0.5f);
        API api = new API(this);
        api.resource("social");
        api.action("message");
        api.set("to_user_id", userID);
        api.set("text", message);
        api.get(response -> {
            try {
                JSONObject response_data = new JSONObject(response).getJSONObject("data");
                // Here status is read as an int, and any value other than 1 shows the server's
                // error text and keeps the input text.
                if (response_data.getInt("status") != 1) {
                    Toast.makeText(this, response_data.getString("error"), Toast.LENGTH_SHORT).show();
                } else {
                    view.messageInput.setText("");
                    // The sent message from the reply is inserted at index 0, the newest slot, and
                    // the list scrolls there so it shows at the bottom.
                    pageMessages.getMessages().add(0, new ItemMessage(response_data.getJSONObject("message")));
                    // The read mark is reset for the new message, and the status poll sets it
                    // again once the server reports last_message_read as 1.
                    pageMessages.setLastMessageRead(false);
                    pageMessages.notifyDataSetChanged();
                    view.messagesRV.scrollToPosition(0);
                }
                view.btnSendMessage.setEnabled(true);
                view.btnSendMessage.setAlpha(1.0f);
            } catch (Exception errResponse) {
                errResponse.printStackTrace();
                Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
                view.btnSendMessage.setEnabled(true);
                view.btnSendMessage.setAlpha(1.0f);
            }
        });
    }

    private void startUpdateUserActive() {
        isUpdateUserActive = true;
        // Removing a pending run before the immediate call keeps only one delayed run posted, even
        // when this is called repeatedly, as from init and then onResume.
        userActiveHandler.removeCallbacks(userActiveUpdate);
        updateUserActive();
    }

    private void stopUpdateUserActive() {
        isUpdateUserActive = false;
        userActiveHandler.removeCallbacks(userActiveUpdate);
    }

    private void updateUserActive() {
        // Dividing by 1000 gives seconds. A reply to a request sent at second 1000 is dropped if a
        // newer request has since set the id to 1005.
        userActiveRequestID = System.currentTimeMillis() / 1000L;
        // The next run is scheduled before the request, so polling continues whatever the
        // response. Stopping clears the flag and drops the run already posted, so one chain runs
        // at most.
        if (isUpdateUserActive) {
            userActiveHandler.postDelayed(userActiveUpdate, 5000);
        }
        API api = new API(this);
        api.resource("status");
        api.object("activity");
        api.set("user_id", userID);
        api.set("request_id", String.valueOf(userActiveRequestID));
        api.get(response -> {
            try {
                JSONObject response_data = new JSONObject(response).getJSONObject("data");
                if (userActiveRequestID == Long.parseLong(response_data.getString("request_id"))) {
                    view.userActive.setText(response_data.getString("last_visit"));
                    if (response_data.getInt("online") == 1) {
                        view.userOnlineIndicator.setVisibility(View.VISIBLE);
                    } else {
                        view.userOnlineIndicator.setVisibility(View.GONE);
                    }
                    // The adapter refreshes only on the change from unread to read, so replies
                    // that report the same state repeatedly cause no redraw.
                    if (response_data.getInt("last_message_read") == 1 && !pageMessages.isLastMessageRead()) {
                        pageMessages.setLastMessageRead(true);
                        pageMessages.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
