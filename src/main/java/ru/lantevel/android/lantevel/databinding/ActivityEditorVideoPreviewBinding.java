/*
 * Holds typed references to the seven required child views of the activity_editor_video_preview
 * layout, including an ExoPlayer PlayerView, under a RelativeLayout root. inflate builds the tree
 * and forwards it to bind. bind looks up each id, stops at the first one that is absent and raises
 * an error naming it; otherwise it constructs the binding. All fields are final and set once, in
 * the private constructor.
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

import com.google.android.exoplayer2.ui.PlayerView;

import ru.lantevel.android.lantevel.R;

public final class ActivityEditorVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The field name matches the id R.id.navidationShadow exactly, spelling included, so callers
   * must use this name.
   */
  @NonNull
  public final TextView navidationShadow;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RelativeLayout videoWrapper;

  /**
   * Only bind calls this, after every lookup has returned a view, so each stored reference is
   * non-null.
   */
  private ActivityEditorVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView navidationShadow,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull PlayerView playerView, @NonNull LinearLayout toolbar,
      @NonNull RelativeLayout videoWrapper) {
    this.rootView = rootView;
    this.back = back;
    this.navidationShadow = navidationShadow;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.videoWrapper = videoWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as the rootView passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; with true the inflater would
    // return parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_editor_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Ids are tried in alphabetical order, so if both pageTitle and playerView were absent, the
    // error would name pageTitle, the first one tried.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoWrapper;
      RelativeLayout videoWrapper = rootView.findViewById(id);
      if (videoWrapper == null) {
        break missingId;
      }

      // Argument order must follow the constructor, because the two LinearLayout and the two
      // TextView parameters could be swapped without a compile error.
      return new ActivityEditorVideoPreviewBinding((RelativeLayout) rootView, back, navidationShadow,
          navigationBar, pageTitle, playerView, toolbar, videoWrapper);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
