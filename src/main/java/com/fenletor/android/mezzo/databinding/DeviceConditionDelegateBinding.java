/*
 * Binds the device condition delegate layout and exposes its device and state HeaderTextButton
 * children. Unlike a standalone layout, inflate puts the layout's content straight into the given
 * parent and then binds the parent itself, so the parent becomes the binding's root view. bind
 * throws a NullPointerException naming the first of the two IDs it cannot find, checking
 * deviceButton before stateButton.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.HeaderTextButton;

public final class DeviceConditionDelegateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderTextButton deviceButton;

  @NonNull
  public final HeaderTextButton stateButton;

  private DeviceConditionDelegateBinding(@NonNull View rootView,
      @NonNull HeaderTextButton deviceButton, @NonNull HeaderTextButton stateButton) {
    this.rootView = rootView;
    this.deviceButton = deviceButton;
    this.stateButton = stateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children are attached to it, and it is the view
    // that is later searched and returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the content to parent, so the buttons are
    // looked up under parent rather than under the returned view.
    inflater.inflate(R.layout.device_condition_delegate, parent);
    return bind(parent);
  }

  @NonNull
  public static DeviceConditionDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceButton;
      HeaderTextButton deviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceButton == null) {
        break missingId;
      }

      id = R.id.stateButton;
      HeaderTextButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      return new DeviceConditionDelegateBinding(rootView, deviceButton, stateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
