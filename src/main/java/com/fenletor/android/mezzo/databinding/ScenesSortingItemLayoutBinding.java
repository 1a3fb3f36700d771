/*
 * Binds the scene sorting item layout: a LinearLayout root with a scene name text and a sort
 * image. The fields use camel case, but bind looks them up by the underscored layout IDs
 * scene_name_text and sort_image, in that order. It throws a NullPointerException naming the first
 * ID that is missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ScenesSortingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView sceneNameText;

  @NonNull
  public final ImageView sortImage;

  private ScenesSortingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView sceneNameText, @NonNull ImageView sortImage) {
    this.rootView = rootView;
    this.sceneNameText = sceneNameText;
    this.sortImage = sortImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesSortingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesSortingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scenes_sorting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesSortingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Renaming an ID in the layout must be matched here, or every bind fails with that ID in the
      // message.
      id = R.id.scene_name_text;
      MaterialTextView sceneNameText = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameText == null) {
        break missingId;
      }

      id = R.id.sort_image;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScenesSortingItemLayoutBinding((LinearLayout) rootView, sceneNameText, sortImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
