/*
 * Binds the fragment_collection layout, exposing its RecyclerView and placeholder LinearLayout
 * under a RelativeLayout root. The inflate overloads build the view tree and pass it to bind. bind
 * resolves both children by ID in order and either returns the binding or throws a
 * NullPointerException naming the first absent one.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView articlesRV;

  @NonNull
  public final LinearLayout placeholder;

  private FragmentCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView articlesRV, @NonNull LinearLayout placeholder) {
    this.rootView = rootView;
    this.articlesRV = articlesRV;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout params. Attaching happens
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress. If articlesRV resolves but placeholder does not, id is
    // R.id.placeholder when the block is left, and that resource name goes into the exception
    // message.
    missingId: {
      id = R.id.articlesRV;
      RecyclerView articlesRV = rootView.findViewById(id);
      if (articlesRV == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCollectionBinding((RelativeLayout) rootView, articlesRV, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
