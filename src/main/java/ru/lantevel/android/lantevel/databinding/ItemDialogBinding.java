/*
 * Binds the item_dialog layout, whose root is a CardView, to typed fields: a btnDialog row and a
 * container, a user name and circular photo, the last message text and date, and an image for
 * actions. inflate creates the view tree and passes it to bind, which looks up all seven children
 * by ID in a fixed order. The first lookup that returns null ends the search and leads to a
 * NullPointerException naming that ID, so a layout with only some of the children never yields an
 * instance.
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
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnActions;

  @NonNull
  public final LinearLayout btnDialog;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lastMessageDate;

  @NonNull
  public final TextView lastMessageText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircularImageView userPhoto;

  private ItemDialogBinding(@NonNull CardView rootView, @NonNull ImageView btnActions,
      @NonNull LinearLayout btnDialog, @NonNull LinearLayout container,
      @NonNull TextView lastMessageDate, @NonNull TextView lastMessageText,
      @NonNull TextView userName, @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.btnActions = btnActions;
    this.btnDialog = btnDialog;
    this.container = container;
    this.lastMessageDate = lastMessageDate;
    this.lastMessageText = lastMessageText;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read after the block, which is how the error reports
    // the child that failed.
    int id;
    missingId: {
      id = R.id.btnActions;
      ImageView btnActions = rootView.findViewById(id);
      if (btnActions == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      LinearLayout btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lastMessageDate;
      TextView lastMessageDate = rootView.findViewById(id);
      if (lastMessageDate == null) {
        break missingId;
      }

      id = R.id.lastMessageText;
      TextView lastMessageText = rootView.findViewById(id);
      if (lastMessageText == null) {
        break missingId;
      }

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

      // All seven children are non-null here; the root cast to CardView throws ClassCastException
      // for any other root type.
      return new ItemDialogBinding((CardView) rootView, btnActions, btnDialog, container,
          lastMessageDate, lastMessageText, userName, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
