/*
 * Launches ActivityMain against the local server and checks three start-up behaviours. The home
 * page must list seeded content, and the theme button must recreate the activity with the dark
 * background colour. A review dialog must appear on the fifth launch only. Each test builds its
 * activities directly with Robolectric and waits on the preloader, not on a fixed delay.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;

/** The start: ActivityMain opens the home page from the server, switches theme, asks for a review. */
public class StartTest extends ServerTest {

    /**
     * ProfileEditTest also uses this helper; it returns only once the preloader is no longer
     * visible, so callers see the loaded page.
     */
    static ActivityMain startHome() throws InterruptedException {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void homePageShowsServerContent() throws Exception {
        List<String> texts = texts(startHome());
        // an author, a video and a text article, a classic poet and a category from the seed
        for (String text : new String[]{"Анна Лирова", "Встреча", "Весенний вальс", "Александр Пушкин", "Лирика"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void themeButtonRecreatesInOtherTheme() throws Exception {
        ActivityMain activity = startHome();
        activity.findViewById(R.id.btnTheme).performClick();
        // Idling the main looper runs the recreate: the old instance must be destroyed, and the
        // new one is taken as the first resumed activity from the lifecycle registry.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        ActivityMain recreated = (ActivityMain) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        TypedValue background = new TypedValue();
        // With resolveRefs set to true, data holds the final colour, which must equal dark_bg.
        recreated.getTheme().resolveAttribute(R.attr.colorBG, background, true);
        assertEquals(ContextCompat.getColor(recreated, R.color.dark_bg), background.data);
    }

    @Test
    public void reviewDialogOpensOnFifthLaunchOnly() throws Exception {
        // All six launches run in one test and share the app's stored state, so the counter
        // advances between them.
        for (int launch = 1; launch <= 6; launch++) {
            ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
            View title = controller.get().findViewById(R.id.dialogTitle);
            if (launch == 5) {
                assertTrue(title != null && texts(title).contains(controller.get().getString(R.string.dialog_review_title)));
                controller.get().onBackPressed(); // closes the dialog, which leaves the event bus
            } else assertNull(title);
            // Each launch is taken through pause, stop and destroy before the next one is built.
            controller.pause().stop().destroy();
        }
    }
}
