/*
 * Wraps the item_message layout: message text, message date and a read-indicator TextView inside a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind checks the three children
 * and either returns an instance or throws NullPointerException with the resource name of the
 * first missing one. messageContainer is not looked up by ID; it is the root itself.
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

import ru.lantevel.android.lantevel.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorRead;

  /**
   * Same object as rootView and getRoot(), assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView indicatorRead,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageDate,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.indicatorRead = indicatorRead;
    this.messageContainer = messageContainer;
    this.messageDate = messageDate;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorRead;
      TextView indicatorRead = rootView.findViewById(id);
      if (indicatorRead == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type throws ClassCastException only if
      // indicatorRead was found, and before messageDate and messageText are checked.
      LinearLayout messageContainer = (LinearLayout) rootView;

      id = R.id.messageDate;
      TextView messageDate = rootView.findViewById(id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, indicatorRead, messageContainer,
          messageDate, messageText);
    }
    // id still holds the ID from the failed lookup, for example R.id.messageDate when only the
    // date view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
