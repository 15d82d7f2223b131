/*
 * Gives typed access to the views of the activity_authorization_change_phone layout. inflate
 * builds the layout and passes its root to bind. bind looks up each required view by ID and throws
 * on the first one absent, so a returned binding has every field set. Fields are final and
 * assigned once in the private constructor, and getRoot returns the layout's RelativeLayout root.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class ActivityAuthorizationChangePhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Spinner codeSpinner;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Called only from bind, after every lookup has succeeded. Parameter order must match that call,
   * because several views share a type and a swap would still compile.
   */
  private ActivityAuthorizationChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView btnAction, @NonNull EditText codeEdit,
      @NonNull Spinner codeSpinner, @NonNull TextView navidationShadow,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull EditText phoneEdit, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.btnAction = btnAction;
    this.codeEdit = codeEdit;
    this.codeSpinner = codeSpinner;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.phoneEdit = phoneEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that a given parent only supplies layout params. Inflating with
    // attach true would return the parent, not the layout root that bind needs, so adding is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_authorization_change_phone, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationChangePhoneBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById is generic. A view with this ID but another type throws ClassCastException at
      // this assignment, before the null check runs.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeSpinner;
      Spinner codeSpinner = rootView.findViewById(id);
      if (codeSpinner == null) {
        break missingId;
      }

      id = R.id.navidationShadow;
      TextView navidationShadow = rootView.findViewById(id);
      if (navidationShadow == null) {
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

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout or this cast throws.
      return new ActivityAuthorizationChangePhoneBinding((RelativeLayout) rootView, back, btnAction,
          codeEdit, codeSpinner, navidationShadow, navigationBar, pageTitle, phoneEdit, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
