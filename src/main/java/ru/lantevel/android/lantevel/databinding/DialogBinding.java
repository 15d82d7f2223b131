/*
 * Binds the dialog layout: it either inflates R.layout.dialog or takes a view that is already
 * inflated, then looks up ten child views by id and keeps them as final fields beside the
 * RelativeLayout root. Both inflate overloads end in bind. bind does every lookup in one pass and
 * either builds the binding or throws a NullPointerException that names the first id it could not
 * find. Callers then reach the views through the public fields and the whole tree through getRoot.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

/**
 * The constructor is private, so instances come only from the static factories and every field is
 * filled from a successful bind.
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBackground;

  @NonNull
  public final TextView dialogBtnNegative;

  @NonNull
  public final TextView dialogBtnPositive;

  @NonNull
  public final TextView dialogBtnSeparator;

  @NonNull
  public final CardView dialogContent;

  @NonNull
  public final LinearLayout dialogList;

  @NonNull
  public final ScrollView dialogListScroll;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final RelativeLayout dialogRootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Stores the views exactly as given; bind has already checked that each one is non-null.
   */
  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogBackground,
      @NonNull TextView dialogBtnNegative, @NonNull TextView dialogBtnPositive,
      @NonNull TextView dialogBtnSeparator, @NonNull CardView dialogContent,
      @NonNull LinearLayout dialogList, @NonNull ScrollView dialogListScroll,
      @NonNull TextView dialogMessage, @NonNull RelativeLayout dialogRootView,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.dialogBtnNegative = dialogBtnNegative;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogBtnSeparator = dialogBtnSeparator;
    this.dialogContent = dialogContent;
    this.dialogList = dialogList;
    this.dialogListScroll = dialogListScroll;
    this.dialogMessage = dialogMessage;
    this.dialogRootView = dialogRootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so LayoutInflater ignores the layout_ attributes on the
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
    // rather than the parent. The parent, if given, still supplies layout params. The attach is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block as soon as a lookup returns null, so id then holds the
    // first missing id in the order below. For example, if dialogBtnPositive is absent, id ends as
    // R.id.dialogBtnPositive and the later views are never searched.
    missingId: {
      id = R.id.dialogBackground;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the implied cast with ClassCastException and never reaches the null check.
      TextView dialogBackground = rootView.findViewById(id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialogBtnNegative;
      TextView dialogBtnNegative = rootView.findViewById(id);
      if (dialogBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialogBtnPositive;
      TextView dialogBtnPositive = rootView.findViewById(id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialogBtnSeparator;
      TextView dialogBtnSeparator = rootView.findViewById(id);
      if (dialogBtnSeparator == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      CardView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogList;
      LinearLayout dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialogListScroll;
      ScrollView dialogListScroll = rootView.findViewById(id);
      if (dialogListScroll == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogRootView;
      RelativeLayout dialogRootView = rootView.findViewById(id);
      if (dialogRootView == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The RelativeLayout cast throws
      // ClassCastException if bind was given a root of another type.
      return new DialogBinding((RelativeLayout) rootView, dialogBackground, dialogBtnNegative,
          dialogBtnPositive, dialogBtnSeparator, dialogContent, dialogList, dialogListScroll,
          dialogMessage, dialogRootView, dialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
