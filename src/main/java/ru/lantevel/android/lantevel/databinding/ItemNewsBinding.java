/*
 * Exposes the views of the item_news layout: a CardView root with an article title, a label, a
 * date, a user name and circular photo, a comment text and a comment container. inflate creates
 * the tree and passes it to bind, which looks up the seven children in order and builds the
 * instance only if every one is found. A null from any lookup ends the search and raises a
 * NullPointerException naming that ID.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView comment;

  /**
   * Declared as LinearLayout, so the view under this ID must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircularImageView userPhoto;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull TextView articleTitle,
      @NonNull TextView comment, @NonNull LinearLayout commentContainer, @NonNull TextView date,
      @NonNull TextView label, @NonNull TextView userName, @NonNull CircularImageView userPhoto) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.date = date;
    this.label = label;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The add happens explicitly below, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failing check breaks out with id set to the
    // view just searched.
    missingId: {
      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      CircularImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the CardView cast fails for a root of any
      // other type.
      return new ItemNewsBinding((CardView) rootView, articleTitle, comment, commentContainer, date,
          label, userName, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
