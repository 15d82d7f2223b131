/*
 * Gives typed access to the views of the activity_authorization_register layout. inflate builds
 * the tree and passes its root to bind, or a caller binds an existing tree. bind looks up
 * twenty-five child views by id, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor, which stores them in final fields. The ids form an email group
 * and a phone group with matching members (code, name, two passwords, send-code button, step-2
 * container, outer view), plus shared back, pageTitle, tabs and toolbar. After a successful bind
 * no field is null.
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
 * Implements ViewBinding so generic code can reach the root via getRoot(). Instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityAuthorizationRegisterBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. bind casts it, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView registerEmailButton;

  @NonNull
  public final EditText registerEmailCodeEdit;

  @NonNull
  public final EditText registerEmailEmailEdit;

  @NonNull
  public final EditText registerEmailNameEdit;

  /**
   * The two password fields are separate EditTexts. This class only holds them; it neither reads
   * nor compares their text.
   */
  @NonNull
  public final EditText registerEmailPassword1Edit;

  @NonNull
  public final EditText registerEmailPassword2Edit;

  @NonNull
  public final TextView registerEmailSendCodeButton;

  /**
   * Bound like every other field whatever its visibility, because findViewById also finds views
   * that are hidden or gone. Layout code elsewhere can therefore show or hide it without
   * rebinding.
   */
  @NonNull
  public final LinearLayout registerEmailStep2View;

  @NonNull
  public final LinearLayout registerEmailView;

  @NonNull
  public final TextView registerPhoneButton;

  @NonNull
  public final EditText registerPhoneCodeEdit;

  /**
   * The only Spinner here. Its adapter and selection are not set by this class, so they stay as
   * the layout or later code defines them.
   */
  @NonNull
  public final Spinner registerPhoneCodeSpinner;

  @NonNull
  public final EditText registerPhoneNameEdit;

  @NonNull
  public final EditText registerPhonePassword1Edit;

  @NonNull
  public final EditText registerPhonePassword2Edit;

  @NonNull
  public final EditText registerPhonePhoneEdit;

  @NonNull
  public final TextView registerPhoneSendCodeButton;

  @NonNull
  public final LinearLayout registerPhoneStep2View;

  @NonNull
  public final LinearLayout registerPhoneView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only bind calls this, once all twenty-five lookups succeed. Many parameters share EditText,
   * TextView or LinearLayout, so reordering the arguments in bind's final call would compile yet
   * attach fields to the wrong views. The email and phone groups are an easy place for such a
   * mix-up.
   */
  private ActivityAuthorizationRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView navidationShadow,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull TextView registerEmailButton, @NonNull EditText registerEmailCodeEdit,
      @NonNull EditText registerEmailEmailEdit, @NonNull EditText registerEmailNameEdit,
      @NonNull EditText registerEmailPassword1Edit, @NonNull EditText registerEmailPassword2Edit,
      @NonNull TextView registerEmailSendCodeButton, @NonNull LinearLayout registerEmailStep2View,
      @NonNull LinearLayout registerEmailView, @NonNull TextView registerPhoneButton,
      @NonNull EditText registerPhoneCodeEdit, @NonNull Spinner registerPhoneCodeSpinner,
      @NonNull EditText registerPhoneNameEdit, @NonNull EditText registerPhonePassword1Edit,
      @NonNull EditText registerPhonePassword2Edit, @NonNull EditText registerPhonePhoneEdit,
      @NonNull TextView registerPhoneSendCodeButton, @NonNull LinearLayout registerPhoneStep2View,
      @NonNull LinearLayout registerPhoneView, @NonNull TabLayout tabs,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.registerEmailButton = registerEmailButton;
    this.registerEmailCodeEdit = registerEmailCodeEdit;
    this.registerEmailEmailEdit = registerEmailEmailEdit;
    this.registerEmailNameEdit = registerEmailNameEdit;
    this.registerEmailPassword1Edit = registerEmailPassword1Edit;
    this.registerEmailPassword2Edit = registerEmailPassword2Edit;
    this.registerEmailSendCodeButton = registerEmailSendCodeButton;
    this.registerEmailStep2View = registerEmailStep2View;
    this.registerEmailView = registerEmailView;
    this.registerPhoneButton = registerPhoneButton;
    this.registerPhoneCodeEdit = registerPhoneCodeEdit;
    this.registerPhoneCodeSpinner = registerPhoneCodeSpinner;
    this.registerPhoneNameEdit = registerPhoneNameEdit;
    this.registerPhonePassword1Edit = registerPhonePassword1Edit;
    this.registerPhonePassword2Edit = registerPhonePassword2Edit;
    this.registerPhonePhoneEdit = registerPhonePhoneEdit;
    this.registerPhoneSendCodeButton = registerPhoneSendCodeButton;
    this.registerPhoneStep2View = registerPhoneStep2View;
    this.registerPhoneView = registerPhoneView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same reference bind received, not a new view, so children reached through the
   * fields are the ones inside this root.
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
  public static ActivityAuthorizationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root instead of the parent. When
    // parent is non-null it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_authorization_register, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception comes after the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match. Lookups go in
   * alphabetical id order, so with registerEmailCodeEdit and registerPhoneCodeEdit both absent,
   * the message names registerEmailCodeEdit.
   */
  @NonNull
  public static ActivityAuthorizationRegisterBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; id then names it in the exception.
    int id;
    // The labelled block sends each failed lookup to the shared error path below. Its only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.registerEmailButton;
      TextView registerEmailButton = rootView.findViewById(id);
      if (registerEmailButton == null) {
        break missingId;
      }

      id = R.id.registerEmailCodeEdit;
      EditText registerEmailCodeEdit = rootView.findViewById(id);
      if (registerEmailCodeEdit == null) {
        break missingId;
      }

      id = R.id.registerEmailEmailEdit;
      EditText registerEmailEmailEdit = rootView.findViewById(id);
      if (registerEmailEmailEdit == null) {
        break missingId;
      }

      id = R.id.registerEmailNameEdit;
      EditText registerEmailNameEdit = rootView.findViewById(id);
      if (registerEmailNameEdit == null) {
        break missingId;
      }

      id = R.id.registerEmailPassword1Edit;
      EditText registerEmailPassword1Edit = rootView.findViewById(id);
      if (registerEmailPassword1Edit == null) {
        break missingId;
      }

      id = R.id.registerEmailPassword2Edit;
      EditText registerEmailPassword2Edit = rootView.findViewById(id);
      if (registerEmailPassword2Edit == null) {
        break missingId;
      }

      id = R.id.registerEmailSendCodeButton;
      TextView registerEmailSendCodeButton = rootView.findViewById(id);
      if (registerEmailSendCodeButton == null) {
        break missingId;
      }

      id = R.id.registerEmailStep2View;
      LinearLayout registerEmailStep2View = rootView.findViewById(id);
      if (registerEmailStep2View == null) {
        break missingId;
      }

      id = R.id.registerEmailView;
      LinearLayout registerEmailView = rootView.findViewById(id);
      if (registerEmailView == null) {
        break missingId;
      }

      id = R.id.registerPhoneButton;
      TextView registerPhoneButton = rootView.findViewById(id);
      if (registerPhoneButton == null) {
        break missingId;
      }

      id = R.id.registerPhoneCodeEdit;
      EditText registerPhoneCodeEdit = rootView.findViewById(id);
      if (registerPhoneCodeEdit == null) {
        break missingId;
      }

      id = R.id.registerPhoneCodeSpinner;
      Spinner registerPhoneCodeSpinner = rootView.findViewById(id);
      if (registerPhoneCodeSpinner == null) {
        break missingId;
      }

      id = R.id.registerPhoneNameEdit;
      EditText registerPhoneNameEdit = rootView.findViewById(id);
      if (registerPhoneNameEdit == null) {
        break missingId;
      }

      id = R.id.registerPhonePassword1Edit;
      EditText registerPhonePassword1Edit = rootView.findViewById(id);
      if (registerPhonePassword1Edit == null) {
        break missingId;
      }

      id = R.id.registerPhonePassword2Edit;
      EditText registerPhonePassword2Edit = rootView.findViewById(id);
      if (registerPhonePassword2Edit == null) {
        break missingId;
      }

      id = R.id.registerPhonePhoneEdit;
      EditText registerPhonePhoneEdit = rootView.findViewById(id);
      if (registerPhonePhoneEdit == null) {
        break missingId;
      }

      id = R.id.registerPhoneSendCodeButton;
      TextView registerPhoneSendCodeButton = rootView.findViewById(id);
      if (registerPhoneSendCodeButton == null) {
        break missingId;
      }

      id = R.id.registerPhoneStep2View;
      LinearLayout registerPhoneStep2View = rootView.findViewById(id);
      if (registerPhoneStep2View == null) {
        break missingId;
      }

      id = R.id.registerPhoneView;
      LinearLayout registerPhoneView = rootView.findViewById(id);
      if (registerPhoneView == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // twenty-five children were found.
      return new ActivityAuthorizationRegisterBinding((RelativeLayout) rootView, back,
          navidationShadow, navigationBar, pageTitle, registerEmailButton, registerEmailCodeEdit,
          registerEmailEmailEdit, registerEmailNameEdit, registerEmailPassword1Edit,
          registerEmailPassword2Edit, registerEmailSendCodeButton, registerEmailStep2View,
          registerEmailView, registerPhoneButton, registerPhoneCodeEdit, registerPhoneCodeSpinner,
          registerPhoneNameEdit, registerPhonePassword1Edit, registerPhonePassword2Edit,
          registerPhonePhoneEdit, registerPhoneSendCodeButton, registerPhoneStep2View,
          registerPhoneView, tabs, toolbar);
    }
    // Converts the numeric id of the failed lookup into its full name, of the form
    // package:id/entry, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods need no throws clause.
    // It reaches the caller of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
