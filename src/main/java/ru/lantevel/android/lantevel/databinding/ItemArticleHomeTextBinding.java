/*
 * Binds the three required views of the item_article_home_text layout, whose root is a CardView,
 * to final fields. inflate builds the tree and delegates to bind, which looks up articleTitle,
 * userName and userPhoto in that order and builds the instance only when all exist.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemArticleHomeTextBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind throws ClassCastException if the layout root has any other type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircularImageView userPhoto;

  private ItemArticleHomeTextBinding(@NonNull CardView rootView, @NonNull TextView articleTitle,
      @NonNull TextView userName, @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHomeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the card itself; attaching happens only through
    // addView, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_article_home_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHomeTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // userPhoto must be a CircularImageView; a view of another type with this ID throws
      // ClassCastException here.
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ItemArticleHomeTextBinding((CardView) rootView, articleTitle, userName, userPhoto);
    }
    // For a tree lacking userName, id holds R.id.userName and the message ends in ":id/userName";
    // userPhoto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
