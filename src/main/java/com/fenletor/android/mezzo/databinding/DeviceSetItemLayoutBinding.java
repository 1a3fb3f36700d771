/*
 * Holds the views of one item layout: two image buttons and two Material text views, each as a
 * final field. Both inflate overloads inflate the layout resource and then call bind, and bind can
 * also be called on a view tree inflated elsewhere. bind looks up each child in a fixed order and
 * reaches the private constructor only when all four are found. Otherwise it throws with the
 * resource name of the first view that is absent, so a returned instance never holds a null view.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class DeviceSetItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final MaterialTextView deviceNameText;

  @NonNull
  public final MaterialTextView nameText;

  private DeviceSetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addButton, @NonNull ImageButton deleteButton,
      @NonNull MaterialTextView deviceNameText, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.deviceNameText = deviceNameText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached to nothing; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so the root's layout params
    // are built for that parent; attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.device_set_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSetItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // A labeled block: any failed lookup breaks to the code after it and skips the constructor, so
    // only a complete set of views is ever wrapped.
    missingId: {
      id = R.id.add_button;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        // If add_button is found but delete_button is not, id still holds R.id.delete_button at
        // this break, and the exception text ends in id/delete_button.
        break missingId;
      }

      id = R.id.device_name_text;
      MaterialTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DeviceSetItemLayoutBinding((ConstraintLayout) rootView, addButton, deleteButton,
          deviceNameText, nameText);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
