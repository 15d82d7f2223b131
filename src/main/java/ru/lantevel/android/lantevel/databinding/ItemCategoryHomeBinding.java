/*
 * Binds the arrow, btn and title views of the item_category_home layout to final fields; inflate
 * builds the tree and bind checks those IDs in that order, constructing the instance only when all
 * three exist.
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
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class ItemCategoryHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Looked up by ID rather than taken from the root, so it must be a LinearLayout with that ID
   * somewhere in the tree, the root included.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final TextView title;

  private ItemCategoryHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout btn, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btn = btn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the item itself; addView attaches it on request and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_category_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn;
      LinearLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a missing view is reported before
      // a wrong root type.
      return new ItemCategoryHomeBinding((LinearLayout) rootView, arrow, btn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
