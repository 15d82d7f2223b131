package ru.lantevel.android.lantevel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ru.lantevel.android.lantevel.Activity.ActivityMain;

/**
 * The start command (see README), not a test of the suite: starts the stand-in server, launches
 * ActivityMain against it, lets the home page load, prints what the screen shows top to bottom and
 * saves a screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.preloader).getVisibility() != View.VISIBLE);
        System.out.println("== ActivityMain, server " + server.url());
        for (String text : texts(activity)) System.out.println(text);

        View root = activity.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }
}
