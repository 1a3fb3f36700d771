/*
 * Gives typed access to the two child views of one error-list row layout, a text view and an image
 * view, under a LinearLayout root. inflate creates the row and hands it to bind, which looks up
 * both children once. A row missing either id fails at once with a NullPointerException that names
 * that id.
 */
package com.fenletor.mezzo.programOptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.mezzo.programOptions.R;

public final class ErrorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView mezzoIcon;

  private ErrorListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView mezzoIcon) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.mezzoIcon = mezzoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the row root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id.
    // error_text is checked before mezzo_icon.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.mezzo_icon;
      ImageView mezzoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mezzoIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ErrorListItemBinding((LinearLayout) rootView, errorText, mezzoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
