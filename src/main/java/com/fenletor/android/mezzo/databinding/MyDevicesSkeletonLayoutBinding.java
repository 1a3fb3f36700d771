/*
 * Wraps the my_devices_skeleton_layout, whose root view is itself a SkeletonLayout. inflate builds
 * it, and bind wraps it without searching for any child view.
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

public final class MyDevicesSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final SkeletonLayout skeleton;

  private MyDevicesSkeletonLayoutBinding(@NonNull SkeletonLayout rootView,
      @NonNull SkeletonLayout skeleton) {
    this.rootView = rootView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_devices_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesSkeletonLayoutBinding bind(@NonNull View rootView) {
    // The one check bind makes is for a null rootView, which fails with a NullPointerException
    // carrying the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SkeletonLayout, and any other view type throws ClassCastException here.
    SkeletonLayout skeleton = (SkeletonLayout) rootView;

    return new MyDevicesSkeletonLayoutBinding((SkeletonLayout) rootView, skeleton);
  }
}
