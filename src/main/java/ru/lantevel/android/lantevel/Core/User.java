/*
 * Stores the signed-in user's account data and app settings in a private SharedPreferences file
 * named "user", with a getter and setter for each key. Every value is stored as a string, and
 * numeric ones are parsed back with Integer.parseInt when read. Setters write through one shared
 * editor and call apply, so the disk write happens in the background but later getters in the same
 * process already see the new value. set fills the account keys from a server JSON response. Two
 * helpers act on ActivityMain: one follows a stored notification target from the home screen and
 * then clears it, and one shows a rating dialog on the fifth launch count.
 */
package ru.lantevel.android.lantevel.Core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.RatingBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.R;

public class User {
  Context context;
  Config config;
  SharedPreferences sp;
  /**
   * One editor is created in the constructor and reused by every setter, and each setter commits
   * its own edit with apply.
   */
  SharedPreferences.Editor ed;

  public User(Context context) {
    this.context = context;
    this.config = new Config(context);
    this.sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    this.ed = sp.edit();
  }

  /**
   * Keys are read in order, and getString throws JSONException for a missing key, so saving stops
   * at the first missing key. For example, if "photo" is absent, uid, token and name are saved,
   * while status and email keep their old values.
   */
  public void set(JSONObject response) {

    try {
      setUid(response.getString("id"));
      setToken(response.getString("token"));

      setName(response.getString("name"));
      setPhoto(response.getString("photo"));
      setStatus(response.getString("status"));
      setEmail(response.getString("email"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getID() {
    return this.sp.getString("uid", "0");
  }

  public void setUid(String uid) {
    ed.putString("uid", uid);
    ed.apply();
  }

  public String getToken() {
    return this.sp.getString("token", "");
  }

  public void setToken(String token) {
    ed.putString("token", token);
    ed.apply();
  }

  /**
   * getID falls back to "0", which has length 1, so the ID check only fails when an empty string
   * was stored. With no stored uid, the result depends on the token alone.
   */
  public Boolean isAuthData() {

    return getID().length() > 0 && getToken().length() > 0;
  }

  public String getPushToken() {
    return this.sp.getString("push_token", "");
  }

  public void setPushToken(String token) {
    ed.putString("push_token", token);
    ed.apply();
  }

  public String getName() {
    return this.sp.getString("name", "");
  }

  public void setName(String name) {
    ed.putString("name", name);
    ed.apply();
  }

  public String getPhoto() {
    // Returns a fixed default image address when no photo has been stored.
    return this.sp.getString("photo", "https://static.example/i/bundle/camera.jpg");
  }

  public void setPhoto(String photo) {
    ed.putString("photo", photo);
    ed.apply();
  }

  public String getStatus() {
    return this.sp.getString("status", "2");
  }

  public void setStatus(String status) {
    ed.putString("status", status);
    ed.apply();
  }

  /**
   * The stored email is returned only if it is non-empty and matches Android's EMAIL_ADDRESS
   * pattern. Otherwise a fixed fallback address is returned.
   */
  public String getEmail() {
    if (isValidEmail(this.sp.getString("email", ""))) {
      return this.sp.getString("email", "");
    } else {
      return "pay@mail.example";
    }

  }

  public void setEmail(String email) {
    ed.putString("email", email);
    ed.apply();
  }

  private static boolean isValidEmail(CharSequence target) {
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  public boolean isDarkTheme() {
    return getThemeName().equals("dark");
  }

  public void setTheme(String theme) {
    ed.putString("app_theme", theme);
    ed.apply();
  }

  public String getThemeName() {
    return this.sp.getString("app_theme", "light");
  }

  /**
   * Only the exact value "light" picks the light style, so "dark" or any unknown value gives the
   * dark style. isDarkTheme, by contrast, is true only for exactly "dark".
   */
  public int getTheme() {
    return getThemeName().equals("light") ? R.style.Poeziya_Light : R.style.Poeziya_Dark;
  }

  public int getThemeDialog() {
    return getThemeName().equals("light") ? R.style.Poeziya_Dialog_Light : R.style.Poeziya_Dialog_Dark;
  }

  public void setNotifyTarget(String target) {
    ed.putString("notify_target", target);
    ed.apply();
  }

  public String getNotifyTarget() {
    return this.sp.getString("notify_target", "");
  }

  /**
   * The navigation actions used here all start from fragmentHome, so home is expected to be the
   * current destination. "comment" and "response" both lead to the news screen, while an empty or
   * unknown target navigates nowhere.
   */
  public void followNotifyTargetIfNeeded(ActivityMain main) {
    // Called while ActivityMain inflates its layout, before the nav host's view is in the
    // activity, so the controller is taken from the nav host fragment.
    NavController navController = NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment));

    switch (getNotifyTarget()) {
      case "article":
        navController.navigate(R.id.action_fragmentHome_to_fragmentArticles);
        break;
      case "comment":
        navController.navigate(R.id.action_fragmentHome_to_fragmentNews);
        break;
      case "response":
        navController.navigate(R.id.action_fragmentHome_to_fragmentNews);
        break;
    }

    // Both keys are cleared after every call, whether or not navigation happened, so a target is
    // followed at most once. The writes go through main.user, which uses the same "user"
    // preferences file.
    main.user.setNotifyTarget("");
    main.user.setNotifyData("");
  }

  public void setNotifyData(String data) {
    ed.putString("notify_data", data);
    ed.apply();
  }

  public String getNotifyData() {
    return this.sp.getString("notify_data", "");
  }

  public void setDialogActive(String uid) {
    ed.putString("dialog_active", uid);
    ed.apply();
  }

  public String getDialogActive() {
    return this.sp.getString("dialog_active", "0");
  }

  /**
   * The default "0" gives false. A stored value that is not numeric makes parseInt throw
   * NumberFormatException.
   */
  public boolean isDialogActive() {
    return Integer.parseInt(getDialogActive()) > 0;
  }

  public String getCategorySort() {
    return this.sp.getString("category_sort", "popular");
  }

  public void setCategorySort(String category_sort) {
    ed.putString("category_sort", category_sort);
    ed.apply();
  }

  public String getSearchSort() {
    return this.sp.getString("search_sort", "popular");
  }

  public void setSearchSort(String searchSort) {
    ed.putString("search_sort", searchSort);
    ed.apply();
  }

  /**
   * An unknown sort value falls through to default and gets the popular message. Java matches
   * string cases regardless of their order, so "random" still reaches its own case. A null sort
   * throws NullPointerException in the switch.
   */
  public String getSortMessage(String sort) {
    String message = "";

    switch (sort) {
      case "new":
        message = context.getString(R.string.action_dialog_sort_new_message);
        break;
      case "popular":
      default:
        message = context.getString(R.string.action_dialog_sort_popular_message);
        break;
      case "random":
        message = context.getString(R.string.action_dialog_sort_random_message);
        break;
    }

    return message;
  }

  /**
   * With the default "0", video is muted until a volume is stored.
   */
  public Boolean isVideoMute() {
    return Integer.parseInt(this.sp.getString("video_volume", "0")) == 0;
  }

  public int getVideoVolume() {
    return Integer.parseInt(this.sp.getString("video_volume", "0"));
  }

  public void setVideoVolume(String video_volume) {
    ed.putString("video_volume", video_volume);
    ed.apply();
  }

  public int getTextSize() {
    return Integer.parseInt(this.sp.getString("text_size", "16"));
  }

  public void setTextSize(int text_size) {
    ed.putString("text_size", String.valueOf(text_size));
    ed.apply();
  }

  /**
   * Each call also increments the launch counter, so the result is true only on the call that
   * brings the count to exactly 5. Later calls push the count past 5, and the result is never true
   * again.
   */
  private Boolean isReviewDialogShow() {
    return getAppLaunchCounter() ==  5;
  }

  /**
   * This reads, increments and writes back in one step. For example, a stored "4" becomes 5, which
   * is saved and returned.
   */
  private int getAppLaunchCounter() {
    int count = Integer.parseInt(this.sp.getString("app_launch_counter", "0")) + 1;

    ed.putString("app_launch_counter", String.valueOf(count));
    ed.apply();

    return count;
  }

  public void showReviewDialogIfNeeded(ActivityMain main) {

    if (!isReviewDialogShow()) return;

    Dialog dialog = new Dialog(main);

    dialog.setTitle(main.getString(R.string.dialog_review_title));
    dialog.setMessage(main.getString(R.string.dialog_review_message));

    RatingBar rating = dialog.addRating();

    dialog.addAction(main.getString(R.string.dialog_review_ok), Dialog.ACCENT)
        .setOnClickListener(view -> {

      // The cast truncates, so a rating of 4.5 becomes 4 and leads to the feedback page. Only a
      // full 5 opens the store listing.
      if ((int) rating.getRating() == 5) {
        try {
          main.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=ru.lantevel.android.lantevel")));
        } catch (ActivityNotFoundException anfe) {
          // Used when no app handles the market: scheme, in which case the store's web page is
          // opened instead.
          main.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=ru.lantevel.android.lantevel")));
        }
      } else {
        main.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://site.example/support/feedback/")));
      }

      dialog.hide();
    });

    dialog.setNegativeButton(main.getString(R.string.action_cancel))
        .setOnClickListener(view -> dialog.hide());

    dialog.show();
  }
}
