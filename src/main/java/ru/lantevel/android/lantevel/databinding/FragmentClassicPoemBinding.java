/*
 * Wraps the view tree of the fragment_classic_poem layout and exposes its RelativeLayout root plus
 * seven child views as final fields, so callers avoid repeated findViewById calls. Either inflate
 * overload builds the tree and hands it to bind. bind looks up every required child by ID in a
 * fixed order, throws a NullPointerException naming the first one that is absent, and otherwise
 * passes all of them to the private constructor. The binding holds no state beyond these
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
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class FragmentClassicPoemBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower RelativeLayout type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView poemText;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final TextView shadow;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentClassicPoemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle, @NonNull TextView poemText,
      @NonNull LinearLayout preloader, @NonNull TextView shadow, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.poemText = poemText;
    this.preloader = preloader;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent only supplies layout params and
    // the call returns the layout's own top view rather than parent. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classic_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPoemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed. Example: if back and navigationBar resolve but pageTitle is null, the block exits
    // with id equal to R.id.pageTitle and the message names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.poemText;
      TextView poemText = rootView.findViewById(id);
      if (poemText == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.shadow;
      TextView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The cast throws ClassCastException if
      // the bound view is not a RelativeLayout.
      return new FragmentClassicPoemBinding((RelativeLayout) rootView, back, navigationBar,
          pageTitle, poemText, preloader, shadow, toolbar);
    }
    // getResourceName turns the integer ID into its package:type/name form so the error text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
