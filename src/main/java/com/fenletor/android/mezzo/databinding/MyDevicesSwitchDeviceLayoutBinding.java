/*
 * Holds typed references to the icon, name text, state text and switch button of
 * my_devices_switch_device_layout under its LinearLayout root. inflate never attaches while
 * inflating; it adds the root to parent itself when asked and then delegates to bind. bind looks
 * each child up by id inside a labelled block. The first one not found breaks out to an exception
 * naming that id, so a successful return always carries four non-null views.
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
import com.fenletor.android.mezzo.devicesList.customView.MezzoSwitchButtonView;

/**
 * Typed references to the icon, name, state text and switch button of
 * my_devices_switch_device_layout.
 */
public final class MyDevicesSwitchDeviceLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView stateText;

  @NonNull
  public final MezzoSwitchButtonView switchStateButton;

  private MyDevicesSwitchDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView stateText, @NonNull MezzoSwitchButtonView switchStateButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.stateText = stateText;
    this.switchStateButton = switchStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesSwitchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesSwitchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the inflated root itself, which
    // bind needs. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.my_devices_switch_device_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesSwitchDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.state_text;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.switch_state_button;
      MezzoSwitchButtonView switchStateButton = ViewBindings.findChildViewById(rootView, id);
      if (switchStateButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
      return new MyDevicesSwitchDeviceLayoutBinding((LinearLayout) rootView, iconImage, nameText,
          stateText, switchStateButton);
    }
    // Example: if name_text is absent, id is R.id.name_text here, and the message ends with its
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
