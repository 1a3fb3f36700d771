/*
 * Wraps a room or group row shown under a device, with a ConstraintLayout root holding an icon, a
 * subtitle and a title. The inflate overloads parse the layout and pass the root to bind. bind
 * resolves icon, item_subtitle and item_title in that order. The first one missing ends the lookup
 * and is named in the thrown exception.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemRoomGroupInDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView itemSubtitle;

  @NonNull
  public final MaterialTextView itemTitle;

  private ItemRoomGroupInDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView itemSubtitle, @NonNull MaterialTextView itemTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGroupInDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root during inflation. It must be non-null when
   * attachToParent is true, since the root is added to it afterwards.
   */
  @NonNull
  public static ItemRoomGroupInDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_group_in_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGroupInDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      MaterialTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. Casting the root to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new ItemRoomGroupInDeviceBinding((ConstraintLayout) rootView, icon, itemSubtitle,
          itemTitle);
    }
    // Example: a layout lacking both item_subtitle and item_title reports only item_subtitle,
    // because the block is left at the first failed lookup and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
