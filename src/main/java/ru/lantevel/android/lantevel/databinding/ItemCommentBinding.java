/*
 * Exposes the views of the item_comment layout: user name and circular photo, comment text and
 * date, and an actions row with remove and response text buttons. inflate builds the tree and
 * delegates to bind. bind checks the seven looked-up children in declaration order, stops at the
 * first one missing and throws with its resource name. rootLayout is the root view itself, cast
 * rather than looked up, so it is the same object getRoot() returns.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnResponse;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentText;

  /**
   * Same object as rootView; bind sets it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircularImageView userPhoto;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actions,
      @NonNull TextView btnRemove, @NonNull TextView btnResponse, @NonNull TextView commentDate,
      @NonNull TextView commentText, @NonNull LinearLayout rootLayout,
      @NonNull TextView userName, @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnRemove = btnRemove;
    this.btnResponse = btnResponse;
    this.commentDate = commentDate;
    this.commentText = commentText;
    this.rootLayout = rootLayout;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters, while false keeps the view
    // detached. attachToParent then adds the view explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so any break out of this labeled block
    // leaves the failing ID for the code after it.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      TextView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnResponse;
      TextView btnResponse = rootView.findViewById(id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      // No lookup here: the root doubles as rootLayout. The cast throws ClassCastException if the
      // root is not a LinearLayout, but only after the five earlier children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, actions, btnRemove, btnResponse,
          commentDate, commentText, rootLayout, userName, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
