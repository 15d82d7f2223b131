/*
 * Binds the four required views of the item_article_account layout to final fields so a caller
 * reaches them without repeated lookups. inflate builds the tree and delegates to bind, which
 * checks each ID in turn and constructs the instance only when none is missing.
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

public final class ItemArticleAccountBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts the given view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adult;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ItemArticleAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView adult,
      @NonNull ImageView menu, @NonNull ImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.adult = adult;
    this.menu = menu;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so root is always the inflated item and
    // addView does the attaching; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_article_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.adult;
      TextView adult = rootView.findViewById(id);
      if (adult == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The lookups run in field-name order, so if both menu and title are missing, the error
      // names menu, the one tried first.
      return new ItemArticleAccountBinding((LinearLayout) rootView, adult, menu, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
