/*
 * View binding for the device health layout, which pairs a RecyclerView of devices with a
 * no-devices text under a FrameLayout root. inflate creates the detached tree and bind resolves
 * both children by id, throwing if either is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * The type Data bindings for {@link R.layout#activity_device_health Activity Device Health} layout resource file.
 *
 */
public final class ActivityDeviceHealthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The devices from recycler view.
   */
  @NonNull
  public final RecyclerView devices;

  /**
   * The no devices material text view.
   */
  @NonNull
  public final MaterialTextView noDevicesText;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityDeviceHealthBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView devices,
      @NonNull MaterialTextView noDevicesText) {
    this.rootView = rootView;
    this.devices = devices;
    this.noDevicesText = noDevicesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, and not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_device_health, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHealthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // devices is checked first, so if both views are absent the message names devices.
      id = R.id.devices;
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.no_devices_text;
      MaterialTextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesText == null) {
        break missingId;
      }

      // The layout's outer element must be a FrameLayout for this cast to succeed.
      return new ActivityDeviceHealthBinding((FrameLayout) rootView, devices, noDevicesText);
    }
    // For example, a missing no_devices_text leaves id at R.id.no_devices_text, and its full
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
