/*
 * Wraps a room group item whose whole layout is one MaterialTextView, so the root and itemTitle
 * are the same view. bind only checks for null and casts. It makes no child lookups and so has no
 * missing-id error.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemRoomGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView, exposed publicly for setting the title.
   */
  @NonNull
  public final MaterialTextView itemTitle;

  private ItemRoomGroupBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the inflated text view is
   * added to it after inflation.
   */
  @NonNull
  public static ItemRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGroupBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView itemTitle = (MaterialTextView) rootView;

    return new ItemRoomGroupBinding((MaterialTextView) rootView, itemTitle);
  }
}
