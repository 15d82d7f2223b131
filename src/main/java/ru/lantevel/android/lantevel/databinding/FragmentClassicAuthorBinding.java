/*
 * Exposes the twelve required child views of the fragment_classic_author layout, whose root is a
 * CoordinatorLayout, as typed public fields. Both inflate methods inflate the layout and delegate
 * to bind. bind finds each child by ID in a fixed sequence and passes them all to the private
 * constructor. If any lookup returns null, binding ends with a NullPointerException carrying the
 * resource name of that first missing ID, so a returned binding has every view resolved.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.lantevel.android.lantevel.R;

public final class FragmentClassicAuthorBinding implements ViewBinding {
  /**
   * Root view of the layout, held privately and handed out by getRoot; it is stored only after
   * bind casts it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appSearchBar;

  @NonNull
  public final ImageView authorPhoto;

  @NonNull
  public final RelativeLayout authorPhotoWrapper;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView poemsRV;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final EditText searchPoems;

  @NonNull
  public final TextView shadow;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * bind is the only caller and reaches it only when no lookup failed; each field is final and set
   * once.
   */
  private FragmentClassicAuthorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appSearchBar, @NonNull ImageView authorPhoto,
      @NonNull RelativeLayout authorPhotoWrapper, @NonNull ImageView back,
      @NonNull LinearLayout navigationBar, @NonNull TextView pageTitle,
      @NonNull RecyclerView poemsRV, @NonNull LinearLayout preloader,
      @NonNull EditText searchPoems, @NonNull TextView shadow, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.appSearchBar = appSearchBar;
    this.authorPhoto = authorPhoto;
    this.authorPhotoWrapper = authorPhotoWrapper;
    this.back = back;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.poemsRV = poemsRV;
    this.preloader = preloader;
    this.searchPoems = searchPoems;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back directly; the optional parent affects
    // only the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_classic_author, parent, false);
    // Attaching with addView requires a non-null parent; a null parent here fails before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicAuthorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    // All lookups break to the shared error path on the first null. For example, if appSearchBar,
    // authorPhoto and authorPhotoWrapper are found but back is not, id is R.id.back when the block
    // exits, and the remaining eight views are never looked up.
    missingId: {
      id = R.id.appSearchBar;
      AppBarLayout appSearchBar = rootView.findViewById(id);
      if (appSearchBar == null) {
        break missingId;
      }

      id = R.id.authorPhoto;
      ImageView authorPhoto = rootView.findViewById(id);
      if (authorPhoto == null) {
        break missingId;
      }

      id = R.id.authorPhotoWrapper;
      RelativeLayout authorPhotoWrapper = rootView.findViewById(id);
      if (authorPhotoWrapper == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.poemsRV;
      RecyclerView poemsRV = rootView.findViewById(id);
      if (poemsRV == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.searchPoems;
      // The found view is assigned as an EditText without a check, so a view of another class
      // under this ID throws ClassCastException here instead of the missing-view exception.
      EditText searchPoems = rootView.findViewById(id);
      if (searchPoems == null) {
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

      id = R.id.userInfo;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // Binding succeeds only if the root given to bind is a CoordinatorLayout; any other root
      // type throws ClassCastException at this cast.
      return new FragmentClassicAuthorBinding((CoordinatorLayout) rootView, appSearchBar,
          authorPhoto, authorPhotoWrapper, back, navigationBar, pageTitle, poemsRV, preloader,
          searchPoems, shadow, toolbar, userInfo);
    }
    // Reached only after a failed lookup; getResourceName gives the ID's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
