/*
 * Gives typed access to the views of the fragment_feed layout so callers can skip repeated
 * findViewById calls. Both inflate overloads build the view tree from that layout and pass its top
 * view to bind. bind looks up each required child by resource id, stops at the first one that is
 * absent and throws, and otherwise builds the holder through the private constructor. All fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import im.ene.toro.widget.Container;

import ru.lantevel.android.lantevel.R;

/**
 * Each public field is set once in the constructor and never reassigned. bind has null-checked
 * every view before the constructor runs.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Container articlesRV;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final TextView placeholderMessage;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  /**
   * Holds the same object as rootView under a public name. bind fills it with a cast instead of a
   * search, so it has no missing-id check of its own.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PullRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarShadow;

  private FragmentFeedBinding(@NonNull RelativeLayout rootView, @NonNull Container articlesRV,
      @NonNull LinearLayout btnSearch, @NonNull LinearLayout overlay,
      @NonNull LinearLayout placeholder, @NonNull TextView placeholderMessage,
      @NonNull LinearLayout preloader, @NonNull CardView progress, @NonNull RelativeLayout root,
      @NonNull PullRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.articlesRV = articlesRV;
    this.btnSearch = btnSearch;
    this.overlay = overlay;
    this.placeholder = placeholder;
    this.placeholderMessage = placeholderMessage;
    this.preloader = preloader;
    this.progress = progress;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent LayoutParams to apply to, and
    // the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When a parent is given it only supplies layout
    // parameters for the root, and the optional addView below does the attaching. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. A break out of this labeled block therefore leaves id
    // holding the first view that was not found, and control jumps past the return to the
    // exception code.
    missingId: {
      id = R.id.articlesRV;
      Container articlesRV = rootView.findViewById(id);
      if (articlesRV == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      LinearLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderMessage;
      TextView placeholderMessage = rootView.findViewById(id);
      if (placeholderMessage == null) {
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

      // rootView is bound as root by a cast rather than a lookup. A rootView that is not a
      // RelativeLayout throws ClassCastException here, but only once the first seven lookups have
      // succeeded. A missing earlier view is reported as a missing ID instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      PullRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new FragmentFeedBinding((RelativeLayout) rootView, articlesRV, btnSearch, overlay,
          placeholder, placeholderMessage, preloader, progress, root, swipeRefreshLayout,
          toolbarShadow);
    }
    // Example message: "Missing required view with ID:
    // ru.lantevel.android.lantevel:id/overlay", using the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
