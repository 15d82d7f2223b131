/*
 * Holds the views of the activity_promo layout in one object, with a CardView root and seven child
 * views exposed as public final fields. Both inflate methods build the view tree and then pass it
 * to bind, or a caller can pass an already inflated tree to bind directly. bind looks up every
 * child by id and throws before construction if any is absent, so a returned binding never holds a
 * null view. Every field is set once in the private constructor, so one instance always describes
 * one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ru.lantevel.android.lantevel.R;

public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOferta;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final LinearLayout methods;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final LinearLayout progress;

  /**
   * Private so that instances only come out of bind, which has already checked every argument for
   * null.
   */
  private ActivityPromoBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull ImageView btnClose, @NonNull TextView btnOferta,
      @NonNull CircularProgressBar circularProgressBar, @NonNull LinearLayout methods,
      @NonNull LinearLayout preloader, @NonNull LinearLayout progress) {
    this.rootView = rootView;
    this.action = action;
    this.btnClose = btnClose;
    this.btnOferta = btnOferta;
    this.circularProgressBar = circularProgressBar;
    this.methods = methods;
    this.preloader = preloader;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is left to the next
    // step; attachToParent true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and the first null breaks out of this
    // labeled block with id still naming that view. For example, if btnOferta is absent, action
    // and btnClose were found and id equals R.id.btnOferta when control reaches the throw.
    missingId: {
      id = R.id.action;
      TextView action = (TextView) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOferta;
      TextView btnOferta = (TextView) rootView.findViewById(id);
      if (btnOferta == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = (CircularProgressBar) rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.methods;
      LinearLayout methods = (LinearLayout) rootView.findViewById(id);
      if (methods == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = (LinearLayout) rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = (LinearLayout) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ActivityPromoBinding((CardView) rootView, action, btnClose, btnOferta,
          circularProgressBar, methods, preloader, progress);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
