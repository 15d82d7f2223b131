/*
 * Holds typed references to the views of the fragment_article_stats layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each of the twenty-one required child views by ID in a fixed order and hands
 * them, with the root, to the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent ID, so an instance that is built has every field
 * set. Views are exposed through public final fields and the root through getRoot.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

/**
 * Implements the AndroidX ViewBinding contract, which asks only for getRoot; every other member is
 * specific to this layout.
 */
public final class FragmentArticleStatsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reached only through getRoot; bind casts
   * whatever view it receives to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnCommentSend;

  @NonNull
  public final ImageView btnResponseClose;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final CircularImageView commentUserPhoto;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RecyclerView commentsRV;

  @NonNull
  public final RecyclerView likersRV;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout placeholderComments;

  @NonNull
  public final LinearLayout placeholderLikes;

  @NonNull
  public final LinearLayout placeholderReads;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final CardView progress;

  @NonNull
  public final RecyclerView readersRV;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView responseLabel;

  @NonNull
  public final LinearLayout responseView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView toolbarShadow;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no
   * argument reaching it is null; each field is final and assigned exactly once here.
   */
  private FragmentArticleStatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnCommentSend, @NonNull ImageView btnResponseClose,
      @NonNull EditText commentInput, @NonNull CircularImageView commentUserPhoto,
      @NonNull LinearLayout commentView, @NonNull RecyclerView commentsRV,
      @NonNull RecyclerView likersRV, @NonNull LinearLayout navigationBar,
      @NonNull TextView pageTitle, @NonNull LinearLayout placeholderComments,
      @NonNull LinearLayout placeholderLikes, @NonNull LinearLayout placeholderReads,
      @NonNull LinearLayout preloader, @NonNull CardView progress,
      @NonNull RecyclerView readersRV, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView responseLabel, @NonNull LinearLayout responseView,
      @NonNull TabLayout tabs, @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.back = back;
    this.btnCommentSend = btnCommentSend;
    this.btnResponseClose = btnResponseClose;
    this.commentInput = commentInput;
    this.commentUserPhoto = commentUserPhoto;
    this.commentView = commentView;
    this.commentsRV = commentsRV;
    this.likersRV = likersRV;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.placeholderComments = placeholderComments;
    this.placeholderLikes = placeholderLikes;
    this.placeholderReads = placeholderReads;
    this.preloader = preloader;
    this.progress = progress;
    this.readersRV = readersRV;
    this.relativeLayout2 = relativeLayout2;
    this.responseLabel = responseLabel;
    this.responseView = responseView;
    this.tabs = tabs;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become layout parameters;
    // attachToRoot is fixed at false, so the returned View is the layout root rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_article_stats, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArticleStatsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labelled block that serves as the single exit for every failed lookup: a null result breaks
    // out to the error code below, and full success returns from inside. Lookups run in field
    // order, so if both btnCommentSend and tabs were absent, the break at btnCommentSend fires
    // first and only that ID is reported.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The result is assigned to the declared type without a check, so a view of another
      // class under this ID raises ClassCastException instead of the missing-view error.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCommentSend;
      ImageView btnCommentSend = rootView.findViewById(id);
      if (btnCommentSend == null) {
        break missingId;
      }

      id = R.id.btnResponseClose;
      ImageView btnResponseClose = rootView.findViewById(id);
      if (btnResponseClose == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentUserPhoto;
      CircularImageView commentUserPhoto = rootView.findViewById(id);
      if (commentUserPhoto == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.commentsRV;
      RecyclerView commentsRV = rootView.findViewById(id);
      if (commentsRV == null) {
        break missingId;
      }

      id = R.id.likersRV;
      RecyclerView likersRV = rootView.findViewById(id);
      if (likersRV == null) {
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

      id = R.id.placeholderComments;
      LinearLayout placeholderComments = rootView.findViewById(id);
      if (placeholderComments == null) {
        break missingId;
      }

      id = R.id.placeholderLikes;
      LinearLayout placeholderLikes = rootView.findViewById(id);
      if (placeholderLikes == null) {
        break missingId;
      }

      id = R.id.placeholderReads;
      LinearLayout placeholderReads = rootView.findViewById(id);
      if (placeholderReads == null) {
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

      id = R.id.readersRV;
      RecyclerView readersRV = rootView.findViewById(id);
      if (readersRV == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.responseLabel;
      TextView responseLabel = rootView.findViewById(id);
      if (responseLabel == null) {
        break missingId;
      }

      id = R.id.responseView;
      LinearLayout responseView = rootView.findViewById(id);
      if (responseView == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException even when every ID is present.
      return new FragmentArticleStatsBinding((RelativeLayout) rootView, back, btnCommentSend,
          btnResponseClose, commentInput, commentUserPhoto, commentView, commentsRV, likersRV,
          navigationBar, pageTitle, placeholderComments, placeholderLikes, placeholderReads,
          preloader, progress, readersRV, relativeLayout2, responseLabel, responseView, tabs,
          toolbarShadow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, so a caller that wants to handle a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
