/*
 * Wraps the item_classic_author layout so callers reach its author name text and circular photo
 * through typed fields instead of repeated lookups. Both inflate overloads create the view tree
 * and pass it to bind, which resolves each required child by ID and builds the instance. bind can
 * also be called directly on a view already inflated from this layout.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.lantevel.android.lantevel.R;

public final class ItemClassicAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CircularImageView authorPhoto;

  private ItemClassicAuthorBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
      @NonNull CircularImageView authorPhoto) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPhoto = authorPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching is done on
    // the next lines, so passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_classic_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicAuthorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break out of this block leaves the first missing
    // one there for the error message.
    missingId: {
      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPhoto;
      CircularImageView authorPhoto = rootView.findViewById(id);
      if (authorPhoto == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemClassicAuthorBinding((LinearLayout) rootView, authorName, authorPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
