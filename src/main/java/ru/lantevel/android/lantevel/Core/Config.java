package ru.lantevel.android.lantevel.Core;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.InputStream;
import java.net.URL;

import ru.lantevel.android.lantevel.Model.Item.ItemVideo;
import ru.lantevel.android.lantevel.R;

/**
 * Sizes, theme colours and small view helpers. Theme attributes are resolved at each call, so the
 * theme an activity sets after creating its Config is the one used. The server's address is the
 * string api_url, which the "settings" preference api_url overrides.
 */
public class Config {
    private final Context context;

    public Config(Context context) {
        this.context = context;
    }

    public String getApiUrl() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("api_url", context.getString(R.string.api_url));
    }

    public int getPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getAttributeColor(int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public ColorStateList getTintList(int color) {
        return ColorStateList.valueOf(color);
    }

    public int getDisplayWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getDisplayHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The headline image fills the width at 16:9. */
    public int getImageHeight(Activity activity) {
        return getDisplayWidth(activity) * 9 / 16;
    }

    public int getVideoHeight(ItemVideo video) {
        return getVideoHeightBySize(Integer.parseInt(video.getWidth()), Integer.parseInt(video.getHeight()));
    }

    /** The player fills the width and keeps the video's proportions. */
    public int getVideoHeightBySize(int width, int height) {
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        return width > 0 ? displayWidth * height / width : displayWidth;
    }

    public Spannable getUserNameSpannable(String name) {
        SpannableString text = new SpannableString(name);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Downloads an image on the calling thread; null when it can't be had. */
    public Bitmap getBitmapfromUrl(String url) {
        try (InputStream stream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }

    public Typeface font(String name) {
        return name.isEmpty() ? Typeface.DEFAULT : Typeface.create(name, Typeface.NORMAL);
    }

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
