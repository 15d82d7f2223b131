/*
 * Gives typed access to the item_donate layout: sender and recipient rows with names and circular
 * photos, the sum, date and comment texts, and a response area. That area holds a displayed
 * response, an EditText for writing one and a response button. inflate builds the tree and hands
 * it to bind, which resolves the thirteen children by ID one at a time. All of them are required:
 * bind returns an instance only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first ID not found.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResponse;

  @NonNull
  public final LinearLayout btnUserFrom;

  @NonNull
  public final LinearLayout btnUserTo;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  /**
   * Typed as EditText, so the layout must place an EditText or a subclass under this ID. Otherwise
   * bind fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final EditText editResponse;

  @NonNull
  public final TextView fromUserName;

  @NonNull
  public final CircularImageView fromUserPhoto;

  @NonNull
  public final TextView response;

  @NonNull
  public final LinearLayout responseView;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView toUserName;

  @NonNull
  public final CircularImageView toUserPhoto;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemDonateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResponse,
      @NonNull LinearLayout btnUserFrom, @NonNull LinearLayout btnUserTo,
      @NonNull TextView comment, @NonNull TextView date, @NonNull EditText editResponse,
      @NonNull TextView fromUserName, @NonNull CircularImageView fromUserPhoto,
      @NonNull TextView response, @NonNull LinearLayout responseView, @NonNull TextView sum,
      @NonNull TextView toUserName, @NonNull CircularImageView toUserPhoto) {
    this.rootView = rootView;
    this.btnResponse = btnResponse;
    this.btnUserFrom = btnUserFrom;
    this.btnUserTo = btnUserTo;
    this.comment = comment;
    this.date = date;
    this.editResponse = editResponse;
    this.fromUserName = fromUserName;
    this.fromUserPhoto = fromUserPhoto;
    this.response = response;
    this.responseView = responseView;
    this.sum = sum;
    this.toUserName = toUserName;
    this.toUserPhoto = toUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches, so the value handed
    // to bind is always the layout root. Attaching happens on the following lines, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in alphabetical ID order. For example, if both sum and toUserName are
    // absent, checking stops at sum and only sum is reported.
    missingId: {
      id = R.id.btnResponse;
      TextView btnResponse = rootView.findViewById(id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.btnUserFrom;
      LinearLayout btnUserFrom = rootView.findViewById(id);
      if (btnUserFrom == null) {
        break missingId;
      }

      id = R.id.btnUserTo;
      LinearLayout btnUserTo = rootView.findViewById(id);
      if (btnUserTo == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.editResponse;
      EditText editResponse = rootView.findViewById(id);
      if (editResponse == null) {
        break missingId;
      }

      id = R.id.fromUserName;
      TextView fromUserName = rootView.findViewById(id);
      if (fromUserName == null) {
        break missingId;
      }

      id = R.id.fromUserPhoto;
      CircularImageView fromUserPhoto = rootView.findViewById(id);
      if (fromUserPhoto == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.responseView;
      LinearLayout responseView = rootView.findViewById(id);
      if (responseView == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.toUserName;
      TextView toUserName = rootView.findViewById(id);
      if (toUserName == null) {
        break missingId;
      }

      id = R.id.toUserPhoto;
      CircularImageView toUserPhoto = rootView.findViewById(id);
      if (toUserPhoto == null) {
        break missingId;
      }

      return new ItemDonateBinding((LinearLayout) rootView, btnResponse, btnUserFrom, btnUserTo,
          comment, date, editResponse, fromUserName, fromUserPhoto, response, responseView, sum,
          toUserName, toUserPhoto);
    }
    // Only a break reaches here, so id is always the ID whose lookup returned null;
    // getResourceName expands it into the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
