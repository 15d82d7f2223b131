package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import ru.lantevel.android.lantevel.Core.User;
import server.StandInServer;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 for each test and points the app's
 * server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;
    private HttpServer garbled;

    @Before
    public void startServer() throws Exception {
        // Robolectric creates no manifest providers; Picasso takes its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new StandInServer().start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("api_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        if (garbled != null) garbled.stop(0);
    }

    /** Points the app at a server whose every answer is a gateway's error page, not the API's JSON; or back at the stand-in server. */
    protected void garbled(boolean on) throws IOException {
        if (garbled == null) {
            garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            garbled.createContext("/", ex -> {
                byte[] body = "<html>Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(502, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            garbled.start();
        }
        String url = on ? "http://127.0.0.1:" + garbled.getAddress().getPort() + "/" : server.url();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("api_url", url).commit();
    }

    /** Posts a form (name, value, ...) to the server as another client would; returns its data. */
    protected JSONObject post(String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url()).post(form.build()).build()).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed's user 2 in as the login screen would, storing the session through User.set. */
    protected void logIn() {
        new User(RuntimeEnvironment.getApplication()).set(post("resource", "authorization", "action", "login_phone", "device_type", "2",
                "phone_country_code", "7", "phone", "9001234567", "password", "secret1", "uid", "0", "token", ""));
    }

    /** Logs the seed's user 3 (Пётр) in as another client would; returns his data with id and token. */
    protected JSONObject logInPetr() {
        return post("resource", "authorization", "action", "login_email", "device_type", "2",
                "email", "petr@example.com", "password", "secret3", "uid", "0", "token", "");
    }

    /** Opens the account tab and waits until the given view of it shows. */
    static void openAccountTab(Activity activity, int shownId) throws InterruptedException {
        activity.findViewById(R.id.fragmentAccount).performClick();
        waitFor(() -> activity.findViewById(shownId) != null && activity.findViewById(shownId).isShown());
    }

    /** Drags a finger over the view: down, move and up at the three given points, `step` ms apart. */
    static void drag(View view, int step, float... xy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * step, actions[i], xy[2 * i], xy[2 * i + 1], 0));
    }

    /** Runs the main looper, time included, until the condition holds or 10 s have passed. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the server has answered every request the app has sent. */
    public static void answered() throws Exception {
        java.lang.reflect.Field client = ru.lantevel.android.lantevel.Core.API.class.getDeclaredField("client");
        client.setAccessible(true);
        waitFor(() -> {
            try {
                return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The shown views under root that pass the test, in layout order. */
    public static List<View> views(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (test.test(root)) out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), test));
        }
        return out;
    }

    public static List<View> withText(View root, String text) {
        return views(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Clicks the last shown view with this text (the newest dialog's, when several), or its nearest clickable parent. */
    public static void click(View root, String text) {
        List<View> found = withText(root, text);
        if (found.isEmpty()) throw new AssertionError(text + " not shown in " + texts(root));
        View view = found.get(found.size() - 1);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown actions in turn (Core.Dialog puts them over the activity). */
    public static void menu(Activity activity, String... actions) {
        for (String action : actions) click(activity.getWindow().getDecorView(), action);
    }
}
