/*
 * Binds the fragment_competition layout, whose root is a CoordinatorLayout, to eleven public view
 * fields. The inflate overloads create the tree and forward it to bind. bind resolves ten children
 * by ID in a fixed order, throws a NullPointerException naming the first absent one, and otherwise
 * fills the private constructor. One field, page, is never searched for: it is the root itself, so
 * page and getRoot() return the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class FragmentCompetitionBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView competitionAmount;

  @NonNull
  public final TextView competitionDescription;

  @NonNull
  public final TextView competitionLabel;

  @NonNull
  public final TextView competitionTitle;

  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final LinearLayout nominations;

  /**
   * Holds the same reference as rootView, because bind assigns the cast root here instead of
   * finding a child view.
   */
  @NonNull
  public final CoordinatorLayout page;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentCompetitionBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull TextView competitionAmount, @NonNull TextView competitionDescription,
      @NonNull TextView competitionLabel, @NonNull TextView competitionTitle,
      @NonNull TextView navidationShadow, @NonNull LinearLayout navigationBar,
      @NonNull LinearLayout nominations, @NonNull CoordinatorLayout page,
      @NonNull TextView pageTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.competitionAmount = competitionAmount;
    this.competitionDescription = competitionDescription;
    this.competitionLabel = competitionLabel;
    this.competitionTitle = competitionTitle;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.nominations = nominations;
    this.page = page;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's top view and parent only contributes
    // layout params. Attaching is then done by addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup, so a break leaves it at the failing ID. Example: if the eight
    // views from back through nominations resolve but pageTitle is null, id equals R.id.pageTitle
    // and the exception names it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.competitionAmount;
      TextView competitionAmount = rootView.findViewById(id);
      if (competitionAmount == null) {
        break missingId;
      }

      id = R.id.competitionDescription;
      TextView competitionDescription = rootView.findViewById(id);
      if (competitionDescription == null) {
        break missingId;
      }

      id = R.id.competitionLabel;
      TextView competitionLabel = rootView.findViewById(id);
      if (competitionLabel == null) {
        break missingId;
      }

      id = R.id.competitionTitle;
      TextView competitionTitle = rootView.findViewById(id);
      if (competitionTitle == null) {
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

      id = R.id.nominations;
      LinearLayout nominations = rootView.findViewById(id);
      if (nominations == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root is cast directly, so a root of the wrong
      // type throws ClassCastException at this point, before pageTitle and toolbar are searched.
      CoordinatorLayout page = (CoordinatorLayout) rootView;

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again and yields the same
      // object as page.
      return new FragmentCompetitionBinding((CoordinatorLayout) rootView, back, competitionAmount,
          competitionDescription, competitionLabel, competitionTitle, navidationShadow,
          navigationBar, nominations, page, pageTitle, toolbar);
    }
    // Converts the failing integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
