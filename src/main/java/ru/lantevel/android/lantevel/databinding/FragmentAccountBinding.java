/*
 * Binds the fragment_account layout: it inflates the layout or takes a RelativeLayout root that is
 * already inflated, then looks up the named child views by id and keeps them in public final
 * fields. The root itself also serves as accountContainer rather than being searched for, so that
 * field and getRoot return the same object. Both inflate overloads finish in bind, which runs the
 * lookups in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * No partial binding is ever returned.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

/**
 * The constructor is private, so instances come only from bind; each field is final and set once.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root view cast to RelativeLayout, so this field
   * never goes through a null check.
   */
  @NonNull
  public final RelativeLayout accountContainer;

  @NonNull
  public final TextView accountHelp;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final LinearLayout accountNotAuth;

  @NonNull
  public final LinearLayout accountNotVerified;

  @NonNull
  public final TextView accountOverlay;

  @NonNull
  public final ImageView btnBalanceHelp;

  @NonNull
  public final LinearLayout btnBookmarks;

  @NonNull
  public final TextView btnDeposit;

  @NonNull
  public final LinearLayout btnDonates;

  @NonNull
  public final LinearLayout btnEditAccount;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout btnMyPage;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final RelativeLayout btnPromo;

  @NonNull
  public final LinearLayout btnStat;

  @NonNull
  public final LinearLayout btnSubscribers;

  @NonNull
  public final LinearLayout btnSubscriptions;

  @NonNull
  public final ImageView btnSupportOnline;

  @NonNull
  public final LinearLayout buttonLogout;

  @NonNull
  public final LinearLayout buttonSupport;

  @NonNull
  public final ViewPager collectionsVP;

  @NonNull
  public final LinearLayout content;

  /**
   * CircularImageView comes from the imported circularimageview library; it is bound the same way
   * as the platform views.
   */
  @NonNull
  public final CircularImageView icMyPhoto;

  @NonNull
  public final ImageView labelDepositBonus;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final LinearLayout userBar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircularImageView userPhoto;

  /**
   * Takes the views in the same order bind passes them; rootView and accountContainer arrive as
   * the same reference. Swapping two arguments of the same type, such as two LinearLayouts, would
   * still compile but would bind the wrong views.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountContainer, @NonNull TextView accountHelp,
      @NonNull TextView accountLogin, @NonNull LinearLayout accountNotAuth,
      @NonNull LinearLayout accountNotVerified, @NonNull TextView accountOverlay,
      @NonNull ImageView btnBalanceHelp, @NonNull LinearLayout btnBookmarks,
      @NonNull TextView btnDeposit, @NonNull LinearLayout btnDonates,
      @NonNull LinearLayout btnEditAccount, @NonNull ImageView btnMenu,
      @NonNull LinearLayout btnMyPage, @NonNull ImageView btnPlus, @NonNull RelativeLayout btnPromo,
      @NonNull LinearLayout btnStat, @NonNull LinearLayout btnSubscribers,
      @NonNull LinearLayout btnSubscriptions, @NonNull ImageView btnSupportOnline,
      @NonNull LinearLayout buttonLogout, @NonNull LinearLayout buttonSupport,
      @NonNull ViewPager collectionsVP, @NonNull LinearLayout content,
      @NonNull CircularImageView icMyPhoto, @NonNull ImageView labelDepositBonus,
      @NonNull LinearLayout menu, @NonNull LinearLayout preloader, @NonNull TabLayout tabLayout,
      @NonNull TextView userBalance, @NonNull LinearLayout userBar, @NonNull TextView userName,
      @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountHelp = accountHelp;
    this.accountLogin = accountLogin;
    this.accountNotAuth = accountNotAuth;
    this.accountNotVerified = accountNotVerified;
    this.accountOverlay = accountOverlay;
    this.btnBalanceHelp = btnBalanceHelp;
    this.btnBookmarks = btnBookmarks;
    this.btnDeposit = btnDeposit;
    this.btnDonates = btnDonates;
    this.btnEditAccount = btnEditAccount;
    this.btnMenu = btnMenu;
    this.btnMyPage = btnMyPage;
    this.btnPlus = btnPlus;
    this.btnPromo = btnPromo;
    this.btnStat = btnStat;
    this.btnSubscribers = btnSubscribers;
    this.btnSubscriptions = btnSubscriptions;
    this.btnSupportOnline = btnSupportOnline;
    this.buttonLogout = buttonLogout;
    this.buttonSupport = buttonSupport;
    this.collectionsVP = collectionsVP;
    this.content = content;
    this.icMyPhoto = icMyPhoto;
    this.labelDepositBonus = labelDepositBonus;
    this.menu = menu;
    this.preloader = preloader;
    this.tabLayout = tabLayout;
    this.userBalance = userBalance;
    this.userBar = userBar;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root, the same RelativeLayout that is exposed as accountContainer.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than the parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. A null parent with attachToParent true throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing, the root stays in the parent while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order below, and the first null breaks out with id left at that
    // view's id. For example, if both btnPromo and menu are absent, id ends as R.id.btnPromo and
    // the message names only btnPromo.
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error. The value is the root itself, not a
      // descendant.
      RelativeLayout accountContainer = (RelativeLayout) rootView;

      id = R.id.accountHelp;
      // findViewById searches the root and all its descendants and returns a single view, so if an
      // id is duplicated in the layout only one of those views is bound.
      TextView accountHelp = rootView.findViewById(id);
      if (accountHelp == null) {
        break missingId;
      }

      id = R.id.accountLogin;
      TextView accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.accountNotAuth;
      LinearLayout accountNotAuth = rootView.findViewById(id);
      if (accountNotAuth == null) {
        break missingId;
      }

      id = R.id.accountNotVerified;
      LinearLayout accountNotVerified = rootView.findViewById(id);
      if (accountNotVerified == null) {
        break missingId;
      }

      id = R.id.accountOverlay;
      TextView accountOverlay = rootView.findViewById(id);
      if (accountOverlay == null) {
        break missingId;
      }

      id = R.id.btnBalanceHelp;
      ImageView btnBalanceHelp = rootView.findViewById(id);
      if (btnBalanceHelp == null) {
        break missingId;
      }

      id = R.id.btnBookmarks;
      LinearLayout btnBookmarks = rootView.findViewById(id);
      if (btnBookmarks == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      TextView btnDeposit = rootView.findViewById(id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnDonates;
      LinearLayout btnDonates = rootView.findViewById(id);
      if (btnDonates == null) {
        break missingId;
      }

      id = R.id.btnEditAccount;
      LinearLayout btnEditAccount = rootView.findViewById(id);
      if (btnEditAccount == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMyPage;
      LinearLayout btnMyPage = rootView.findViewById(id);
      if (btnMyPage == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      RelativeLayout btnPromo = rootView.findViewById(id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.btnStat;
      LinearLayout btnStat = rootView.findViewById(id);
      if (btnStat == null) {
        break missingId;
      }

      id = R.id.btnSubscribers;
      LinearLayout btnSubscribers = rootView.findViewById(id);
      if (btnSubscribers == null) {
        break missingId;
      }

      id = R.id.btnSubscriptions;
      LinearLayout btnSubscriptions = rootView.findViewById(id);
      if (btnSubscriptions == null) {
        break missingId;
      }

      id = R.id.btnSupportOnline;
      ImageView btnSupportOnline = rootView.findViewById(id);
      if (btnSupportOnline == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      LinearLayout buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonSupport;
      LinearLayout buttonSupport = rootView.findViewById(id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.collectionsVP;
      // The inferred cast to ViewPager throws ClassCastException if the view with this id is of
      // another class, such as a plain LinearLayout, instead of reaching the null check.
      ViewPager collectionsVP = rootView.findViewById(id);
      if (collectionsVP == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icMyPhoto;
      CircularImageView icMyPhoto = rootView.findViewById(id);
      if (icMyPhoto == null) {
        break missingId;
      }

      id = R.id.labelDepositBonus;
      ImageView labelDepositBonus = rootView.findViewById(id);
      if (labelDepositBonus == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout is looked up on its own; bind sets up no relation between it and
      // collectionsVP.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userBalance;
      TextView userBalance = rootView.findViewById(id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.userBar;
      LinearLayout userBar = rootView.findViewById(id);
      if (userBar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // Last lookup. Reaching the constructor below means every id above resolved to a non-null
      // view.
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // This cast repeats the one made for accountContainer on the same object, so it cannot fail
      // once that one has succeeded.
      return new FragmentAccountBinding((RelativeLayout) rootView, accountContainer, accountHelp,
          accountLogin, accountNotAuth, accountNotVerified, accountOverlay, btnBalanceHelp,
          btnBookmarks, btnDeposit, btnDonates, btnEditAccount, btnMenu, btnMyPage, btnPlus,
          btnPromo, btnStat, btnSubscribers, btnSubscriptions, btnSupportOnline, buttonLogout,
          buttonSupport, collectionsVP, content, icMyPhoto, labelDepositBonus, menu, preloader,
          tabLayout, userBalance, userBar, userName, userPhoto);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing id, and throws Resources.NotFoundException if the id is not among the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind and inflate never
    // receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
