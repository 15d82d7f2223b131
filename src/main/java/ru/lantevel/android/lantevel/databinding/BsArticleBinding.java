/*
 * Holds the views of the bs_article layout, a LinearLayout root with six TextViews, a LinearLayout
 * and a SeekBar. Both inflate methods create the tree and then run bind, and bind also works on a
 * tree inflated by other code. bind looks up each child by id, in field order, and throws naming
 * the first missing one. A binding is built only when all eight lookups succeed, so its fields are
 * never null.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lantevel.android.lantevel.R;

public final class BsArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleCertificate;

  @NonNull
  public final TextView articleDate;

  @NonNull
  public final TextView articleDonate;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView btnFontSize;

  @NonNull
  public final LinearLayout fontSizeView;

  @NonNull
  public final SeekBar sbFontSize;

  /**
   * Private so that construction always follows the checks in bind; several adjacent parameters
   * are TextViews, so their order must match the call in bind.
   */
  private BsArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView articleCertificate,
      @NonNull TextView articleDate, @NonNull TextView articleDonate, @NonNull TextView articleText,
      @NonNull TextView articleTitle, @NonNull TextView btnFontSize,
      @NonNull LinearLayout fontSizeView, @NonNull SeekBar sbFontSize) {
    this.rootView = rootView;
    this.articleCertificate = articleCertificate;
    this.articleDate = articleDate;
    this.articleDonate = articleDonate;
    this.articleText = articleText;
    this.articleTitle = articleTitle;
    this.btnFontSize = btnFontSize;
    this.fontSizeView = fontSizeView;
    this.sbFontSize = sbFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView step below attaches instead; this
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view; if
    // btnFontSize were absent, the five article TextViews would already be found and id would be
    // R.id.btnFontSize.
    missingId: {
      id = R.id.articleCertificate;
      TextView articleCertificate = (TextView) rootView.findViewById(id);
      if (articleCertificate == null) {
        break missingId;
      }

      id = R.id.articleDate;
      TextView articleDate = (TextView) rootView.findViewById(id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.articleDonate;
      TextView articleDonate = (TextView) rootView.findViewById(id);
      if (articleDonate == null) {
        break missingId;
      }

      id = R.id.articleText;
      TextView articleText = (TextView) rootView.findViewById(id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = (TextView) rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.btnFontSize;
      TextView btnFontSize = (TextView) rootView.findViewById(id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = R.id.fontSizeView;
      LinearLayout fontSizeView = (LinearLayout) rootView.findViewById(id);
      if (fontSizeView == null) {
        break missingId;
      }

      id = R.id.sbFontSize;
      // The only SeekBar in the layout; if the view with this id is another type, the cast throws
      // ClassCastException rather than breaking out.
      SeekBar sbFontSize = (SeekBar) rootView.findViewById(id);
      if (sbFontSize == null) {
        break missingId;
      }

      // The root cast needs the tree to start with a LinearLayout.
      return new BsArticleBinding((LinearLayout) rootView, articleCertificate, articleDate,
          articleDonate, articleText, articleTitle, btnFontSize, fontSizeView, sbFontSize);
    }
    // Only reached via a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
