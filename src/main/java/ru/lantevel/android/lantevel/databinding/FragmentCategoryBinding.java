/*
 * Binds the fragment_category layout, whose root is a RelativeLayout, to eleven typed fields, one
 * for each required child view. inflate builds the view tree and calls bind. bind resolves each
 * child by ID in declaration order and either constructs the binding or throws a
 * NullPointerException naming the first missing ID. Callers therefore receive either a binding
 * with every view present or an exception, never a partial binding.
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

import im.ene.toro.widget.Container;

import ru.lantevel.android.lantevel.R;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; set from the view passed to bind after a RelativeLayout
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Container articlesRV;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final RelativeLayout pageHome;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final RecyclerView subcategoriesRV;

  @NonNull
  public final TextView toolbarShadow;

  /**
   * Called from bind alone, after each lookup has produced a view, so every field it assigns is
   * non-null.
   */
  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Container articlesRV, @NonNull ImageView back,
      @NonNull LinearLayout navigationBar, @NonNull RelativeLayout pageHome,
      @NonNull TextView pageTitle, @NonNull LinearLayout placeholder,
      @NonNull LinearLayout preloader, @NonNull CardView progress, @NonNull ImageView sort,
      @NonNull RecyclerView subcategoriesRV, @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.articlesRV = articlesRV;
    this.back = back;
    this.navigationBar = navigationBar;
    this.pageHome = pageHome;
    this.pageTitle = pageTitle;
    this.placeholder = placeholder;
    this.preloader = preloader;
    this.progress = progress;
    this.sort = sort;
    this.subcategoriesRV = subcategoriesRV;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lets the root's layout attributes turn into
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets all eleven lookups share one error path. If placeholder were the first
    // absent view, the break after it would leave id equal to R.id.placeholder, and preloader
    // through toolbarShadow would not be looked up.
    missingId: {
      id = R.id.articlesRV;
      Container articlesRV = rootView.findViewById(id);
      if (articlesRV == null) {
        break missingId;
      }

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

      id = R.id.pageHome;
      RelativeLayout pageHome = rootView.findViewById(id);
      if (pageHome == null) {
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

      id = R.id.sort;
      // findViewById checks rootView and everything below it; a view under this ID that is not an
      // ImageView causes ClassCastException on assignment.
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.subcategoriesRV;
      RecyclerView subcategoriesRV = rootView.findViewById(id);
      if (subcategoriesRV == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCategoryBinding((RelativeLayout) rootView, articlesRV, back, navigationBar,
          pageHome, pageTitle, placeholder, preloader, progress, sort, subcategoriesRV,
          toolbarShadow);
    }
    // Only reachable after a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
