/*
 * Binds the fragment_donates_received layout, exposing its RecyclerView donatesRV and placeholder
 * LinearLayout under a RelativeLayout root. It has the same shape as the sent binding but inflates
 * a different layout. Both inflate overloads build the tree and hand it to bind. bind finds each
 * child by ID in order and throws a NullPointerException naming the first one absent.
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

public final class FragmentDonatesReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView donatesRV;

  @NonNull
  public final LinearLayout placeholder;

  private FragmentDonatesReceivedBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDonatesReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonatesReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout params. The explicit addView below
    // attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donates_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonatesReceivedBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID being tried. If donatesRV resolves and placeholder is null, id is
    // R.id.placeholder at the break and that name is reported.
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

      // Reached only when both views exist. The cast throws ClassCastException for a root that is
      // not a RelativeLayout.
      return new FragmentDonatesReceivedBinding((RelativeLayout) rootView, donatesRV, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
