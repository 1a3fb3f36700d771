/*
 * Binds the `home_screen_custom_button_layout` tree to typed references for its `LinearLayout`
 * root, an image view and a title text. The inflate overloads create the tree without attaching
 * it, add it to a parent when asked, and pass it to `bind`. `bind` finds both children in order
 * and throws on the first one it cannot find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class HomeScreenCustomButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only `bind` calls this, after both children have been found.
   */
  private HomeScreenCustomButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenCustomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenCustomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, and attaching is done afterward by hand. `parent` must
    // be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.home_screen_custom_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenCustomButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with `id` still set to the view that was missing. If `image` is
    // missing, for example, `title_text` is never searched.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root means a root that is not a `LinearLayout` throws `ClassCastException`.
      return new HomeScreenCustomButtonLayoutBinding((LinearLayout) rootView, image, titleText);
    }
    // The message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
