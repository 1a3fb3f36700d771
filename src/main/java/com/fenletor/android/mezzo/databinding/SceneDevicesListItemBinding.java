/*
 * Binds a scene devices list item: a ConstraintLayout root holding a title text, a RecyclerView of
 * devices and an add-condition button. Callers inflate or bind, and bind checks the three children
 * in order, throwing on the first missing one. A returned binding therefore has every field set.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SceneDevicesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addConditionButton;

  /**
   * This binding sets no adapter or layout manager on the list; the caller configures it.
   */
  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final MaterialTextView titleText;

  private SceneDevicesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addConditionButton, @NonNull RecyclerView devicesRecycler,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addConditionButton = addConditionButton;
    this.devicesRecycler = devicesRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when present, only supplies layout params,
    // and the addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_devices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDevicesListItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Order is addConditionButton, devicesRecycler, titleText; for example, with only titleText
    // missing, both earlier lookups succeed and id ends as R.id.titleText.
    missingId: {
      id = R.id.addConditionButton;
      MaterialButton addConditionButton = ViewBindings.findChildViewById(rootView, id);
      if (addConditionButton == null) {
        break missingId;
      }

      id = R.id.devicesRecycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SceneDevicesListItemBinding((ConstraintLayout) rootView, addConditionButton,
          devicesRecycler, titleText);
    }
    // id still holds the child that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
