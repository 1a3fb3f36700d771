/*
 * Holds the views of a sorting-list item layout: an icon, a name label, a separator and a sort
 * image. The inflate overloads inflate the layout resource, optionally attach it, and pass the
 * result to bind, which fills every field or throws. bind checks icon, name, separator and sort
 * image in that order. The exception names only the first view found absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * Immutable once built: all references are fixed in the private constructor, and bind is the only
 * code that calls it.
 */
public final class DevicesSortingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView sortImage;

  /**
   * Private, so every instance comes from bind and has all its fields already non-null.
   */
  private DevicesSortingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView nameText,
      @NonNull View separatorView, @NonNull ImageView sortImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.separatorView = separatorView;
    this.sortImage = sortImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DevicesSortingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesSortingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's own root and can be cast in bind.
    View root = inflater.inflate(R.layout.devices_sorting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesSortingItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // R.id.name_text is one app-wide constant that other layouts also use; the search is limited
      // to rootView's subtree, so only this layout's view matches.
      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // The separator is kept as a plain View, so any view class under this id is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sort_image;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      // A cast failure here means the layout root is not a ConstraintLayout, which is a different
      // error from a missing child.
      return new DevicesSortingItemLayoutBinding((ConstraintLayout) rootView, iconImage, nameText,
          separatorView, sortImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: with the sort image absent, this throws NullPointerException ending in
    // id/sort_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
