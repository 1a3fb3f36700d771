/*
 * Wraps the fragment_select_sub_device layout, whose root is itself the RecyclerView. bind
 * therefore does no child lookup and stores the same object both as the root and as
 * subDevicesRecycler. inflate inflates the layout and passes its root to bind.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class FragmentSelectSubDeviceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView subDevicesRecycler;

  private FragmentSelectSubDeviceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView subDevicesRecycler) {
    this.rootView = rootView;
    this.subDevicesRecycler = subDevicesRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here and reported with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView subDevicesRecycler = (RecyclerView) rootView;

    return new FragmentSelectSubDeviceBinding((RecyclerView) rootView, subDevicesRecycler);
  }
}
