/*
 * Holds typed references to the sixteen required child views of the activity_messages layout under
 * a RelativeLayout root, mixing platform widgets with RecyclerView, CardView, AndroidSVG's
 * SVGImageView and CircularImageView. inflate builds the tree and passes it to bind. bind finds
 * each id in order and throws, naming the first id that is missing, or else calls the private
 * constructor. Each field is final and assigned once, so a binding stays tied to the tree it was
 * built from.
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

import com.caverock.androidsvg.SVGImageView;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnSendMessage;

  /**
   * An SVGImageView from the AndroidSVG library, bound under the id dialogBG.
   */
  @NonNull
  public final SVGImageView dialogBG;

  @NonNull
  public final EditText messageInput;

  /**
   * A separate view from userPhoto, with its own id, although both are CircularImageView
   * instances.
   */
  @NonNull
  public final CircularImageView messageUserPhoto;

  /**
   * bind only finds this view and configures nothing on it, as with every view it returns.
   */
  @NonNull
  public final RecyclerView messagesRV;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final LinearLayout newMessageContainer;

  @NonNull
  public final TextView pageTitle;

  /**
   * Typed as CardView, so callers get the card container the layout declares under this id, not a
   * progress widget.
   */
  @NonNull
  public final CardView progress;

  @NonNull
  public final TextView shadow;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView userActive;

  @NonNull
  public final LinearLayout userButton;

  @NonNull
  public final TextView userOnlineIndicator;

  @NonNull
  public final CircularImageView userPhoto;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded, so each argument is non-null.
   */
  private ActivityMessagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnSendMessage, @NonNull SVGImageView dialogBG,
      @NonNull EditText messageInput, @NonNull CircularImageView messageUserPhoto,
      @NonNull RecyclerView messagesRV, @NonNull LinearLayout navigationBar,
      @NonNull LinearLayout newMessageContainer, @NonNull TextView pageTitle,
      @NonNull CardView progress, @NonNull TextView shadow, @NonNull LinearLayout toolbar,
      @NonNull TextView userActive, @NonNull LinearLayout userButton,
      @NonNull TextView userOnlineIndicator, @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.back = back;
    this.btnSendMessage = btnSendMessage;
    this.dialogBG = dialogBG;
    this.messageInput = messageInput;
    this.messageUserPhoto = messageUserPhoto;
    this.messagesRV = messagesRV;
    this.navigationBar = navigationBar;
    this.newMessageContainer = newMessageContainer;
    this.pageTitle = pageTitle;
    this.progress = progress;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.userActive = userActive;
    this.userButton = userButton;
    this.userOnlineIndicator = userOnlineIndicator;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that bind received and cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; when attachToParent is set, the
    // root is added to parent afterwards and bind still receives the root.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the lookup last tried. For example, if back, btnSendMessage and dialogBG are
    // found but messageInput is not, id is R.id.messageInput and the remaining twelve ids are
    // never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.dialogBG;
      SVGImageView dialogBG = rootView.findViewById(id);
      if (dialogBG == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageUserPhoto;
      CircularImageView messageUserPhoto = rootView.findViewById(id);
      if (messageUserPhoto == null) {
        break missingId;
      }

      id = R.id.messagesRV;
      RecyclerView messagesRV = rootView.findViewById(id);
      if (messagesRV == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.newMessageContainer;
      LinearLayout newMessageContainer = rootView.findViewById(id);
      if (newMessageContainer == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      CardView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow;
      TextView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userActive;
      TextView userActive = rootView.findViewById(id);
      if (userActive == null) {
        break missingId;
      }

      id = R.id.userButton;
      LinearLayout userButton = rootView.findViewById(id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator;
      TextView userOnlineIndicator = rootView.findViewById(id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // The constructor takes several views of the same type, such as the five LinearLayouts and
      // the two CircularImageViews, so the argument order must be kept, because a swap would
      // compile silently.
      return new ActivityMessagesBinding((RelativeLayout) rootView, back, btnSendMessage, dialogBG,
          messageInput, messageUserPhoto, messagesRV, navigationBar, newMessageContainer, pageTitle,
          progress, shadow, toolbar, userActive, userButton, userOnlineIndicator, userPhoto);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing any required id fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
