/*
 * Binds the fragment_donates_sent layout, exposing its RecyclerView donatesRV and placeholder
 * LinearLayout under a RelativeLayout root. The inflate overloads build the tree and call bind.
 * bind looks up both children by ID in order and returns the binding, or throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentDonatesSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView donatesRV;

  @NonNull
  public final LinearLayout placeholder;

  private FragmentDonatesSentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView donatesRV, @NonNull LinearLayout placeholder) {
    this.rootView = rootView;
    this.donatesRV = donatesRV;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonatesSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonatesSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent is used only for layout params. The addView below
    // does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_donates_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonatesSentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup. For example, if donatesRV is found but placeholder is not,
    // the break leaves id at R.id.placeholder, and the message names it.
    missingId: {
      id = R.id.donatesRV;
      RecyclerView donatesRV = rootView.findViewById(id);
      if (donatesRV == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentDonatesSentBinding((RelativeLayout) rootView, donatesRV, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
