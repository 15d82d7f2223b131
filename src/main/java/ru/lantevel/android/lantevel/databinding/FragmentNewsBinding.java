/*
 * Supplies typed references to the views of the fragment_news layout, whose top view is a
 * RelativeLayout. inflate creates the tree and passes its root to bind, which searches for each
 * required view by id. bind throws with the name of the first id not found, or builds the binding
 * through the private constructor once all nine views are present. The fields are final and
 * public, and getRoot returns the top view.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This CoordinatorLayout is a descendant found by id, not the root. Here the root stays private
   * and is reachable only via getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView newsRV;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final RecyclerView recommendationsRV;

  @NonNull
  public final LinearLayout recommendationsView;

  @NonNull
  public final TabLayout tabs;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView newsRV,
      @NonNull LinearLayout placeholder, @NonNull LinearLayout preloader,
      @NonNull CardView progress, @NonNull RecyclerView recommendationsRV,
      @NonNull LinearLayout recommendationsView, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.newsRV = newsRV;
    this.placeholder = placeholder;
    this.preloader = preloader;
    this.progress = progress;
    this.recommendationsRV = recommendationsRV;
    this.recommendationsView = recommendationsView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so parent-dependent layout_*
    // attributes on the root have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only provides layout parameters, and attaching
    // happens below when requested. A true attachToParent requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. Breaking out of this labeled block therefore leaves id
    // holding the view that was not found and skips the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.newsRV;
      RecyclerView newsRV = rootView.findViewById(id);
      if (newsRV == null) {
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

      id = R.id.recommendationsRV;
      RecyclerView recommendationsRV = rootView.findViewById(id);
      if (recommendationsRV == null) {
        break missingId;
      }

      id = R.id.recommendationsView;
      LinearLayout recommendationsView = rootView.findViewById(id);
      if (recommendationsView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmentNewsBinding((RelativeLayout) rootView, appBarLayout, coordinator, newsRV,
          placeholder, preloader, progress, recommendationsRV, recommendationsView, tabs);
    }
    // Example message: "Missing required view with ID: ru.lantevel.android.lantevel:id/tabs".
    // The id is turned into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
