/*
 * Holds typed references to the views of the activity_editor_camera layout, so callers do not
 * repeat lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * fifteen required child views by id and hands them, with the root cast to RelativeLayout, to the
 * private constructor. A binding can only be obtained through these static methods, and every
 * field is final, so its references stay fixed to the tree they were bound from.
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
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ru.lantevel.android.lantevel.Lib.PortraitFrameLayout;
import ru.lantevel.android.lantevel.R;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot while the root
 * field itself stays private.
 */
public final class ActivityEditorCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound from the id bottom_bar, whose snake-case spelling differs from the field name; wrapView
   * and wrap_view follow the same pattern.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final TextView btnHint;

  @NonNull
  public final ImageView btnMask;

  /**
   * Typed as RelativeLayout rather than an image view, to match the view the layout declares under
   * btnRecord.
   */
  @NonNull
  public final RelativeLayout btnRecord;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final TextView cameraIndicator;

  @NonNull
  public final TextView focusHint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ScrollView hintView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final CircularProgressBar videoProgress;

  @NonNull
  public final PortraitFrameLayout wrapView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * each reference is stored without further checks.
   */
  private ActivityEditorCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBar, @NonNull ImageView btnFlash, @NonNull ImageView btnGallery,
      @NonNull TextView btnHint, @NonNull ImageView btnMask, @NonNull RelativeLayout btnRecord,
      @NonNull ImageView btnSwitch, @NonNull TextView cameraIndicator,
      @NonNull TextView focusHint, @NonNull TextView hintText, @NonNull ScrollView hintView,
      @NonNull LinearLayout toolbar, @NonNull CircularProgressBar videoProgress,
      @NonNull PortraitFrameLayout wrapView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnHint = btnHint;
    this.btnMask = btnMask;
    this.btnRecord = btnRecord;
    this.btnSwitch = btnSwitch;
    this.cameraIndicator = cameraIndicator;
    this.focusHint = focusHint;
    this.hintText = hintText;
    this.hintView = hintView;
    this.toolbar = toolbar;
    this.videoProgress = videoProgress;
    this.wrapView = wrapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and parent only supplies layout params; adding the root separately afterwards means
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_editor_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block sends every failed lookup to a single error path, and id always holds the
    // id last tried. For example, if back and bottom_bar are found but btnFlash is not, id equals
    // R.id.btnFlash when control leaves the block.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnHint;
      TextView btnHint = rootView.findViewById(id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btnMask;
      ImageView btnMask = rootView.findViewById(id);
      if (btnMask == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      RelativeLayout btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cameraIndicator;
      TextView cameraIndicator = rootView.findViewById(id);
      if (cameraIndicator == null) {
        break missingId;
      }

      id = R.id.focusHint;
      TextView focusHint = rootView.findViewById(id);
      if (focusHint == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hintView;
      ScrollView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      CircularProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.wrap_view;
      PortraitFrameLayout wrapView = rootView.findViewById(id);
      if (wrapView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the arguments must stay in the
      // constructor's parameter order, because several of them share a type and a swap would still
      // compile.
      return new ActivityEditorCameraBinding((RelativeLayout) rootView, back, bottomBar, btnFlash,
          btnGallery, btnHint, btnMask, btnRecord, btnSwitch, cameraIndicator, focusHint, hintText,
          hintView, toolbar, videoProgress, wrapView);
    }
    // getResourceName turns the integer id back into its full package:type/entry name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block; a layout lacking any one id fails
    // here at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
