/*
 * Binds one list row made of a LinearLayout root, an AppCompatImageView, a check-state image and a
 * name label. inflate produces the row view and hands it to bind. bind resolves the three children
 * by id and throws with the resource name of the first missing id, so callers can rely on all
 * three fields being set.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ArmPerimeterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView isCheckedImage;

  @NonNull
  public final MaterialTextView nameText;

  private ArmPerimeterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView isCheckedImage,
      @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.isCheckedImage = isCheckedImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmPerimeterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmPerimeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView needs a non-null parent, because the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.arm_perimeter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmPerimeterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // findChildViewById is generic, so the assignment casts to the declared type. A view of
      // another type under this id throws ClassCastException rather than being reported as
      // missing.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.is_checked_image;
      ImageView isCheckedImage = ViewBindings.findChildViewById(rootView, id);
      if (isCheckedImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ArmPerimeterListItemBinding((LinearLayout) rootView, imageView, isCheckedImage,
          nameText);
    }
    // Converts the failing id to its resource name. For example, a missing name_text yields a
    // message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
