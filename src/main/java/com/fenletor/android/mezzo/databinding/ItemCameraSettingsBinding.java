/*
 * Wraps a camera settings list item whose SkeletonLayout root holds a background image, a camera
 * image, a name text and a selector image. bind finds the four children by id and reuses the root
 * itself as the skeleton field, so rootView and skeleton always refer to the same object. If any
 * child is missing, bind throws with that child's resource name instead of returning.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemCameraSettingsBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView itemCameraImage;

  @NonNull
  public final MaterialTextView itemCameraName;

  @NonNull
  public final ImageView itemCameraSelector;

  /**
   * Same object as rootView, but exposed as a public field, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final SkeletonLayout skeleton;

  private ItemCameraSettingsBinding(@NonNull SkeletonLayout rootView, @NonNull ImageView background,
      @NonNull ImageView itemCameraImage, @NonNull MaterialTextView itemCameraName,
      @NonNull ImageView itemCameraSelector, @NonNull SkeletonLayout skeleton) {
    this.rootView = rootView;
    this.background = background;
    this.itemCameraImage = itemCameraImage;
    this.itemCameraName = itemCameraName;
    this.itemCameraSelector = itemCameraSelector;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. It must be non-null when
   * attachToParent is true, because the root is added to it after inflation.
   */
  @NonNull
  public static ItemCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.item_camera_image;
      ImageView itemCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraImage == null) {
        break missingId;
      }

      id = R.id.item_camera_name;
      MaterialTextView itemCameraName = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraName == null) {
        break missingId;
      }

      id = R.id.item_camera_selector;
      ImageView itemCameraSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraSelector == null) {
        break missingId;
      }

      // The skeleton is the root rather than a child, so it is taken by cast and never looked up.
      // A root that is not a SkeletonLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      SkeletonLayout skeleton = (SkeletonLayout) rootView;

      return new ItemCameraSettingsBinding((SkeletonLayout) rootView, background, itemCameraImage,
          itemCameraName, itemCameraSelector, skeleton);
    }
    // Example: when item_camera_selector is the only absent child, the first three lookups
    // succeed, id ends as R.id.item_camera_selector, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
