/*
 * Binds the fragment_dialogues layout, exposing a RelativeLayout root and eleven child views.
 * Besides platform and AndroidX widgets, these include a CircularImageView and a PullRefreshLayout
 * from external libraries. The inflate overloads build the tree and call bind. bind resolves each
 * child by ID in declaration order, throws a NullPointerException naming the first one absent, and
 * otherwise builds the binding through the private constructor. The binding keeps only these view
 * references.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class FragmentDialoguesBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the external CircularImageView. The layout must declare that class under this ID, or
   * the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final RecyclerView dialoguesRV;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final TextView shadow;

  /**
   * Typed as PullRefreshLayout. As with circularImageView, a different class under this ID makes
   * the implicit cast in bind fail.
   */
  @NonNull
  public final PullRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentDialoguesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CircularImageView circularImageView, @NonNull RecyclerView dialoguesRV,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull LinearLayout placeholder, @NonNull LinearLayout preloader,
      @NonNull CardView progress, @NonNull TextView shadow,
      @NonNull PullRefreshLayout swipeRefreshLayout, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.circularImageView = circularImageView;
    this.dialoguesRV = dialoguesRV;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.placeholder = placeholder;
    this.preloader = preloader;
    this.progress = progress;
    this.shadow = shadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialoguesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialoguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own top view. parent only shapes
    // layout params, and addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialogues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialoguesBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Before each lookup the ID is stored in id, so breaking out reports exactly the view that
    // failed. Example: if the first ten views resolve and toolbar is null, id is R.id.toolbar and
    // the message names toolbar.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      CircularImageView circularImageView = rootView.findViewById(id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.dialoguesRV;
      RecyclerView dialoguesRV = rootView.findViewById(id);
      if (dialoguesRV == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.progress;
      CardView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow;
      TextView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // bound view is not a RelativeLayout.
      return new FragmentDialoguesBinding((RelativeLayout) rootView, back, circularImageView,
          dialoguesRV, navigationBar, pageTitle, placeholder, preloader, progress, shadow,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName yields the readable package:type/name of the failing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
