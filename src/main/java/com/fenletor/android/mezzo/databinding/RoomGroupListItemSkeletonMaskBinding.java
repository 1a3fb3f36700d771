/*
 * Binds the room group list item skeleton mask layout, which has a FrameLayout root and no child
 * views looked up by id, so the binding holds only its root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class RoomGroupListItemSkeletonMaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RoomGroupListItemSkeletonMaskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGroupListItemSkeletonMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGroupListItemSkeletonMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use it for layout params; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.room_group_list_item_skeleton_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGroupListItemSkeletonMaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new RoomGroupListItemSkeletonMaskBinding((FrameLayout) rootView);
  }
}
