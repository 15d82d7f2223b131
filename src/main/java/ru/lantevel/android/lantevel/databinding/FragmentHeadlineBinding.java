/*
 * Binds the views of the fragment_headline layout, whose top view is a CoordinatorLayout, to typed
 * public fields. The inflate overloads create the tree and hand its top view to bind, which
 * resolves the required views by id in declaration order. bind either returns a fully populated
 * binding or throws naming the first absent view. Callers read the final fields directly and pass
 * getRoot to whatever hosts the layout.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.lantevel.android.lantevel.R;

public final class FragmentHeadlineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final AppBarLayout appSearchBar;

  @NonNull
  public final LinearLayout articleContainer;

  @NonNull
  public final ScrollView articleScroll;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  /**
   * Holds the same CoordinatorLayout as rootView. bind obtains it by casting the root, so this is
   * the only field never searched for by id.
   */
  @NonNull
  public final CoordinatorLayout page;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentHeadlineBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView action,
      @NonNull AppBarLayout appSearchBar, @NonNull LinearLayout articleContainer,
      @NonNull ScrollView articleScroll, @NonNull ImageView back, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView navidationShadow,
      @NonNull LinearLayout navigationBar, @NonNull CoordinatorLayout page,
      @NonNull TextView pageTitle, @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.appSearchBar = appSearchBar;
    this.articleContainer = articleContainer;
    this.articleScroll = articleScroll;
    this.back = back;
    this.description = description;
    this.image = image;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.page = page;
    this.pageTitle = pageTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Overrides ViewBinding.getRoot with a narrower return type, so callers get the
    // CoordinatorLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned tree has no parent LayoutParams and
    // belongs to no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached even when a parent is passed; the parent only shapes the root's
    // layout parameters. A true attachToParent with a null parent ends in NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up. On a null result the break skips
    // the constructor call and falls to the code that turns the current id into the exception
    // message.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.appSearchBar;
      AppBarLayout appSearchBar = rootView.findViewById(id);
      if (appSearchBar == null) {
        break missingId;
      }

      id = R.id.articleContainer;
      LinearLayout articleContainer = rootView.findViewById(id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.articleScroll;
      ScrollView articleScroll = rootView.findViewById(id);
      if (articleScroll == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.navidationShadow;
      TextView navidationShadow = rootView.findViewById(id);
      if (navidationShadow == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      // This cast runs after the first nine lookups. So a root that is not a CoordinatorLayout
      // throws ClassCastException here only if action through navigationBar were all found;
      // otherwise the missing-view exception comes first.
      CoordinatorLayout page = (CoordinatorLayout) rootView;

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument repeats the cast already stored in page, so rootView and page end up
      // holding one object.
      return new FragmentHeadlineBinding((CoordinatorLayout) rootView, action, appSearchBar,
          articleContainer, articleScroll, back, description, image, navidationShadow,
          navigationBar, page, pageTitle, title, toolbar);
    }
    // Example message: "Missing required view with ID:
    // ru.lantevel.android.lantevel:id/pageTitle". Only the earliest missing view in lookup
    // order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
