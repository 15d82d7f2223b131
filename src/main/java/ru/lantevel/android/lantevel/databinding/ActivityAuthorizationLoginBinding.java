/*
 * Gives typed access to the views of the activity_authorization_login layout. Either inflate
 * builds the tree from that layout and passes its root to bind, or a caller passes an existing
 * tree to bind directly. bind looks up twenty child views by id and hands them to the private
 * constructor, which stores them in final fields. The ids fall into an email group, a phone group
 * and shared ones such as back, pageTitle, tabs and toolbar. Once bind returns, every field is
 * set; otherwise it throws.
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

import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityAuthorizationLoginBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. bind casts it, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText loginEmailEmailEdit;

  @NonNull
  public final TextView loginEmailForgotButton;

  @NonNull
  public final TextView loginEmailLoginButton;

  @NonNull
  public final EditText loginEmailPasswordEdit;

  @NonNull
  public final TextView loginEmailRegisterButton;

  @NonNull
  public final LinearLayout loginEmailView;

  @NonNull
  public final TextView loginInfo;

  @NonNull
  public final Spinner loginPhoneCodeSpinner;

  @NonNull
  public final TextView loginPhoneForgotButton;

  @NonNull
  public final TextView loginPhoneLoginButton;

  @NonNull
  public final EditText loginPhonePasswordEdit;

  @NonNull
  public final EditText loginPhonePhoneEdit;

  @NonNull
  public final TextView loginPhoneRegisterButton;

  @NonNull
  public final LinearLayout loginPhoneView;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only bind calls this, after all lookups succeed. Many parameters share a type (TextView,
   * EditText, LinearLayout), so swapping two arguments in the call at the end of bind would still
   * compile but wire a field to the wrong view.
   */
  private ActivityAuthorizationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull EditText loginEmailEmailEdit,
      @NonNull TextView loginEmailForgotButton, @NonNull TextView loginEmailLoginButton,
      @NonNull EditText loginEmailPasswordEdit, @NonNull TextView loginEmailRegisterButton,
      @NonNull LinearLayout loginEmailView, @NonNull TextView loginInfo,
      @NonNull Spinner loginPhoneCodeSpinner, @NonNull TextView loginPhoneForgotButton,
      @NonNull TextView loginPhoneLoginButton, @NonNull EditText loginPhonePasswordEdit,
      @NonNull EditText loginPhonePhoneEdit, @NonNull TextView loginPhoneRegisterButton,
      @NonNull LinearLayout loginPhoneView, @NonNull TextView navidationShadow,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle, @NonNull TabLayout tabs,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.loginEmailEmailEdit = loginEmailEmailEdit;
    this.loginEmailForgotButton = loginEmailForgotButton;
    this.loginEmailLoginButton = loginEmailLoginButton;
    this.loginEmailPasswordEdit = loginEmailPasswordEdit;
    this.loginEmailRegisterButton = loginEmailRegisterButton;
    this.loginEmailView = loginEmailView;
    this.loginInfo = loginInfo;
    this.loginPhoneCodeSpinner = loginPhoneCodeSpinner;
    this.loginPhoneForgotButton = loginPhoneForgotButton;
    this.loginPhoneLoginButton = loginPhoneLoginButton;
    this.loginPhonePasswordEdit = loginPhonePasswordEdit;
    this.loginPhonePhoneEdit = loginPhonePhoneEdit;
    this.loginPhoneRegisterButton = loginPhoneRegisterButton;
    this.loginPhoneView = loginPhoneView;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same reference bind received, so callers can place it in a window or parent and
   * still reach the children through the fields.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root's layout parameters from the layout file are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityAuthorizationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. When parent is non-null it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_authorization_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants and returns the first match for an id.
   * Lookups run in alphabetical id order, so if both loginInfo and tabs were absent, the message
   * would name loginInfo.
   */
  @NonNull
  public static ActivityAuthorizationLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; id then names it in the exception.
    int id;
    // The labelled block sends every failed lookup to one shared error path below. Its only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loginEmailEmailEdit;
      EditText loginEmailEmailEdit = rootView.findViewById(id);
      if (loginEmailEmailEdit == null) {
        break missingId;
      }

      id = R.id.loginEmailForgotButton;
      TextView loginEmailForgotButton = rootView.findViewById(id);
      if (loginEmailForgotButton == null) {
        break missingId;
      }

      id = R.id.loginEmailLoginButton;
      TextView loginEmailLoginButton = rootView.findViewById(id);
      if (loginEmailLoginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailPasswordEdit;
      EditText loginEmailPasswordEdit = rootView.findViewById(id);
      if (loginEmailPasswordEdit == null) {
        break missingId;
      }

      id = R.id.loginEmailRegisterButton;
      TextView loginEmailRegisterButton = rootView.findViewById(id);
      if (loginEmailRegisterButton == null) {
        break missingId;
      }

      id = R.id.loginEmailView;
      LinearLayout loginEmailView = rootView.findViewById(id);
      if (loginEmailView == null) {
        break missingId;
      }

      id = R.id.loginInfo;
      TextView loginInfo = rootView.findViewById(id);
      if (loginInfo == null) {
        break missingId;
      }

      id = R.id.loginPhoneCodeSpinner;
      Spinner loginPhoneCodeSpinner = rootView.findViewById(id);
      if (loginPhoneCodeSpinner == null) {
        break missingId;
      }

      id = R.id.loginPhoneForgotButton;
      TextView loginPhoneForgotButton = rootView.findViewById(id);
      if (loginPhoneForgotButton == null) {
        break missingId;
      }

      id = R.id.loginPhoneLoginButton;
      TextView loginPhoneLoginButton = rootView.findViewById(id);
      if (loginPhoneLoginButton == null) {
        break missingId;
      }

      id = R.id.loginPhonePasswordEdit;
      EditText loginPhonePasswordEdit = rootView.findViewById(id);
      if (loginPhonePasswordEdit == null) {
        break missingId;
      }

      id = R.id.loginPhonePhoneEdit;
      EditText loginPhonePhoneEdit = rootView.findViewById(id);
      if (loginPhonePhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginPhoneRegisterButton;
      TextView loginPhoneRegisterButton = rootView.findViewById(id);
      if (loginPhoneRegisterButton == null) {
        break missingId;
      }

      id = R.id.loginPhoneView;
      LinearLayout loginPhoneView = rootView.findViewById(id);
      if (loginPhoneView == null) {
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

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // twenty child views were found.
      return new ActivityAuthorizationLoginBinding((RelativeLayout) rootView, back,
          loginEmailEmailEdit, loginEmailForgotButton, loginEmailLoginButton,
          loginEmailPasswordEdit, loginEmailRegisterButton, loginEmailView, loginInfo,
          loginPhoneCodeSpinner, loginPhoneForgotButton, loginPhoneLoginButton,
          loginPhonePasswordEdit, loginPhonePhoneEdit, loginPhoneRegisterButton, loginPhoneView,
          navidationShadow, navigationBar, pageTitle, tabs, toolbar);
    }
    // Converts the numeric id left from the failed lookup into its full resource name, of the form
    // package:id/entry, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it. It
    // propagates through inflate to the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
