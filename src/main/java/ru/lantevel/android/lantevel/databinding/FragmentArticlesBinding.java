/*
 * Gives typed access to the twelve required child views of the fragment_articles layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when every child is
 * found. The first ID that cannot be found is reported in a NullPointerException, so no field of a
 * constructed instance is null.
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
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import im.ene.toro.widget.Container;

import ru.lantevel.android.lantevel.R;

public final class FragmentArticlesBinding implements ViewBinding {
  /**
   * Root of the layout, private and returned by getRoot; bind stores it only after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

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
  public final LinearLayout placeholderBookmarks;

  @NonNull
  public final LinearLayout placeholderSubscription;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final PullRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarShadow;

  /**
   * Reached only from bind once all twelve lookups have succeeded; the fields are final, so the
   * binding keeps pointing at the same views for its whole life.
   */
  private FragmentArticlesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Container articlesRV, @NonNull ImageView back, @NonNull LinearLayout navigationBar,
      @NonNull RelativeLayout pageHome, @NonNull TextView pageTitle,
      @NonNull LinearLayout placeholderBookmarks, @NonNull LinearLayout placeholderSubscription,
      @NonNull LinearLayout preloader, @NonNull CardView progress,
      @NonNull PullRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.articlesRV = articlesRV;
    this.back = back;
    this.navigationBar = navigationBar;
    this.pageHome = pageHome;
    this.pageTitle = pageTitle;
    this.placeholderBookmarks = placeholderBookmarks;
    this.placeholderSubscription = placeholderSubscription;
    this.preloader = preloader;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself; the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which ID was being resolved when the
    // break happened.
    int id;
    // Every failed lookup breaks to the error code after this block. For example, if appBar is
    // found but articlesRV is not, id still holds R.id.articlesRV when control leaves the block,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.articlesRV;
      // A view under this ID whose class does not match Container ends in ClassCastException at
      // this assignment, not in the missing-view exception.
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

      id = R.id.placeholderBookmarks;
      LinearLayout placeholderBookmarks = rootView.findViewById(id);
      if (placeholderBookmarks == null) {
        break missingId;
      }

      id = R.id.placeholderSubscription;
      LinearLayout placeholderSubscription = rootView.findViewById(id);
      if (placeholderSubscription == null) {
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

      // The root must be a LinearLayout for this cast to succeed, whatever the child lookups
      // returned.
      return new FragmentArticlesBinding((LinearLayout) rootView, appBar, articlesRV, back,
          navigationBar, pageHome, pageTitle, placeholderBookmarks, placeholderSubscription,
          preloader, progress, swipeRefreshLayout, toolbarShadow);
    }
    // Converts the ID that failed into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
