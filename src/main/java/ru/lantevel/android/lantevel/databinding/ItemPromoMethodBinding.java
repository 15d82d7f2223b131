/*
 * Binds item_promo_method to typed fields: inflate creates the tree with the parent only for
 * layout params, attaches it when asked, then calls bind. bind finds the four TextViews by ID in
 * the order description, price, priceOld, title and throws on the first one absent.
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

/**
 * Binding for item_promo_method, one paid promotion option.
 */
public final class ItemPromoMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private ItemPromoMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView price, @NonNull TextView priceOld, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.priceOld = priceOld;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only workable pairing when no
    // container exists, since attaching dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoMethodBinding bind(@NonNull View rootView) {
    // id keeps the ID last tried, so the exception names the first missing view.
    int id;
    missingId: {
      // If both description and price are missing, only description is named, as it is looked up
      // first.
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceOld;
      TextView priceOld = rootView.findViewById(id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemPromoMethodBinding((LinearLayout) rootView, description, price, priceOld,
          title);
    }
    // Reached only through a break; resolving the name needs the root's Resources, so it happens
    // after the block rather than at each check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
