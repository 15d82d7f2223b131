/*
 * Holds the views of the activity_rhyme layout, with a RelativeLayout root and nine children: an
 * EditText, a RecyclerView, three LinearLayouts, two ImageViews and two TextViews. The two inflate
 * methods create the tree and hand it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every child by id in a fixed order and throws on the first one missing.
 * A returned binding therefore has all ten references non-null and fixed for its lifetime.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class ActivityRhymeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final RecyclerView rhymesRV;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarShadow;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityRhymeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnReload, @NonNull ImageView btnSearch, @NonNull EditText input,
      @NonNull LinearLayout placeholder, @NonNull LinearLayout progress,
      @NonNull RecyclerView rhymesRV, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.back = back;
    this.btnReload = btnReload;
    this.btnSearch = btnSearch;
    this.input = input;
    this.placeholder = placeholder;
    this.progress = progress;
    this.rhymesRV = rhymesRV;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRhymeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRhymeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that addView below does the attaching; a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_rhyme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRhymeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from back through toolbarShadow, and each one sets id first so that a break
    // leaves id naming the view that was missing. If input were absent, back, btnReload and
    // btnSearch would already be found and the message would name the input id.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = (TextView) rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = (LinearLayout) rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // findViewById searches only this root's tree, so the same progress id used in other layouts
      // cannot match a view outside it.
      id = R.id.progress;
      LinearLayout progress = (LinearLayout) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rhymesRV;
      // A view with this id that is not a RecyclerView makes the cast throw ClassCastException
      // instead of breaking out.
      RecyclerView rhymesRV = (RecyclerView) rootView.findViewById(id);
      if (rhymesRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = (TextView) rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root cast requires the inflated tree to start with a RelativeLayout.
      return new ActivityRhymeBinding((RelativeLayout) rootView, back, btnReload, btnSearch, input,
          placeholder, progress, rhymesRV, toolbar, toolbarShadow);
    }
    // Only reached after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
