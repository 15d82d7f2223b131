/*
 * Binds the views of the item_article_home_video layout, including ExoPlayer's PlayerView, to
 * final fields. inflate builds the tree and delegates to bind, which looks up four child views by
 * ID and uses the root itself as itemArticleVideo. Only when all lookups succeed does bind call
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemArticleHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTitle;

  /**
   * The root, not a child: bind assigns it from rootView, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemArticleVideo;

  @NonNull
  public final CircularImageView userPhoto;

  /**
   * Only the reference is stored; nothing in this binding attaches a player to it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView videoPreview;

  private ItemArticleHomeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitle, @NonNull LinearLayout itemArticleVideo,
      @NonNull CircularImageView userPhoto, @NonNull PlayerView videoPlayer,
      @NonNull ImageView videoPreview) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.itemArticleVideo = itemArticleVideo;
    this.userPhoto = userPhoto;
    this.videoPlayer = videoPlayer;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is the item itself; addView attaches it when
    // asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_article_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHomeVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out, but the cast throws ClassCastException for a
      // non-LinearLayout root after articleTitle is found and before the other three checks.
      LinearLayout itemArticleVideo = (LinearLayout) rootView;

      id = R.id.userPhoto;
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      ImageView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      return new ItemArticleHomeVideoBinding((LinearLayout) rootView, articleTitle,
          itemArticleVideo, userPhoto, videoPlayer, videoPreview);
    }
    // A tree without videoPlayer fails after userPhoto passes, and the message ends in
    // ":id/videoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
