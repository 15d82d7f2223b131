/*
 * Holds typed references to the nine required child views of the activity_editor_video_upload
 * layout, whose root is a ScrollView. inflate builds the tree and passes it to bind. bind looks up
 * each id in turn, records which one it is trying, and either constructs the binding or throws an
 * error naming the first missing id. Every field is final and is assigned once, in the private
 * constructor.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.lantevel.android.lantevel.R;

public final class ActivityEditorVideoUploadBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, a narrower type than the View declared by ViewBinding,
   * which Java allows as a covariant return.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnClose, btnVideoRemove and btnVideoSave are all TextViews, not Button instances.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnVideoRemove;

  @NonNull
  public final TextView btnVideoSave;

  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final LinearLayout placeholderProcess;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout previewView;

  /**
   * A RelativeLayout, separate from the uploadProgressInfo TextView bound below.
   */
  @NonNull
  public final RelativeLayout uploadProgress;

  @NonNull
  public final TextView uploadProgressInfo;

  /**
   * Only bind reaches this, after every lookup has succeeded, so none of the nine views is null.
   */
  private ActivityEditorVideoUploadBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClose, @NonNull TextView btnVideoRemove, @NonNull TextView btnVideoSave,
      @NonNull LinearLayout controlsBar, @NonNull LinearLayout placeholderProcess,
      @NonNull PlayerView playerView, @NonNull RelativeLayout previewView,
      @NonNull RelativeLayout uploadProgress, @NonNull TextView uploadProgressInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVideoRemove = btnVideoRemove;
    this.btnVideoSave = btnVideoSave;
    this.controlsBar = controlsBar;
    this.placeholderProcess = placeholderProcess;
    this.playerView = playerView;
    this.previewView = previewView;
    this.uploadProgress = uploadProgress;
    this.uploadProgressInfo = uploadProgressInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast, the same object inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityEditorVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; returning the parent
    // would make the cast in bind fail.
    View root = inflater.inflate(R.layout.activity_editor_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorVideoUploadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup leaves id set to that view's id. For example, if controlsBar is missing,
    // id is R.id.controlsBar and placeholderProcess is never looked up.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVideoRemove;
      TextView btnVideoRemove = rootView.findViewById(id);
      if (btnVideoRemove == null) {
        break missingId;
      }

      id = R.id.btnVideoSave;
      TextView btnVideoSave = rootView.findViewById(id);
      if (btnVideoSave == null) {
        break missingId;
      }

      id = R.id.controlsBar;
      LinearLayout controlsBar = rootView.findViewById(id);
      if (controlsBar == null) {
        break missingId;
      }

      id = R.id.placeholderProcess;
      LinearLayout placeholderProcess = rootView.findViewById(id);
      if (placeholderProcess == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewView;
      RelativeLayout previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      RelativeLayout uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadProgressInfo;
      TextView uploadProgressInfo = rootView.findViewById(id);
      if (uploadProgressInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the three TextView buttons must keep
      // their order, because swapping them would still compile.
      return new ActivityEditorVideoUploadBinding((ScrollView) rootView, btnClose, btnVideoRemove,
          btnVideoSave, controlsBar, placeholderProcess, playerView, previewView, uploadProgress,
          uploadProgressInfo);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
