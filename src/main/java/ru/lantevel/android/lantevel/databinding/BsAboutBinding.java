/*
 * Holds the views of the bs_about layout, a LinearLayout root with fourteen children: thirteen
 * TextViews and one LinearLayout. Inflating through either inflate method builds the tree and
 * passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind resolves each
 * child by id in the order of the fields and stops with a NullPointerException at the first id it
 * cannot find. Because the private constructor is only reached after every lookup succeeds, a
 * returned binding never holds a null view. The fields are final, so the binding keeps pointing at
 * the one tree it was built from.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class BsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompany;

  @NonNull
  public final TextView btnLicense;

  @NonNull
  public final TextView btnPoeziyaDonate;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView countArticles;

  @NonNull
  public final TextView countAuthors;

  @NonNull
  public final TextView countUsers;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final TextView statArticlesText;

  @NonNull
  public final TextView statAuthorsText;

  @NonNull
  public final TextView statReadersText;

  /**
   * Private, so the null checks in bind cannot be bypassed; the argument order must match the call
   * in bind, because most parameters share the type TextView and a swap would still compile.
   */
  private BsAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCompany,
      @NonNull TextView btnLicense, @NonNull TextView btnPoeziyaDonate, @NonNull TextView btnPolicy,
      @NonNull TextView btnSupport, @NonNull TextView copyright, @NonNull TextView countArticles,
      @NonNull TextView countAuthors, @NonNull TextView countUsers, @NonNull TextView description,
      @NonNull LinearLayout infoBlock, @NonNull TextView statArticlesText,
      @NonNull TextView statAuthorsText, @NonNull TextView statReadersText) {
    this.rootView = rootView;
    this.btnCompany = btnCompany;
    this.btnLicense = btnLicense;
    this.btnPoeziyaDonate = btnPoeziyaDonate;
    this.btnPolicy = btnPolicy;
    this.btnSupport = btnSupport;
    this.copyright = copyright;
    this.countArticles = countArticles;
    this.countAuthors = countAuthors;
    this.countUsers = countUsers;
    this.description = description;
    this.infoBlock = infoBlock;
    this.statArticlesText = statArticlesText;
    this.statAuthorsText = statAuthorsText;
    this.statReadersText = statReadersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attaching happens only in the
    // addView step below, which throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.bs_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAboutBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run from btnCompany to statReadersText, and each sets id before searching.
    // If, say, countAuthors is missing, the six button and text views before it plus countArticles
    // were found, and id is left as R.id.countAuthors for the message.
    missingId: {
      id = R.id.btnCompany;
      TextView btnCompany = (TextView) rootView.findViewById(id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btnLicense;
      TextView btnLicense = (TextView) rootView.findViewById(id);
      if (btnLicense == null) {
        break missingId;
      }

      id = R.id.btnPoeziyaDonate;
      TextView btnPoeziyaDonate = (TextView) rootView.findViewById(id);
      if (btnPoeziyaDonate == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = (TextView) rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      TextView btnSupport = (TextView) rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = (TextView) rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.countArticles;
      TextView countArticles = (TextView) rootView.findViewById(id);
      if (countArticles == null) {
        break missingId;
      }

      id = R.id.countAuthors;
      TextView countAuthors = (TextView) rootView.findViewById(id);
      if (countAuthors == null) {
        break missingId;
      }

      id = R.id.countUsers;
      TextView countUsers = (TextView) rootView.findViewById(id);
      if (countUsers == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The only child cast to LinearLayout, so a view with this id of another type throws
      // ClassCastException here.
      id = R.id.infoBlock;
      LinearLayout infoBlock = (LinearLayout) rootView.findViewById(id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.statArticlesText;
      TextView statArticlesText = (TextView) rootView.findViewById(id);
      if (statArticlesText == null) {
        break missingId;
      }

      id = R.id.statAuthorsText;
      TextView statAuthorsText = (TextView) rootView.findViewById(id);
      if (statAuthorsText == null) {
        break missingId;
      }

      id = R.id.statReadersText;
      TextView statReadersText = (TextView) rootView.findViewById(id);
      if (statReadersText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new BsAboutBinding((LinearLayout) rootView, btnCompany, btnLicense, btnPoeziyaDonate,
          btnPolicy, btnSupport, copyright, countArticles, countAuthors, countUsers, description,
          infoBlock, statArticlesText, statAuthorsText, statReadersText);
    }
    // Reached only through a break out of the labeled block, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
