/*
 * Acts as the app's main screen: it hosts the navigation fragment and a bottom bar linked to it,
 * and creates the shared Config, User, Social and Cache helpers. onCreate builds the helpers and
 * applies the user's theme before inflating. init locks portrait orientation, subscribes to the
 * "default" messaging topic, configures the bar and may show a review dialog. Back presses go to
 * EventBus subscribers when any exist, and otherwise to the navigation stack. showBottomBar and
 * hideBottomBar keep the fragment area's bottom margin matched to the bar's visibility.
 */
package ru.lantevel.android.lantevel.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.firebase.messaging.FirebaseMessaging;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import ru.lantevel.android.lantevel.Core.Cache;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Social;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityMainBinding;

public class ActivityMain extends AppCompatActivity {

    /**
     * Public, so other classes holding this activity can reach the binding and helpers.
     */
    public ActivityMainBinding view;

    public Config config;
    public User user;
    public Social social;
    public Cache cache;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = new Config(this);
        user = new User(this);
        social = new Social(this);
        cache = new Cache(this);

        // The theme must be applied before inflation, or the inflated views would not use it.
        setTheme(user.getTheme());

        view = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        init();
    }

    @Override
    public void onBackPressed() {
        // When any subscriber is registered for EventBackPressed, the event is posted and
        // navigation is left to that subscriber.
        if (EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)) {
            EventBus.getDefault().post(new EventBackPressed());
        } else {
            // navigateUp returns false when the stack has nothing to pop, so the activity then
            // finishes.
            if (!Navigation.findNavController(this, R.id.mainNavigationFragment).navigateUp()) {
                finish();
            }
        }
    }

    private void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseMessaging.getInstance().subscribeToTopic("default");

        // Animation and both shifting modes are turned off, so the bar items keep fixed positions.
        view.bottomBar.enableAnimation(false);
        view.bottomBar.enableShiftingMode(false);
        view.bottomBar.enableItemShiftingMode(false);
        view.bottomBar.setIconsMarginTop(config.getPx(15));

        NavController navController = Navigation.findNavController(this, R.id.mainNavigationFragment);

        // Links the bottom bar's items to the navigation controller, so selecting an item
        // navigates and the selection follows the current destination.
        NavigationUI.setupWithNavController(view.bottomBar, navController);

        user.showReviewDialogIfNeeded(this);
    }

    /**
     * The fragment area gets a bottom margin of config.getPx(46) so the content does not sit under
     * the visible bar; hideBottomBar sets the margin to zero when the bar is gone.
     */
    public void showBottomBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, config.getPx(46));
        view.bottomBar.setVisibility(View.VISIBLE);
        view.fragmentView.setLayoutParams(params);
    }

    public void hideBottomBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        view.bottomBar.setVisibility(View.GONE);
        view.fragmentView.setLayoutParams(params);
    }

}
