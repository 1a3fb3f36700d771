/*
 * Binds the subdevice editing layout, which has a LinearLayoutCompat root, to three typed views: a
 * text view, a RecyclerView and a NestedScrollView. Both inflate overloads inflate the layout
 * without attaching it, add it to parent only when asked, and pass the root to bind. bind returns
 * an instance only if all three ids resolve.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentEditZwaveSubdeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView emptySubDevicesText;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final NestedScrollView subdevicesScrollView;

  /**
   * Only bind calls this private constructor, and only after each view has been found, so no field
   * is ever null.
   */
  private FragmentEditZwaveSubdeviceLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView emptySubDevicesText, @NonNull RecyclerView itemsRecycler,
      @NonNull NestedScrollView subdevicesScrollView) {
    this.rootView = rootView;
    this.emptySubDevicesText = emptySubDevicesText;
    this.itemsRecycler = itemsRecycler;
    this.subdevicesScrollView = subdevicesScrollView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditZwaveSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView runs, and a
   * null parent throws NullPointerException. The inflater itself is always told not to attach, so
   * the root is added at most once.
   */
  @NonNull
  public static FragmentEditZwaveSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_zwave_subdevice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditZwaveSubdeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_sub_devices_text;
      MaterialTextView emptySubDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubDevicesText == null) {
        break missingId;
      }

      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.subdevices_scroll_view;
      NestedScrollView subdevicesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subdevicesScrollView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all lookups
      // have succeeded.
      return new FragmentEditZwaveSubdeviceLayoutBinding((LinearLayoutCompat) rootView,
          emptySubDevicesText, itemsRecycler, subdevicesScrollView);
    }
    // id names the view that ended the block, e.g. "com.fenletor.android.mezzo:id/items_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
