/*
 * Connects the views of the fragment_search layout to typed fields so callers can reach them
 * without doing their own lookups. Callers either call inflate, which builds the layout and passes
 * its root to bind, or call bind directly on a root they already hold. bind resolves every view,
 * hands them all to the private constructor, and the finished object never changes afterwards. An
 * absent view aborts construction with an exception naming the missing id, so a returned binding
 * never holds a null field.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.R;

/**
 * View Binding class for fragment_search.xml
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. It is the same object that the public rootLayout field
   * exposes, because bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final AppBarLayout appSearchBar;

  public final ImageView back;

  public final LinearLayout preloader;

  public final CardView progress;

  public final RelativeLayout relativeLayout;

  public final ViewPager resultsVP;

  /**
   * This field is not looked up by id. bind fills it by casting the root itself, so it is
   * identical to the private rootView.
   */
  public final RelativeLayout rootLayout;

  public final SearchView searchView;

  public final ImageView sort;

  public final TabLayout tablayout;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appSearchBar,
      @NonNull ImageView back, @NonNull LinearLayout preloader, @NonNull CardView progress,
      @NonNull RelativeLayout relativeLayout, @NonNull ViewPager resultsVP,
      @NonNull RelativeLayout rootLayout, @NonNull SearchView searchView, @NonNull ImageView sort,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.appSearchBar = appSearchBar;
    this.back = back;
    this.preloader = preloader;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.resultsVP = resultsVP;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.sort = sort;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A given parent only supplies layout params
    // here, and the addView below attaches the already inflated root, so bind receives the same
    // view in both cases.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // set to the view that was missing. For example, if back is absent, id still holds R.id.back
    // and the error text ends with its resource name.
    missingId: {
      id = R.id.appSearchBar;
      AppBarLayout appSearchBar = rootView.findViewById(id);
      if (appSearchBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resultsVP;
      ViewPager resultsVP = rootView.findViewById(id);
      if (resultsVP == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other type throws
      // ClassCastException here, before searchView, sort and tablayout are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RelativeLayout) rootView, appSearchBar, back, preloader,
          progress, relativeLayout, resultsVP, rootLayout, searchView, sort, tablayout);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
