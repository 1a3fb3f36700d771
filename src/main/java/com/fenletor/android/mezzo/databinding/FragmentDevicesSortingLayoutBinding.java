/*
 * Wraps the fragment_devices_sorting_layout view tree and exposes its root FrameLayout and two
 * child views as final fields. Both inflate overloads end in bind, which can also be called on a
 * tree inflated elsewhere. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first child ID it could not find.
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

public final class FragmentDevicesSortingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final MaterialTextView noDevicesText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentDevicesSortingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView devicesRecycler, @NonNull MaterialTextView noDevicesText) {
    this.rootView = rootView;
    this.devicesRecycler = devicesRecycler;
    this.noDevicesText = noDevicesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesSortingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesSortingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params, and the
    // call returns the layout's own root rather than the parent, which is what bind needs. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_devices_sorting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesSortingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.devices_recycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.no_devices_text;
      MaterialTextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDevicesSortingLayoutBinding((FrameLayout) rootView, devicesRecycler,
          noDevicesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
