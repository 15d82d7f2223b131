/*
 * Binds the activity_editor_article layout to twenty-seven typed view fields and a RelativeLayout
 * root. Both inflate overloads inflate the same layout and give the result to bind. bind resolves
 * each id in alphabetical order, from alignCenter to videoScreen, and gives up at the first null.
 * Because the constructor is private and reached only after every lookup succeeds, all fields are
 * non-null for the binding's life. A missing view becomes a NullPointerException carrying its
 * resource name. A view of the wrong class becomes a ClassCastException at the assignment where it
 * is found.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * Holds references only; it sets no listeners and no view state, so all behaviour for these views
 * lives in the code that uses the binding.
 */
public final class ActivityEditorArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three alignment containers are LinearLayouts, and each has two TextView fields bound
   * beside it. bind requires all nine of these ids to be present.
   */
  @NonNull
  public final LinearLayout alignCenter;

  @NonNull
  public final TextView alignCenterLine1;

  @NonNull
  public final TextView alignCenterLine2;

  @NonNull
  public final LinearLayout alignLeft;

  @NonNull
  public final TextView alignLeftLine1;

  @NonNull
  public final TextView alignLeftLine2;

  @NonNull
  public final LinearLayout alignRight;

  @NonNull
  public final TextView alignRightLine1;

  @NonNull
  public final TextView alignRightLine2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCategory;

  /**
   * btnVideo is bound as a RelativeLayout, unlike the TextView buttons, so the layout must keep
   * that class under this id.
   */
  @NonNull
  public final RelativeLayout btnVideo;

  @NonNull
  public final TextView btnVideoAdd;

  @NonNull
  public final TextView btnVideoRemove;

  @NonNull
  public final ImageView done;

  /**
   * editStatus is a SwitchView from the iosswitchview library, not an EditText, despite sharing a
   * prefix with editText and editTitle.
   */
  @NonNull
  public final SwitchView editStatus;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final ImageView rhyme;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarShadow;

  @NonNull
  public final TextView verified;

  @NonNull
  public final LinearLayout videoPlaceholder;

  @NonNull
  public final LinearLayout videoPreview;

  /**
   * videoScreen is a CircularImageView, so a plain ImageView under this id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final CircularImageView videoScreen;

  /**
   * The parameter order mirrors the alphabetical lookup order in bind, which passes each local
   * straight through.
   */
  private ActivityEditorArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alignCenter, @NonNull TextView alignCenterLine1,
      @NonNull TextView alignCenterLine2, @NonNull LinearLayout alignLeft,
      @NonNull TextView alignLeftLine1, @NonNull TextView alignLeftLine2,
      @NonNull LinearLayout alignRight, @NonNull TextView alignRightLine1,
      @NonNull TextView alignRightLine2, @NonNull ImageView back, @NonNull TextView btnCategory,
      @NonNull RelativeLayout btnVideo, @NonNull TextView btnVideoAdd,
      @NonNull TextView btnVideoRemove, @NonNull ImageView done, @NonNull SwitchView editStatus,
      @NonNull EditText editText, @NonNull EditText editTitle, @NonNull LinearLayout preloader,
      @NonNull LinearLayout progress, @NonNull ImageView rhyme, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarShadow, @NonNull TextView verified,
      @NonNull LinearLayout videoPlaceholder, @NonNull LinearLayout videoPreview,
      @NonNull CircularImageView videoScreen) {
    // The root is stored separately from the child fields and reached only through getRoot.
    this.rootView = rootView;
    this.alignCenter = alignCenter;
    this.alignCenterLine1 = alignCenterLine1;
    this.alignCenterLine2 = alignCenterLine2;
    this.alignLeft = alignLeft;
    this.alignLeftLine1 = alignLeftLine1;
    this.alignLeftLine2 = alignLeftLine2;
    this.alignRight = alignRight;
    this.alignRightLine1 = alignRightLine1;
    this.alignRightLine2 = alignRightLine2;
    this.back = back;
    this.btnCategory = btnCategory;
    this.btnVideo = btnVideo;
    this.btnVideoAdd = btnVideoAdd;
    this.btnVideoRemove = btnVideoRemove;
    this.done = done;
    this.editStatus = editStatus;
    this.editText = editText;
    this.editTitle = editTitle;
    this.preloader = preloader;
    this.progress = progress;
    this.rhyme = rhyme;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.verified = verified;
    this.videoPlaceholder = videoPlaceholder;
    this.videoPreview = videoPreview;
    this.videoScreen = videoScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as RelativeLayout through the covariant
    // override of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityEditorArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left unattached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here; when attachToParent is set, the parent is joined only by
    // the addView below, so addView runs at most once per call.
    View root = inflater.inflate(R.layout.activity_editor_article, parent, false);
    if (attachToParent) {
      // The parent is nullable, but only while attachToParent is false; true with null throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // With, say, both rhyme and verified absent, the lookups pass alignCenter through progress,
    // break at rhyme, and the message names rhyme only.
    missingId: {
      id = R.id.alignCenter;
      // findViewById searches the root and its descendants. With duplicate ids, whichever match
      // the search reaches first is bound.
      LinearLayout alignCenter = rootView.findViewById(id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.alignCenterLine1;
      TextView alignCenterLine1 = rootView.findViewById(id);
      if (alignCenterLine1 == null) {
        break missingId;
      }

      id = R.id.alignCenterLine2;
      TextView alignCenterLine2 = rootView.findViewById(id);
      if (alignCenterLine2 == null) {
        break missingId;
      }

      id = R.id.alignLeft;
      LinearLayout alignLeft = rootView.findViewById(id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.alignLeftLine1;
      TextView alignLeftLine1 = rootView.findViewById(id);
      if (alignLeftLine1 == null) {
        break missingId;
      }

      id = R.id.alignLeftLine2;
      TextView alignLeftLine2 = rootView.findViewById(id);
      if (alignLeftLine2 == null) {
        break missingId;
      }

      id = R.id.alignRight;
      LinearLayout alignRight = rootView.findViewById(id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.alignRightLine1;
      TextView alignRightLine1 = rootView.findViewById(id);
      if (alignRightLine1 == null) {
        break missingId;
      }

      id = R.id.alignRightLine2;
      TextView alignRightLine2 = rootView.findViewById(id);
      if (alignRightLine2 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      TextView btnCategory = rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      // The declared type decides the check: a view found under btnVideo that is not a
      // RelativeLayout throws ClassCastException here rather than breaking out.
      RelativeLayout btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btnVideoAdd;
      TextView btnVideoAdd = rootView.findViewById(id);
      if (btnVideoAdd == null) {
        break missingId;
      }

      id = R.id.btnVideoRemove;
      TextView btnVideoRemove = rootView.findViewById(id);
      if (btnVideoRemove == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editStatus;
      // Third-party widget classes go through the same null check as platform views.
      SwitchView editStatus = rootView.findViewById(id);
      if (editStatus == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rhyme;
      ImageView rhyme = rootView.findViewById(id);
      if (rhyme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      TextView toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.verified;
      TextView verified = rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.videoPlaceholder;
      LinearLayout videoPlaceholder = rootView.findViewById(id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      LinearLayout videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.videoScreen;
      // Last lookup; passing it means every field argument is non-null.
      CircularImageView videoScreen = rootView.findViewById(id);
      if (videoScreen == null) {
        break missingId;
      }

      // The root cast runs only after all child checks, so a non-RelativeLayout root is reported
      // after any missing child.
      return new ActivityEditorArticleBinding((RelativeLayout) rootView, alignCenter,
          alignCenterLine1, alignCenterLine2, alignLeft, alignLeftLine1, alignLeftLine2, alignRight,
          alignRightLine1, alignRightLine2, back, btnCategory, btnVideo, btnVideoAdd,
          btnVideoRemove, done, editStatus, editText, editTitle, preloader, progress, rhyme,
          toolbar, toolbarShadow, verified, videoPlaceholder, videoPreview, videoScreen);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads without being caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
