/*
 * Binds R.layout.fragment_reboot_device_layout to typed fields. inflate builds the tree and passes
 * its root to bind, which resolves four SimplePropertyItem children by id. networkFragmentSwipe is
 * taken from the root itself rather than looked up, so it and the private rootView hold the same
 * object. A missing child stops bind with a NullPointerException that names its resource id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentRebootDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout networkFragmentSwipe;

  @NonNull
  public final SimplePropertyItem rebootDeviceItem;

  @NonNull
  public final SimplePropertyItem rebootNetworkItem;

  @NonNull
  public final SimplePropertyItem rebootWirelessItem;

  @NonNull
  public final SimplePropertyItem rebootZwaveItem;

  private FragmentRebootDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout networkFragmentSwipe,
      @NonNull SimplePropertyItem rebootDeviceItem,
      @NonNull SimplePropertyItem rebootNetworkItem,
      @NonNull SimplePropertyItem rebootWirelessItem,
      @NonNull SimplePropertyItem rebootZwaveItem) {
    this.rootView = rootView;
    this.networkFragmentSwipe = networkFragmentSwipe;
    this.rebootDeviceItem = rebootDeviceItem;
    this.rebootNetworkItem = rebootNetworkItem;
    this.rebootWirelessItem = rebootWirelessItem;
    this.rebootZwaveItem = rebootZwaveItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebootDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentRebootDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reboot_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRebootDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // This step has no null check because it uses the non-null rootView itself. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout networkFragmentSwipe = (LinearLayout) rootView;

      // The four items are checked in this order, so the first absent one is the one named in the
      // error.
      id = R.id.reboot_device_item;
      SimplePropertyItem rebootDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (rebootDeviceItem == null) {
        break missingId;
      }

      id = R.id.reboot_network_item;
      SimplePropertyItem rebootNetworkItem = ViewBindings.findChildViewById(rootView, id);
      if (rebootNetworkItem == null) {
        break missingId;
      }

      id = R.id.reboot_wireless_item;
      SimplePropertyItem rebootWirelessItem = ViewBindings.findChildViewById(rootView, id);
      if (rebootWirelessItem == null) {
        break missingId;
      }

      id = R.id.reboot_zwave_item;
      SimplePropertyItem rebootZwaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rebootZwaveItem == null) {
        break missingId;
      }

      return new FragmentRebootDeviceLayoutBinding((LinearLayout) rootView, networkFragmentSwipe,
          rebootDeviceItem, rebootNetworkItem, rebootWirelessItem, rebootZwaveItem);
    }
    // id holds the value set just before the failed lookup. For example, it is
    // R.id.reboot_wireless_item if the first two items were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
