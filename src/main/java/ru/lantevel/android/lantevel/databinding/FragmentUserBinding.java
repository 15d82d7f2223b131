/*
 * Binds the views of the fragment_user layout to typed public fields. inflate builds the layout
 * and passes its root to bind; bind can also be called on an existing root. bind resolves
 * twenty-seven of the twenty-eight public fields by id and fills the remaining one, rootView, from
 * the root itself, then passes everything to the private constructor. The resulting object is
 * immutable. If any lookup returns null, construction stops with a NullPointerException naming
 * that id. Besides platform widgets, the fields include a Container from the Toro library, a
 * CircularImageView and the app's own CircularProgress type.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import im.ene.toro.widget.Container;

import ru.lantevel.android.lantevel.Lib.CircularProgress;
import ru.lantevel.android.lantevel.R;

/**
 * View Binding class for fragment_user.xml
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It and the public rootView field both hold the same
   * RelativeLayout, the view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  public final AppBarLayout appSearchBar;

  /**
   * Declared as a Container from the Toro library rather than a plain RecyclerView. The layout
   * must use that class under this id, or the typed assignment in bind throws ClassCastException.
   */
  public final Container articlesRV;

  public final ImageView back;

  public final TextView btnDonate;

  public final TextView btnSpace;

  public final TextView btnSubscribe;

  public final RecyclerView collectionsRV;

  public final ImageView menu;

  public final LinearLayout navigationBar;

  public final TextView pageTitle;

  /**
   * The three placeholder layouts are resolved like all the other views. Each must exist in the
   * layout even if it is normally hidden, because findViewById ignores visibility and a null
   * result aborts bind.
   */
  public final LinearLayout placeholderCollection;

  public final LinearLayout placeholderDeleted;

  public final LinearLayout placeholderVerified;

  public final CardView progress;

  /**
   * Root view of the fragment.
   */
  public final RelativeLayout rootView;

  public final TextView shadow;

  public final LinearLayout toolbar;

  public final TextView userAboutText;

  public final TextView userActive;

  public final TextView userArticles;

  public final LinearLayout userInfo;

  public final TextView userLikes;

  public final TextView userLink;

  public final TextView userOnlineIndicator;

  public final CircularImageView userPhoto;

  /**
   * bind only requires a view of the CircularProgress type under the userProgress id; nothing else
   * about it is used here.
   */
  public final CircularProgress userProgress;

  public final TextView userSubscribers;

  public final TextView userSubscriptions;

  private FragmentUserBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appSearchBar,
      @NonNull Container articlesRV, @NonNull ImageView back, @NonNull TextView btnDonate,
      @NonNull TextView btnSpace, @NonNull TextView btnSubscribe,
      @NonNull RecyclerView collectionsRV, @NonNull ImageView menu,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull LinearLayout placeholderCollection, @NonNull LinearLayout placeholderDeleted,
      @NonNull LinearLayout placeholderVerified, @NonNull CardView progress,
      @NonNull RelativeLayout rootView, @NonNull TextView shadow, @NonNull LinearLayout toolbar,
      @NonNull TextView userAboutText, @NonNull TextView userActive, @NonNull TextView userArticles,
      @NonNull LinearLayout userInfo, @NonNull TextView userLikes, @NonNull TextView userLink,
      @NonNull TextView userOnlineIndicator, @NonNull CircularImageView userPhoto,
      @NonNull CircularProgress userProgress, @NonNull TextView userSubscribers,
      @NonNull TextView userSubscriptions) {
    this.root = root;
    this.appSearchBar = appSearchBar;
    this.articlesRV = articlesRV;
    this.back = back;
    this.btnDonate = btnDonate;
    this.btnSpace = btnSpace;
    this.btnSubscribe = btnSubscribe;
    this.collectionsRV = collectionsRV;
    this.menu = menu;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.placeholderCollection = placeholderCollection;
    this.placeholderDeleted = placeholderDeleted;
    this.placeholderVerified = placeholderVerified;
    this.progress = progress;
    this.rootView = rootView;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.userAboutText = userAboutText;
    this.userActive = userActive;
    this.userArticles = userArticles;
    this.userInfo = userInfo;
    this.userLikes = userLikes;
    this.userLink = userLink;
    this.userOnlineIndicator = userOnlineIndicator;
    this.userPhoto = userPhoto;
    this.userProgress = userProgress;
    this.userSubscribers = userSubscribers;
    this.userSubscriptions = userSubscriptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private root field, which is the same RelativeLayout instance also exposed as
    // rootView.
    return root;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A given parent only shapes layout params, and
    // the optional addView below attaches the inflated root, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order. The first null breaks out of the labeled block with id still
    // set, which skips the return and reaches the throw. For example, if shadow is missing,
    // fourteen lookups have succeeded, id equals R.id.shadow, and none of the thirteen later views
    // are checked, so only the first absent id is reported.
    missingId: {
      id = R.id.appSearchBar;
      AppBarLayout appSearchBar = rootView.findViewById(id);
      if (appSearchBar == null) {
        break missingId;
      }

      id = R.id.articlesRV;
      Container articlesRV = rootView.findViewById(id);
      if (articlesRV == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      TextView btnDonate = rootView.findViewById(id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnSpace;
      TextView btnSpace = rootView.findViewById(id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.collectionsRV;
      RecyclerView collectionsRV = rootView.findViewById(id);
      if (collectionsRV == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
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

      id = R.id.placeholderCollection;
      LinearLayout placeholderCollection = rootView.findViewById(id);
      if (placeholderCollection == null) {
        break missingId;
      }

      id = R.id.placeholderDeleted;
      LinearLayout placeholderDeleted = rootView.findViewById(id);
      if (placeholderDeleted == null) {
        break missingId;
      }

      id = R.id.placeholderVerified;
      LinearLayout placeholderVerified = rootView.findViewById(id);
      if (placeholderVerified == null) {
        break missingId;
      }

      id = R.id.progress;
      CardView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast happens before shadow is looked up. If the root is not a RelativeLayout,
      // ClassCastException is thrown here and the remaining thirteen lookups never run. The
      // trailing underscore keeps the name apart from the parameter rootView.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      id = R.id.userAboutText;
      TextView userAboutText = rootView.findViewById(id);
      if (userAboutText == null) {
        break missingId;
      }

      id = R.id.userActive;
      TextView userActive = rootView.findViewById(id);
      if (userActive == null) {
        break missingId;
      }

      id = R.id.userArticles;
      TextView userArticles = rootView.findViewById(id);
      if (userArticles == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLikes;
      TextView userLikes = rootView.findViewById(id);
      if (userLikes == null) {
        break missingId;
      }

      id = R.id.userLink;
      TextView userLink = rootView.findViewById(id);
      if (userLink == null) {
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

      id = R.id.userProgress;
      CircularProgress userProgress = rootView.findViewById(id);
      if (userProgress == null) {
        break missingId;
      }

      id = R.id.userSubscribers;
      TextView userSubscribers = rootView.findViewById(id);
      if (userSubscribers == null) {
        break missingId;
      }

      id = R.id.userSubscriptions;
      TextView userSubscriptions = rootView.findViewById(id);
      if (userSubscriptions == null) {
        break missingId;
      }

      // The root is passed twice: cast again for the private root field, and as rootView_ for the
      // public rootView field. Both arguments refer to the same object.
      return new FragmentUserBinding((RelativeLayout) rootView, appSearchBar, articlesRV, back,
          btnDonate, btnSpace, btnSubscribe, collectionsRV, menu, navigationBar, pageTitle,
          placeholderCollection, placeholderDeleted, placeholderVerified, progress, rootView_,
          shadow, toolbar, userAboutText, userActive, userArticles, userInfo, userLikes, userLink,
          userOnlineIndicator, userPhoto, userProgress, userSubscribers, userSubscriptions);
    }
    // Converts the numeric id left by the failed lookup into its resource name of the form
    // package:id/entry, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
