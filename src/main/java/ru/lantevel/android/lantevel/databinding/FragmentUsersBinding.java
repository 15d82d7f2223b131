/*
 * Keeps direct references to the views of the fragment_users layout so they are looked up once
 * instead of on every use. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up nine required views by ID in a fixed order and, only if all are found, hands them
 * with the root to the private constructor. bind can also be called on a tree inflated elsewhere.
 * After construction no field changes and nothing is looked up again.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView toolbarShadow;

  @NonNull
  public final RecyclerView usersRV;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentUsersBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull LinearLayout placeholder, @NonNull LinearLayout preloader,
      @NonNull CardView progress, @NonNull TextView textView, @NonNull TextView toolbarShadow,
      @NonNull RecyclerView usersRV) {
    this.rootView = rootView;
    this.back = back;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.placeholder = placeholder;
    this.preloader = preloader;
    this.progress = progress;
    this.textView = textView;
    this.toolbarShadow = toolbarShadow;
    this.usersRV = usersRV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, not the
    // parent; the parent only supplies layout params. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById is generic, so a view with this ID but another type throws ClassCastException
      // at this assignment rather than breaking out.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.progress;
      CardView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.usersRV;
      RecyclerView usersRV = rootView.findViewById(id);
      if (usersRV == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast comes after them, so a missing
      // view is reported before a wrong root type.
      return new FragmentUsersBinding((CoordinatorLayout) rootView, back, navigationBar, pageTitle,
          placeholder, preloader, progress, textView, toolbarShadow, usersRV);
    }
    // getResourceName returns the package:type/entry form, so a tree without usersRV gives a
    // message ending in ":id/usersRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
