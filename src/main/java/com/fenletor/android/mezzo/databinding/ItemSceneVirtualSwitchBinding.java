/*
 * Wraps a scene virtual switch row: a ConstraintLayout root with one name text view. bind makes a
 * single lookup, so the labelled block has only one exit, and bind throws naming nameTextView when
 * that view is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemSceneVirtualSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView nameTextView;

  private ItemSceneVirtualSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneVirtualSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's layout params only. It must be non-null when attachToParent
   * is true, since the root is then added to it by hand.
   */
  @NonNull
  public static ItemSceneVirtualSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_virtual_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneVirtualSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id resource is camelCase, so a failure message ends in id/nameTextView rather than a
      // snake_case entry.
      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ItemSceneVirtualSwitchBinding((ConstraintLayout) rootView, nameTextView);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string, so the message
    // names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
