/*
 * Gives typed access to every view of the activity_authorization_forgot_password layout, a
 * TabLayout among them. inflate builds the layout and passes its root to bind. bind looks up each
 * required view by ID in a fixed order and throws a NullPointerException naming the first one
 * absent. A returned binding therefore holds a non-null reference in each final field, set once by
 * the private constructor. getRoot returns the layout's root, which must be a RelativeLayout.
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

public final class ActivityAuthorizationForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The forgotEmail and forgotPhone fields form two parallel sets. Each has a code edit, two
   * password edits, save and send-code buttons, a step-two layout and an outer layout. The email
   * set adds an email edit, and the phone set adds a phone edit and a code Spinner.
   */
  @NonNull
  public final EditText forgotEmailCodeEdit;

  @NonNull
  public final EditText forgotEmailEmailEdit;

  @NonNull
  public final EditText forgotEmailPassword1Edit;

  @NonNull
  public final EditText forgotEmailPassword2Edit;

  @NonNull
  public final TextView forgotEmailSaveButton;

  @NonNull
  public final TextView forgotEmailSendCodeButton;

  @NonNull
  public final LinearLayout forgotEmailStep2View;

  @NonNull
  public final LinearLayout forgotEmailView;

  @NonNull
  public final EditText forgotPhoneCodeEdit;

  @NonNull
  public final Spinner forgotPhoneCodeSpinner;

  @NonNull
  public final EditText forgotPhonePassword1Edit;

  @NonNull
  public final EditText forgotPhonePassword2Edit;

  @NonNull
  public final EditText forgotPhonePhoneEdit;

  @NonNull
  public final TextView forgotPhoneSaveButton;

  @NonNull
  public final TextView forgotPhoneSendCodeButton;

  @NonNull
  public final LinearLayout forgotPhoneStep2View;

  @NonNull
  public final LinearLayout forgotPhoneView;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  /**
   * TabLayout comes from the Material components library, so the layout must declare that exact
   * type.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Called only from bind once all 23 lookups succeed. Many parameters share the EditText,
   * TextView or LinearLayout type, so a reordering here or in the call would compile and silently
   * swap views between fields.
   */
  private ActivityAuthorizationForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull EditText forgotEmailCodeEdit,
      @NonNull EditText forgotEmailEmailEdit, @NonNull EditText forgotEmailPassword1Edit,
      @NonNull EditText forgotEmailPassword2Edit, @NonNull TextView forgotEmailSaveButton,
      @NonNull TextView forgotEmailSendCodeButton, @NonNull LinearLayout forgotEmailStep2View,
      @NonNull LinearLayout forgotEmailView, @NonNull EditText forgotPhoneCodeEdit,
      @NonNull Spinner forgotPhoneCodeSpinner, @NonNull EditText forgotPhonePassword1Edit,
      @NonNull EditText forgotPhonePassword2Edit, @NonNull EditText forgotPhonePhoneEdit,
      @NonNull TextView forgotPhoneSaveButton, @NonNull TextView forgotPhoneSendCodeButton,
      @NonNull LinearLayout forgotPhoneStep2View, @NonNull LinearLayout forgotPhoneView,
      @NonNull TextView navidationShadow, @NonNull LinearLayout navigationBar,
      @NonNull TextView pageTitle, @NonNull TabLayout tabs, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.forgotEmailCodeEdit = forgotEmailCodeEdit;
    this.forgotEmailEmailEdit = forgotEmailEmailEdit;
    this.forgotEmailPassword1Edit = forgotEmailPassword1Edit;
    this.forgotEmailPassword2Edit = forgotEmailPassword2Edit;
    this.forgotEmailSaveButton = forgotEmailSaveButton;
    this.forgotEmailSendCodeButton = forgotEmailSendCodeButton;
    this.forgotEmailStep2View = forgotEmailStep2View;
    this.forgotEmailView = forgotEmailView;
    this.forgotPhoneCodeEdit = forgotPhoneCodeEdit;
    this.forgotPhoneCodeSpinner = forgotPhoneCodeSpinner;
    this.forgotPhonePassword1Edit = forgotPhonePassword1Edit;
    this.forgotPhonePassword2Edit = forgotPhonePassword2Edit;
    this.forgotPhonePhoneEdit = forgotPhonePhoneEdit;
    this.forgotPhoneSaveButton = forgotPhoneSaveButton;
    this.forgotPhoneSendCodeButton = forgotPhoneSendCodeButton;
    this.forgotPhoneStep2View = forgotPhoneStep2View;
    this.forgotPhoneView = forgotPhoneView;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root, not the parent, is what bind receives.
    // Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_authorization_forgot_password, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationForgotPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById is generic, so a view with this ID but a different type throws
      // ClassCastException at this assignment rather than reaching the null check.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in field order. With several views absent, the error names the earliest in
      // this sequence: if both back and tabs are absent, the message names back.
      id = R.id.forgotEmailCodeEdit;
      EditText forgotEmailCodeEdit = rootView.findViewById(id);
      if (forgotEmailCodeEdit == null) {
        break missingId;
      }

      id = R.id.forgotEmailEmailEdit;
      EditText forgotEmailEmailEdit = rootView.findViewById(id);
      if (forgotEmailEmailEdit == null) {
        break missingId;
      }

      id = R.id.forgotEmailPassword1Edit;
      EditText forgotEmailPassword1Edit = rootView.findViewById(id);
      if (forgotEmailPassword1Edit == null) {
        break missingId;
      }

      id = R.id.forgotEmailPassword2Edit;
      EditText forgotEmailPassword2Edit = rootView.findViewById(id);
      if (forgotEmailPassword2Edit == null) {
        break missingId;
      }

      id = R.id.forgotEmailSaveButton;
      TextView forgotEmailSaveButton = rootView.findViewById(id);
      if (forgotEmailSaveButton == null) {
        break missingId;
      }

      id = R.id.forgotEmailSendCodeButton;
      TextView forgotEmailSendCodeButton = rootView.findViewById(id);
      if (forgotEmailSendCodeButton == null) {
        break missingId;
      }

      id = R.id.forgotEmailStep2View;
      LinearLayout forgotEmailStep2View = rootView.findViewById(id);
      if (forgotEmailStep2View == null) {
        break missingId;
      }

      id = R.id.forgotEmailView;
      LinearLayout forgotEmailView = rootView.findViewById(id);
      if (forgotEmailView == null) {
        break missingId;
      }

      id = R.id.forgotPhoneCodeEdit;
      EditText forgotPhoneCodeEdit = rootView.findViewById(id);
      if (forgotPhoneCodeEdit == null) {
        break missingId;
      }

      // The only Spinner here; an ID pointing at another view type fails with ClassCastException,
      // not the missing-view error.
      id = R.id.forgotPhoneCodeSpinner;
      Spinner forgotPhoneCodeSpinner = rootView.findViewById(id);
      if (forgotPhoneCodeSpinner == null) {
        break missingId;
      }

      id = R.id.forgotPhonePassword1Edit;
      EditText forgotPhonePassword1Edit = rootView.findViewById(id);
      if (forgotPhonePassword1Edit == null) {
        break missingId;
      }

      id = R.id.forgotPhonePassword2Edit;
      EditText forgotPhonePassword2Edit = rootView.findViewById(id);
      if (forgotPhonePassword2Edit == null) {
        break missingId;
      }

      id = R.id.forgotPhonePhoneEdit;
      EditText forgotPhonePhoneEdit = rootView.findViewById(id);
      if (forgotPhonePhoneEdit == null) {
        break missingId;
      }

      id = R.id.forgotPhoneSaveButton;
      TextView forgotPhoneSaveButton = rootView.findViewById(id);
      if (forgotPhoneSaveButton == null) {
        break missingId;
      }

      id = R.id.forgotPhoneSendCodeButton;
      TextView forgotPhoneSendCodeButton = rootView.findViewById(id);
      if (forgotPhoneSendCodeButton == null) {
        break missingId;
      }

      id = R.id.forgotPhoneStep2View;
      LinearLayout forgotPhoneStep2View = rootView.findViewById(id);
      if (forgotPhoneStep2View == null) {
        break missingId;
      }

      // The outer layouts of both sets are required even when only one is shown, since bind checks
      // each ID alike.
      id = R.id.forgotPhoneView;
      LinearLayout forgotPhoneView = rootView.findViewById(id);
      if (forgotPhoneView == null) {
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
      // A layout whose tabs ID is a plain view, not a TabLayout, fails at this assignment.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityAuthorizationForgotPasswordBinding((RelativeLayout) rootView, back,
          forgotEmailCodeEdit, forgotEmailEmailEdit, forgotEmailPassword1Edit,
          forgotEmailPassword2Edit, forgotEmailSaveButton, forgotEmailSendCodeButton,
          forgotEmailStep2View, forgotEmailView, forgotPhoneCodeEdit, forgotPhoneCodeSpinner,
          forgotPhonePassword1Edit, forgotPhonePassword2Edit, forgotPhonePhoneEdit,
          forgotPhoneSaveButton, forgotPhoneSendCodeButton, forgotPhoneStep2View, forgotPhoneView,
          navidationShadow, navigationBar, pageTitle, tabs, toolbar);
    }
    // Reached only through a break, so id holds the first absent ID, and getResourceName turns it
    // into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // An ID that does not exist in the resources makes getResourceName itself throw before this
    // message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
