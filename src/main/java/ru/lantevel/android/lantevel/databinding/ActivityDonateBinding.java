/*
 * Binds the child views of the activity_donate layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up nine child ids in a fixed order and stops at the first one it
 * cannot find. Only a complete set of lookups reaches the private constructor, so a returned
 * binding never holds a null view; otherwise bind throws NullPointerException naming the missing
 * resource.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ActivityDonateBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers get the same instance back through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CircularImageView authorPhoto;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDonate;

  @NonNull
  public final TextView btnSum1;

  @NonNull
  public final TextView btnSum2;

  @NonNull
  public final TextView btnSum3;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editSum;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cover every argument.
   */
  private ActivityDonateBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorName,
      @NonNull CircularImageView authorPhoto, @NonNull ImageView btnClose,
      @NonNull TextView btnDonate, @NonNull TextView btnSum1, @NonNull TextView btnSum2,
      @NonNull TextView btnSum3, @NonNull EditText editComment, @NonNull EditText editSum) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPhoto = authorPhoto;
    this.btnClose = btnClose;
    this.btnDonate = btnDonate;
    this.btnSum1 = btnSum1;
    this.btnSum2 = btnSum2;
    this.btnSum3 = btnSum3;
    this.editComment = editComment;
    this.editSum = editSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters for the root, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Ids are checked in alphabetical order, so if both editComment and editSum are absent, the
    // error names editComment because it is tried first.
    missingId: {
      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPhoto;
      CircularImageView authorPhoto = rootView.findViewById(id);
      if (authorPhoto == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      TextView btnDonate = rootView.findViewById(id);
      if (btnDonate == null) {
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

      id = R.id.editComment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editSum;
      EditText editSum = rootView.findViewById(id);
      if (editSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child id
      // was found.
      return new ActivityDonateBinding((RelativeLayout) rootView, authorName, authorPhoto,
          btnClose, btnDonate, btnSum1, btnSum2, btnSum3, editComment, editSum);
    }
    // Reached only through a break, so id still holds the absent view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
