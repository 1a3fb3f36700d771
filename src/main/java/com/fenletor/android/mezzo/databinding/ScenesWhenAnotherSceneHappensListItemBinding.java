/*
 * Binds the scenes_when_another_scene_happens_list_item layout: a RelativeLayout root with one
 * MaterialTextView. inflate builds the tree and calls bind. With a single child, bind needs no
 * labeled block: it looks up scene_list_item_name, throws a NullPointerException naming it if it
 * is absent, and otherwise wraps the root and that text view.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ScenesWhenAnotherSceneHappensListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView sceneListItemName;

  private ScenesWhenAnotherSceneHappensListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView sceneListItemName) {
    this.rootView = rootView;
    this.sceneListItemName = sceneListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesWhenAnotherSceneHappensListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesWhenAnotherSceneHappensListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scenes_when_another_scene_happens_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesWhenAnotherSceneHappensListItemBinding bind(@NonNull View rootView) {
    int id = R.id.scene_list_item_name;
    MaterialTextView sceneListItemName = ViewBindings.findChildViewById(rootView, id);
    if (sceneListItemName == null) {
      // This is the only ID checked, so a failure message always names scene_list_item_name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ScenesWhenAnotherSceneHappensListItemBinding((RelativeLayout) rootView,
        sceneListItemName);
  }
}
