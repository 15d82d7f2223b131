/*
 * Binds the activity_main layout: a RelativeLayout root, a BottomNavigationViewEx found under
 * bottom_bar, and a LinearLayout found under fragmentView. inflate hands the tree to bind. bind
 * looks up the two children, reuses the root itself as container, and throws with the first
 * missing id.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import ru.lantevel.android.lantevel.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bottomBar;

  /**
   * The same object as the private root returned by getRoot; bind fills it by casting rootView,
   * without any lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout fragmentView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationViewEx bottomBar, @NonNull RelativeLayout container,
      @NonNull LinearLayout fragmentView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomNavigationViewEx bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root itself fills container, so this step has no null check and can only fail by
      // ClassCastException. id still holds bottom_bar here, but it is overwritten before the next
      // break.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fragmentView;
      LinearLayout fragmentView = rootView.findViewById(id);
      if (fragmentView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root field and container point to one view.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomBar, container, fragmentView);
    }
    // Only bottom_bar or fragmentView can be named here, since container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
