/*
 * Binds the my_devices_sensor_device_layout row: a name, an icon, a state image and text, and an
 * event time text, all under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, or bind is called on an existing row. bind resolves the five views in a fixed order and
 * reaches the private constructor only after all five are found, so no field of a returned binding
 * is null.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MyDevicesSensorDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView eventTimeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final MaterialTextView stateText;

  private MyDevicesSensorDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView eventTimeText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView nameText, @NonNull ImageView stateImage,
      @NonNull MaterialTextView stateText) {
    this.rootView = rootView;
    this.eventTimeText = eventTimeText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.stateImage = stateImage;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesSensorDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesSensorDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. addView does the
    // attaching afterwards, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.my_devices_sensor_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesSensorDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order starting with event_time_text. A break leaves id on the first
    // view missing, and that id is what the error reports.
    missingId: {
      id = R.id.event_time_text;
      MaterialTextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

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

      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_text;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MyDevicesSensorDeviceLayoutBinding((ConstraintLayout) rootView, eventTimeText,
          iconImage, nameText, stateImage, stateText);
    }
    // The message carries the resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
