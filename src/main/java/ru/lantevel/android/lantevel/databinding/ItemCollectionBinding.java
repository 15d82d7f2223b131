/*
 * Holds typed references into the item_collection layout: the root LinearLayout, an indicator text
 * and a title text. collectionView is not a separate child but the root itself, so it and
 * getRoot() return the same object. inflate creates the tree and delegates to bind, which checks
 * the two looked-up children in order.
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

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView title;

  private ItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionView, @NonNull TextView indicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.collectionView = collectionView;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException even when
    // both children exist.
    LinearLayout collectionView = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups stop at the first null; with indicator missing, title is never searched and the
      // exception names indicator.
      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollectionBinding((LinearLayout) rootView, collectionView, indicator, title);
    }
    // getResourceName reports the ID in package:type/entry form, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
