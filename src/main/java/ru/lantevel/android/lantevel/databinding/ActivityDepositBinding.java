/*
 * Gives typed access to the eight child views of the activity_deposit layout. inflate builds the
 * tree and passes its root to bind, or a caller binds an existing tree. bind looks each view up by
 * id and hands them to the private constructor, which stores them in final fields, so after a
 * successful bind none is null.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

/**
 * Implements ViewBinding so generic code can reach the root via getRoot(). Instances come only
 * from bind.
 */
public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDeposit;

  @NonNull
  public final TextView btnSum1;

  @NonNull
  public final TextView btnSum2;

  @NonNull
  public final TextView btnSum3;

  @NonNull
  public final TextView depositAction;

  @NonNull
  public final TextView depositTotal;

  @NonNull
  public final EditText editSum;

  /**
   * Only bind calls this. btnDeposit, the three btnSum views and the two other TextViews share a
   * type, so reordering arguments in bind's call would compile but bind fields to the wrong views.
   */
  private ActivityDepositBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDeposit, @NonNull TextView btnSum1, @NonNull TextView btnSum2,
      @NonNull TextView btnSum3, @NonNull TextView depositAction, @NonNull TextView depositTotal,
      @NonNull EditText editSum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeposit = btnDeposit;
    this.btnSum1 = btnSum1;
    this.btnSum2 = btnSum2;
    this.btnSum3 = btnSum3;
    this.depositAction = depositAction;
    this.depositTotal = depositTotal;
    this.editSum = editSum;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root, not parent. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      TextView btnDeposit = rootView.findViewById(id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnSum1;
      TextView btnSum1 = rootView.findViewById(id);
      if (btnSum1 == null) {
        break missingId;
      }

      id = R.id.btnSum2;
      TextView btnSum2 = rootView.findViewById(id);
      if (btnSum2 == null) {
        break missingId;
      }

      id = R.id.btnSum3;
      TextView btnSum3 = rootView.findViewById(id);
      if (btnSum3 == null) {
        break missingId;
      }

      id = R.id.depositAction;
      TextView depositAction = rootView.findViewById(id);
      if (depositAction == null) {
        break missingId;
      }

      id = R.id.depositTotal;
      TextView depositTotal = rootView.findViewById(id);
      if (depositTotal == null) {
        break missingId;
      }

      id = R.id.editSum;
      EditText editSum = rootView.findViewById(id);
      if (editSum == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise,
      // even when all eight children were found.
      return new ActivityDepositBinding((RelativeLayout) rootView, btnClose, btnDeposit, btnSum1,
          btnSum2, btnSum3, depositAction, depositTotal, editSum);
    }
    // Lookups stop at the first miss in alphabetical order, so if both btnSum2 and editSum are
    // absent, this names btnSum2. The unchecked exception that follows passes through inflate to
    // its caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
