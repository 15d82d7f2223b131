/*
 * Binds the fragment_donates layout, whose root is a CoordinatorLayout, to nine child views. These
 * include an AppBarLayout, a ViewPager and a TabLayout alongside the navigation views. The inflate
 * overloads create the tree and pass it to bind. bind resolves every child by ID in a fixed order,
 * throws a NullPointerException naming the first missing one, and otherwise constructs the
 * binding. Unlike the competition binding, no field aliases the root.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.R;

public final class FragmentDonatesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * The ViewPager found under donatesVP. The layout must declare a ViewPager of this exact class,
   * or the implicit cast in bind throws.
   */
  @NonNull
  public final ViewPager donatesVP;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  /**
   * Material TabLayout under the ID tablayout. Any other widget class there makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tablayout;

  private FragmentDonatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull ViewPager donatesVP,
      @NonNull ImageView info, @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull LinearLayout preloader, @NonNull CardView progress, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.donatesVP = donatesVP;
    this.info = info;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.preloader = preloader;
    this.progress = progress;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's top view and parent only
    // supplies layout params. addView below attaches, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_donates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonatesBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id follows the lookup in progress. Example: if appBarLayout, back and donatesVP resolve but
    // info is null, the block is left with id equal to R.id.info, which the exception then names.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.donatesVP;
      ViewPager donatesVP = rootView.findViewById(id);
      if (donatesVP == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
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

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentDonatesBinding((CoordinatorLayout) rootView, appBarLayout, back, donatesVP,
          info, navigationBar, pageTitle, preloader, progress, tablayout);
    }
    // Turns the failing ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
