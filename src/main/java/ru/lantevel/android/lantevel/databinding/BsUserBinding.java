/*
 * Holds the views of the bs_user layout, a LinearLayout root with twelve children: five
 * GradientTextViews, five TextViews, an ImageView and a RelativeLayout. The two inflate methods
 * build the tree and feed it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves every child by id, in the order the fields are declared, and throws naming the first id
 * it cannot find. Only when all twelve are present does it call the private constructor. The
 * returned binding therefore has only non-null, final references into that one tree.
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

import com.lightfire.gradienttextcolor.GradientTextView;

import ru.lantevel.android.lantevel.R;

public final class BsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientTextView statArticlesCount;

  @NonNull
  public final TextView statLikeWords;

  @NonNull
  public final GradientTextView statReadFrom;

  @NonNull
  public final GradientTextView statReadTo;

  @NonNull
  public final GradientTextView statTimeApp;

  @NonNull
  public final GradientTextView statVocabulary;

  @NonNull
  public final TextView userAbout;

  @NonNull
  public final TextView userActiveBS;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userOnlineIndicatorBS;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final RelativeLayout userPhotoWrapper;

  /**
   * Private so that every instance passes through bind's checks; the many same-typed parameters
   * mean argument order in bind must match this list exactly.
   */
  private BsUserBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView statArticlesCount, @NonNull TextView statLikeWords,
      @NonNull GradientTextView statReadFrom, @NonNull GradientTextView statReadTo,
      @NonNull GradientTextView statTimeApp, @NonNull GradientTextView statVocabulary,
      @NonNull TextView userAbout, @NonNull TextView userActiveBS, @NonNull TextView userName,
      @NonNull TextView userOnlineIndicatorBS, @NonNull ImageView userPhoto,
      @NonNull RelativeLayout userPhotoWrapper) {
    this.rootView = rootView;
    this.statArticlesCount = statArticlesCount;
    this.statLikeWords = statLikeWords;
    this.statReadFrom = statReadFrom;
    this.statReadTo = statReadTo;
    this.statTimeApp = statTimeApp;
    this.statVocabulary = statVocabulary;
    this.userAbout = userAbout;
    this.userActiveBS = userActiveBS;
    this.userName = userName;
    this.userOnlineIndicatorBS = userOnlineIndicatorBS;
    this.userPhoto = userPhoto;
    this.userPhotoWrapper = userPhotoWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bs_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the missing view. For example,
    // if userName is absent, the eight views before it were found and the message names the
    // userName id.
    missingId: {
      id = R.id.statArticlesCount;
      // GradientTextView comes from the imported gradienttextcolor library; a view with this id of
      // another type makes the cast throw ClassCastException.
      GradientTextView statArticlesCount = (GradientTextView) rootView.findViewById(id);
      if (statArticlesCount == null) {
        break missingId;
      }

      id = R.id.statLikeWords;
      // Unlike the stat views around it, this one is cast to a plain TextView, so the layout may
      // declare it as any TextView subclass.
      TextView statLikeWords = (TextView) rootView.findViewById(id);
      if (statLikeWords == null) {
        break missingId;
      }

      id = R.id.statReadFrom;
      GradientTextView statReadFrom = (GradientTextView) rootView.findViewById(id);
      if (statReadFrom == null) {
        break missingId;
      }

      id = R.id.statReadTo;
      GradientTextView statReadTo = (GradientTextView) rootView.findViewById(id);
      if (statReadTo == null) {
        break missingId;
      }

      id = R.id.statTimeApp;
      GradientTextView statTimeApp = (GradientTextView) rootView.findViewById(id);
      if (statTimeApp == null) {
        break missingId;
      }

      id = R.id.statVocabulary;
      GradientTextView statVocabulary = (GradientTextView) rootView.findViewById(id);
      if (statVocabulary == null) {
        break missingId;
      }

      id = R.id.userAbout;
      TextView userAbout = (TextView) rootView.findViewById(id);
      if (userAbout == null) {
        break missingId;
      }

      id = R.id.userActiveBS;
      TextView userActiveBS = (TextView) rootView.findViewById(id);
      if (userActiveBS == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicatorBS;
      TextView userOnlineIndicatorBS = (TextView) rootView.findViewById(id);
      if (userOnlineIndicatorBS == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = (ImageView) rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.userPhotoWrapper;
      // Cast to RelativeLayout, the only child of that type in this binding.
      RelativeLayout userPhotoWrapper = (RelativeLayout) rootView.findViewById(id);
      if (userPhotoWrapper == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root must be a LinearLayout.
      return new BsUserBinding((LinearLayout) rootView, statArticlesCount, statLikeWords,
          statReadFrom, statReadTo, statTimeApp, statVocabulary, userAbout, userActiveBS, userName,
          userOnlineIndicatorBS, userPhoto, userPhotoWrapper);
    }
    // Only reached through a break, with id still holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
