/*
 * Gives typed access to the views of the fragment_stats layout, whose root is a CoordinatorLayout.
 * inflate builds the layout and forwards its root to bind, and bind can also be called on an
 * existing root. bind resolves each view by id from that root and passes them to the private
 * constructor in the same order as the fields are declared. After that the object never changes. A
 * missing view stops construction with a NullPointerException carrying the id's resource name, so
 * each public field of a returned binding is non-null. The chart field is a line chart view from
 * the MPAndroidChart library.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import ru.lantevel.android.lantevel.R;

/**
 * View Binding class for fragment_stats.xml
 */
public final class FragmentStatsBinding implements ViewBinding {
  /**
   * No public field refers to the root itself, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  public final TextView activeUsersLabel;

  public final ImageView back;

  /**
   * The four btn containers and their Label and Title text views are each resolved separately from
   * the root. Nothing in this class ties a label or title to its container; only the layout's ids
   * do.
   */
  public final RelativeLayout btnComments;

  public final TextView btnCommentsLabel;

  public final TextView btnCommentsTitle;

  public final RelativeLayout btnLikes;

  public final TextView btnLikesLabel;

  public final TextView btnLikesTitle;

  public final RelativeLayout btnReads;

  public final TextView btnReadsLabel;

  public final TextView btnReadsTitle;

  public final RelativeLayout btnVisits;

  public final TextView btnVisitsLabel;

  public final TextView btnVisitsTitle;

  /**
   * The chart must be declared in the layout as a LineChart under this id. Otherwise the typed
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  public final LineChart chart;

  public final LinearLayout navigationBar;

  public final TextView pageTitle;

  public final LinearLayout preloader;

  /**
   * Only the view reference is held here. No adapter or layout manager is set in this class, so
   * the caller has to attach them before the list shows anything.
   */
  public final RecyclerView readersRV;

  public final ScrollView scrollView;

  public final TabLayout tabs;

  public final TextView toolbarShadow;

  private FragmentStatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activeUsersLabel, @NonNull ImageView back,
      @NonNull RelativeLayout btnComments, @NonNull TextView btnCommentsLabel,
      @NonNull TextView btnCommentsTitle, @NonNull RelativeLayout btnLikes,
      @NonNull TextView btnLikesLabel, @NonNull TextView btnLikesTitle,
      @NonNull RelativeLayout btnReads, @NonNull TextView btnReadsLabel,
      @NonNull TextView btnReadsTitle, @NonNull RelativeLayout btnVisits,
      @NonNull TextView btnVisitsLabel, @NonNull TextView btnVisitsTitle, @NonNull LineChart chart,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull LinearLayout preloader, @NonNull RecyclerView readersRV,
      @NonNull ScrollView scrollView, @NonNull TabLayout tabs, @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.activeUsersLabel = activeUsersLabel;
    this.back = back;
    this.btnComments = btnComments;
    this.btnCommentsLabel = btnCommentsLabel;
    this.btnCommentsTitle = btnCommentsTitle;
    this.btnLikes = btnLikes;
    this.btnLikesLabel = btnLikesLabel;
    this.btnLikesTitle = btnLikesTitle;
    this.btnReads = btnReads;
    this.btnReadsLabel = btnReadsLabel;
    this.btnReadsTitle = btnReadsTitle;
    this.btnVisits = btnVisits;
    this.btnVisitsLabel = btnVisitsLabel;
    this.btnVisitsTitle = btnVisitsTitle;
    this.chart = chart;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.preloader = preloader;
    this.readersRV = readersRV;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout cast in bind, the same object that was inflated or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the explicit addView
    // attaches the inflated root itself, so bind always receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // findViewById searches the root and its descendants and is cast to each local's type, so a
    // view of the wrong class under a right id throws ClassCastException. A null result jumps past
    // the return to the throw below. For example, if chart is missing, the fifteenth lookup breaks
    // out with id equal to R.id.chart and the remaining seven lookups are never tried, so only the
    // first absent id is reported even when several are missing.
    missingId: {
      id = R.id.activeUsersLabel;
      TextView activeUsersLabel = rootView.findViewById(id);
      if (activeUsersLabel == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnComments;
      RelativeLayout btnComments = rootView.findViewById(id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnCommentsLabel;
      TextView btnCommentsLabel = rootView.findViewById(id);
      if (btnCommentsLabel == null) {
        break missingId;
      }

      id = R.id.btnCommentsTitle;
      TextView btnCommentsTitle = rootView.findViewById(id);
      if (btnCommentsTitle == null) {
        break missingId;
      }

      id = R.id.btnLikes;
      RelativeLayout btnLikes = rootView.findViewById(id);
      if (btnLikes == null) {
        break missingId;
      }

      id = R.id.btnLikesLabel;
      TextView btnLikesLabel = rootView.findViewById(id);
      if (btnLikesLabel == null) {
        break missingId;
      }

      id = R.id.btnLikesTitle;
      TextView btnLikesTitle = rootView.findViewById(id);
      if (btnLikesTitle == null) {
        break missingId;
      }

      id = R.id.btnReads;
      RelativeLayout btnReads = rootView.findViewById(id);
      if (btnReads == null) {
        break missingId;
      }

      id = R.id.btnReadsLabel;
      TextView btnReadsLabel = rootView.findViewById(id);
      if (btnReadsLabel == null) {
        break missingId;
      }

      id = R.id.btnReadsTitle;
      TextView btnReadsTitle = rootView.findViewById(id);
      if (btnReadsTitle == null) {
        break missingId;
      }

      id = R.id.btnVisits;
      RelativeLayout btnVisits = rootView.findViewById(id);
      if (btnVisits == null) {
        break missingId;
      }

      id = R.id.btnVisitsLabel;
      TextView btnVisitsLabel = rootView.findViewById(id);
      if (btnVisitsLabel == null) {
        break missingId;
      }

      id = R.id.btnVisitsTitle;
      TextView btnVisitsTitle = rootView.findViewById(id);
      if (btnVisitsTitle == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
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

      id = R.id.readersRV;
      RecyclerView readersRV = rootView.findViewById(id);
      if (readersRV == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all twenty-two lookups succeed. A
      // root of another type would pass every lookup and then fail with ClassCastException at this
      // point.
      return new FragmentStatsBinding((CoordinatorLayout) rootView, activeUsersLabel, back,
          btnComments, btnCommentsLabel, btnCommentsTitle, btnLikes, btnLikesLabel,
          btnLikesTitle, btnReads, btnReadsLabel, btnReadsTitle, btnVisits, btnVisitsLabel,
          btnVisitsTitle, chart, navigationBar, pageTitle, preloader, readersRV, scrollView,
          tabs, toolbarShadow);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // lookup that returned null, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
