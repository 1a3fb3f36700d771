/*
 * Binds the my_devices_mezzo_light_layout row, which has an icon, a name text and a SwitchCompat
 * under a LinearLayout root, so a caller can read and set the switch state through a field.
 * inflate creates the tree and hands it to bind. bind resolves the three views in order and either
 * returns a complete binding or throws an exception naming the missing view.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MyDevicesMezzoLightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final SwitchCompat stateSwitch;

  private MyDevicesMezzoLightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull MaterialTextView nameText,
      @NonNull SwitchCompat stateSwitch) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesMezzoLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesMezzoLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_devices_mezzo_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesMezzoLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that view's id. A row missing only
    // state_switch fails after icon_image and name_text were found.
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

      id = R.id.state_switch;
      SwitchCompat stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which the layout root must be.
      return new MyDevicesMezzoLightLayoutBinding((LinearLayout) rootView, iconImage, nameText,
          stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
