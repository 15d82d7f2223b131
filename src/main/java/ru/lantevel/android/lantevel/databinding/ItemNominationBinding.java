/*
 * Binds the item_nomination layout to typed fields: inflate builds the view tree without attaching
 * it, optionally adds it to the parent, then hands it to bind. bind looks up each of the six
 * required TextViews by ID and throws if any is missing. getRoot returns the inflated
 * LinearLayout.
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

/**
 * Binding for item_nomination, one nomination of a competition.
 */
public final class ItemNominationBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot for adding to a parent or a list row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  /**
   * Private: instances come only from bind, after every view was found, so none of the fields is
   * null.
   */
  private ItemNominationBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView description, @NonNull TextView label, @NonNull TextView place,
      @NonNull TextView title, @NonNull TextView update) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.label = label;
    this.place = place;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNominationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNominationBinding bind(@NonNull View rootView) {
    // id keeps the ID last tried, so the exception names the first missing view.
    int id;
    // findViewById searches the whole subtree, so the views may sit at any depth under the root.
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemNominationBinding((LinearLayout) rootView, button, description, label, place,
          title, update);
    }
    // Turns the numeric ID into its resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of the six IDs makes every bind of it fail here at
    // runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
