/*
 * Binds 26 views of the item_article layout, including an ExoPlayer PlayerView and a
 * CircularImageView, to final fields. inflate builds the tree and passes it to bind, which checks
 * 25 IDs one by one in alphabetical order of field name and also takes the root itself as
 * rootLayout. Only when every lookup succeeds does it call the private constructor, so each field
 * of a built instance refers to a real view. The instance never looks anything up again, so views
 * added to the tree later are not reachable through it.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemArticleBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; rootLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleCommentDescription;

  /**
   * An EditText, the only editable text field in this binding; the binding itself reads nothing
   * from it.
   */
  @NonNull
  public final EditText articleCommentInput;

  @NonNull
  public final TextView articleCommentTitle;

  @NonNull
  public final LinearLayout articleCommentView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout author;

  @NonNull
  public final TextView authorName;

  /**
   * A CircularImageView, so bind fails with ClassCastException if the view with this ID is a plain
   * ImageView or any other type.
   */
  @NonNull
  public final CircularImageView authorPhoto;

  @NonNull
  public final TextView btnArticleCommentInfo;

  @NonNull
  public final TextView btnArticleCommentSend;

  @NonNull
  public final TextView btnArticleSkip;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final LinearLayout cellDefault;

  @NonNull
  public final ImageView icSoundNotify;

  @NonNull
  public final TextView labelBookmark;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelLike;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView more;

  /**
   * ExoPlayer's PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Not a child view: bind sets it to the root, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView videoPreview;

  /**
   * A RelativeLayout; checked last, so it is reported only if every other lookup has passed.
   */
  @NonNull
  public final RelativeLayout videoWrapper;

  /**
   * Private, so every instance passes through bind and no argument can be null.
   */
  private ItemArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleCommentDescription, @NonNull EditText articleCommentInput,
      @NonNull TextView articleCommentTitle, @NonNull LinearLayout articleCommentView,
      @NonNull TextView articleText, @NonNull TextView articleTitle,
      @NonNull LinearLayout author, @NonNull TextView authorName,
      @NonNull CircularImageView authorPhoto, @NonNull TextView btnArticleCommentInfo,
      @NonNull TextView btnArticleCommentSend, @NonNull TextView btnArticleSkip,
      @NonNull ImageView btnBookmark, @NonNull ImageView btnComment, @NonNull ImageView btnLike,
      @NonNull LinearLayout cellDefault, @NonNull ImageView icSoundNotify,
      @NonNull TextView labelBookmark, @NonNull TextView labelComment, @NonNull TextView labelLike,
      @NonNull ImageView menu, @NonNull TextView more, @NonNull PlayerView playerView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView videoPreview,
      @NonNull RelativeLayout videoWrapper) {
    // Plain assignment only; the constructor does no checks of its own and relies on bind.
    this.rootView = rootView;
    this.articleCommentDescription = articleCommentDescription;
    this.articleCommentInput = articleCommentInput;
    this.articleCommentTitle = articleCommentTitle;
    this.articleCommentView = articleCommentView;
    this.articleText = articleText;
    this.articleTitle = articleTitle;
    this.author = author;
    this.authorName = authorName;
    this.authorPhoto = authorPhoto;
    this.btnArticleCommentInfo = btnArticleCommentInfo;
    this.btnArticleCommentSend = btnArticleCommentSend;
    this.btnArticleSkip = btnArticleSkip;
    this.btnBookmark = btnBookmark;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.cellDefault = cellDefault;
    this.icSoundNotify = icSoundNotify;
    this.labelBookmark = labelBookmark;
    this.labelComment = labelComment;
    this.labelLike = labelLike;
    this.menu = menu;
    this.more = more;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.videoPreview = videoPreview;
    this.videoWrapper = videoWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root fixed at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the resource are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in both cases so that root is the item itself; the flag is
    // handled by the explicit addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Every failed lookup breaks to the shared error path below with id still set to the ID just
    // tried, so one message covers all 25 checks.
    missingId: {
      id = R.id.articleCommentDescription;
      // findViewById searches the whole subtree depth-first and returns the first match, so a
      // duplicated ID binds only the first view found.
      TextView articleCommentDescription = rootView.findViewById(id);
      if (articleCommentDescription == null) {
        break missingId;
      }

      id = R.id.articleCommentInput;
      EditText articleCommentInput = rootView.findViewById(id);
      if (articleCommentInput == null) {
        break missingId;
      }

      id = R.id.articleCommentTitle;
      TextView articleCommentTitle = rootView.findViewById(id);
      if (articleCommentTitle == null) {
        break missingId;
      }

      id = R.id.articleCommentView;
      LinearLayout articleCommentView = rootView.findViewById(id);
      if (articleCommentView == null) {
        break missingId;
      }

      id = R.id.articleText;
      TextView articleText = rootView.findViewById(id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.author;
      LinearLayout author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPhoto;
      CircularImageView authorPhoto = rootView.findViewById(id);
      if (authorPhoto == null) {
        break missingId;
      }

      id = R.id.btnArticleCommentInfo;
      TextView btnArticleCommentInfo = rootView.findViewById(id);
      if (btnArticleCommentInfo == null) {
        break missingId;
      }

      id = R.id.btnArticleCommentSend;
      TextView btnArticleCommentSend = rootView.findViewById(id);
      if (btnArticleCommentSend == null) {
        break missingId;
      }

      id = R.id.btnArticleSkip;
      TextView btnArticleSkip = rootView.findViewById(id);
      if (btnArticleSkip == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageView btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cellDefault;
      LinearLayout cellDefault = rootView.findViewById(id);
      if (cellDefault == null) {
        break missingId;
      }

      id = R.id.icSoundNotify;
      ImageView icSoundNotify = rootView.findViewById(id);
      if (icSoundNotify == null) {
        break missingId;
      }

      id = R.id.labelBookmark;
      TextView labelBookmark = rootView.findViewById(id);
      if (labelBookmark == null) {
        break missingId;
      }

      id = R.id.labelComment;
      TextView labelComment = rootView.findViewById(id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelLike;
      TextView labelLike = rootView.findViewById(id);
      if (labelLike == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Assigned as ExoPlayer's PlayerView type; a view of another class with this ID throws
      // ClassCastException here rather than reaching the error path.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this step cannot break out; the cast here
      // throws ClassCastException for a non-LinearLayout root before videoPreview and videoWrapper
      // are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.videoPreview;
      ImageView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.videoWrapper;
      RelativeLayout videoWrapper = rootView.findViewById(id);
      if (videoWrapper == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; rootView is cast again and passed next to
      // rootLayout, giving two fields for one view.
      return new ItemArticleBinding((LinearLayout) rootView, articleCommentDescription,
          articleCommentInput, articleCommentTitle, articleCommentView, articleText, articleTitle,
          author, authorName, authorPhoto, btnArticleCommentInfo, btnArticleCommentSend,
          btnArticleSkip, btnBookmark, btnComment, btnLike, cellDefault, icSoundNotify,
          labelBookmark, labelComment, labelLike, menu, more, playerView, rootLayout, videoPreview,
          videoWrapper);
    }
    // Because lookups go alphabetically, a tree missing both btnLike and videoWrapper reports
    // btnLike, with a message ending in ":id/btnLike".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
