/*
 * Binds the room group content skeleton layout, whose root is a SkeletonLayout with no children
 * looked up by id. Both inflate overloads end in bind, which only checks and casts the root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenletor.android.mezzo.R;

public final class RoomGroupContentSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both, so getRoot() and root
   * are interchangeable.
   */
  @NonNull
  public final SkeletonLayout root;

  private RoomGroupContentSkeletonLayoutBinding(@NonNull SkeletonLayout rootView,
      @NonNull SkeletonLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGroupContentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGroupContentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_group_content_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGroupContentSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView before the cast; a root that is not a
    // SkeletonLayout fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SkeletonLayout root = (SkeletonLayout) rootView;

    return new RoomGroupContentSkeletonLayoutBinding((SkeletonLayout) rootView, root);
  }
}
