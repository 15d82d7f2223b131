/*
 * Binds the activity_editor_account layout to nineteen typed view fields plus the root. Either
 * inflate overload builds the tree and calls bind, and bind can also wrap a tree that already
 * exists. The lookups in bind run in alphabetical order by id. Each result must be non-null and
 * assignable to its declared class, including the third-party CircularImageView and SwitchView
 * widgets. Only after all nineteen succeed is the private constructor called, so the public final
 * fields are never null. The first failure ends bind with a NullPointerException that carries the
 * resource name of that id.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * Final, and every field is assigned exactly once in the constructor, so a binding always points
 * at the same views for its whole life.
 */
public final class ActivityEditorAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose covariant return type gives callers a LinearLayout with no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnBirthday;

  @NonNull
  public final TextView btnEditPhone;

  @NonNull
  public final TextView btnRemovePaymentMethod;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final EditText editAbout;

  @NonNull
  public final EditText editLink;

  @NonNull
  public final EditText editName;

  /**
   * editPhoto is a LinearLayout and editPhotoImage a CircularImageView; bind needs both ids to
   * resolve to exactly these classes.
   */
  @NonNull
  public final LinearLayout editPhoto;

  @NonNull
  public final CircularImageView editPhotoImage;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final LinearLayout progress;

  /**
   * Both switches are SwitchView from the iosswitchview library, not the platform Switch, so the
   * layout must declare that widget class under these ids.
   */
  @NonNull
  public final SwitchView switchAdult;

  @NonNull
  public final SwitchView switchStatus;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarShadow;

  /**
   * Arguments arrive in the same alphabetical order bind uses; keep the parameter list, the
   * lookups and the call in bind in step when a view is added.
   */
  private ActivityEditorAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnBirthday, @NonNull TextView btnEditPhone,
      @NonNull TextView btnRemovePaymentMethod, @NonNull ImageView btnSave,
      @NonNull EditText editAbout, @NonNull EditText editLink, @NonNull EditText editName,
      @NonNull LinearLayout editPhoto, @NonNull CircularImageView editPhotoImage,
      @NonNull TextView labelEmail, @NonNull TextView labelPhone,
      @NonNull TextView paymentMethodTitle, @NonNull LinearLayout preloader,
      @NonNull LinearLayout progress, @NonNull SwitchView switchAdult,
      @NonNull SwitchView switchStatus, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarShadow) {
    this.rootView = rootView;
    this.back = back;
    this.btnBirthday = btnBirthday;
    this.btnEditPhone = btnEditPhone;
    this.btnRemovePaymentMethod = btnRemovePaymentMethod;
    this.btnSave = btnSave;
    this.editAbout = editAbout;
    this.editLink = editLink;
    this.editName = editName;
    this.editPhoto = editPhoto;
    this.editPhotoImage = editPhotoImage;
    this.labelEmail = labelEmail;
    this.labelPhone = labelPhone;
    this.paymentMethodTitle = paymentMethodTitle;
    this.preloader = preloader;
    this.progress = progress;
    this.switchAdult = switchAdult;
    this.switchStatus = switchStatus;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding the view happens separately, so
    // the tree is never attached twice.
    View root = inflater.inflate(R.layout.activity_editor_account, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null the addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, a layout without switchAdult passes the first fourteen lookups and breaks at
    // the fifteenth, so the message names switchAdult even if toolbar is also absent.
    missingId: {
      id = R.id.back;
      // findViewById checks the root itself and then its descendants; if the matched view is not
      // an ImageView, the assignment throws ClassCastException, not the NullPointerException
      // below.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnBirthday;
      TextView btnBirthday = rootView.findViewById(id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnEditPhone;
      TextView btnEditPhone = rootView.findViewById(id);
      if (btnEditPhone == null) {
        break missingId;
      }

      id = R.id.btnRemovePaymentMethod;
      TextView btnRemovePaymentMethod = rootView.findViewById(id);
      if (btnRemovePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editAbout;
      EditText editAbout = rootView.findViewById(id);
      if (editAbout == null) {
        break missingId;
      }

      id = R.id.editLink;
      EditText editLink = rootView.findViewById(id);
      if (editLink == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhoto;
      LinearLayout editPhoto = rootView.findViewById(id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.editPhotoImage;
      CircularImageView editPhotoImage = rootView.findViewById(id);
      if (editPhotoImage == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = rootView.findViewById(id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = rootView.findViewById(id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = rootView.findViewById(id);
      if (paymentMethodTitle == null) {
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

      id = R.id.switchAdult;
      SwitchView switchAdult = rootView.findViewById(id);
      if (switchAdult == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      SwitchView switchStatus = rootView.findViewById(id);
      if (switchStatus == null) {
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

      // The cast requires the inflated root itself to be a LinearLayout, or ClassCastException
      // follows after all lookups have passed.
      return new ActivityEditorAccountBinding((LinearLayout) rootView, back, btnBirthday,
          btnEditPhone, btnRemovePaymentMethod, btnSave, editAbout, editLink, editName, editPhoto,
          editPhotoImage, labelEmail, labelPhone, paymentMethodTitle, preloader, progress,
          switchAdult, switchStatus, toolbar, toolbarShadow);
    }
    // The name comes from the app's resources, so the message shows the readable id rather than
    // its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
