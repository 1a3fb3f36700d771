/*
 * Binds the cancel and save buttons of the edit_create_action_bottom_section layout. Unlike a
 * holder with its own root view, this one inflates the layout straight into a caller-supplied
 * parent and then binds against that parent. As a result getRoot returns the parent, and both
 * buttons must be findable under it.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;

public final class EditCreateActionBottomSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  private EditCreateActionBottomSectionBinding(@NonNull View rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the layout's views are added into the parent itself, so a
   * parent is always required.
   */
  @NonNull
  public static EditCreateActionBottomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail right away with the message "parent", rather than
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent at once. The buttons are
    // then searched for under the parent, which is why bind receives the parent and not the
    // inflater's return value.
    inflater.inflate(R.layout.edit_create_action_bottom_section, parent);
    return bind(parent);
  }

  @NonNull
  public static EditCreateActionBottomSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // No cast is made: whatever view was passed in is stored as the root.
      return new EditCreateActionBottomSectionBinding(rootView, cancelButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
