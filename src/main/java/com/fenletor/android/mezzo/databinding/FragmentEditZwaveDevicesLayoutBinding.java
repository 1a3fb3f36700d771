/*
 * Binds the layout for editing a device to typed fields: a LinearLayout root with eleven property
 * rows and a save button beneath it. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up every id in a
 * fixed order and builds an instance only when all of them are present; otherwise it throws,
 * naming the first id that is missing. Every field is final and is assigned once in the private
 * constructor, so an instance never changes.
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

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.RightImagePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentEditZwaveDevicesLayoutBinding implements ViewBinding {
  /**
   * getRoot hands back this exact object, which is the one the id lookups in bind ran against.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * deleteItem and iconItem are the only rows of type RightImagePropertyItem; the other property
   * rows are SimplePropertyItem.
   */
  @NonNull
  public final RightImagePropertyItem deleteItem;

  @NonNull
  public final SimplePropertyItem detailsItem;

  @NonNull
  public final SimplePropertyItem deviceNameItem;

  @NonNull
  public final SimplePropertyItem groupItem;

  @NonNull
  public final RightImagePropertyItem iconItem;

  @NonNull
  public final SimplePropertyItem multichannelItem;

  @NonNull
  public final SimplePropertyItem nodeNeighborUpdateItem;

  @NonNull
  public final SimplePropertyItem reinterviewItem;

  @NonNull
  public final SimplePropertyItem removeOrReplaceDeviceItem;

  @NonNull
  public final SimplePropertyItem roomItem;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final SimplePropertyItem securityOptionsItem;

  /**
   * The constructor is private, so bind is the only way to build an instance. Each argument was
   * already null-checked there, and the constructor checks nothing itself.
   */
  private FragmentEditZwaveDevicesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RightImagePropertyItem deleteItem, @NonNull SimplePropertyItem detailsItem,
      @NonNull SimplePropertyItem deviceNameItem, @NonNull SimplePropertyItem groupItem,
      @NonNull RightImagePropertyItem iconItem, @NonNull SimplePropertyItem multichannelItem,
      @NonNull SimplePropertyItem nodeNeighborUpdateItem,
      @NonNull SimplePropertyItem reinterviewItem,
      @NonNull SimplePropertyItem removeOrReplaceDeviceItem, @NonNull SimplePropertyItem roomItem,
      @NonNull MaterialButton saveButton, @NonNull SimplePropertyItem securityOptionsItem) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.detailsItem = detailsItem;
    this.deviceNameItem = deviceNameItem;
    this.groupItem = groupItem;
    this.iconItem = iconItem;
    this.multichannelItem = multichannelItem;
    this.nodeNeighborUpdateItem = nodeNeighborUpdateItem;
    this.reinterviewItem = reinterviewItem;
    this.removeOrReplaceDeviceItem = removeOrReplaceDeviceItem;
    this.roomItem = roomItem;
    this.saveButton = saveButton;
    this.securityOptionsItem = securityOptionsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent and
   * is not attached to one.
   */
  @NonNull
  public static FragmentEditZwaveDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, so a non-null parent only supplies layout
   * params. The addView call below does the attaching, and with attachToParent true a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static FragmentEditZwaveDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_zwave_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so the shared failure path knows which view was
   * missing. If a view is found under an id but has another type, its assignment throws
   * ClassCastException and the missing-view message is never reached.
   */
  @NonNull
  public static FragmentEditZwaveDevicesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.delete_item;
      RightImagePropertyItem deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.details_item;
      SimplePropertyItem detailsItem = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem == null) {
        break missingId;
      }

      id = R.id.device_name_item;
      SimplePropertyItem deviceNameItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameItem == null) {
        break missingId;
      }

      // Example: if group_item is absent, the three lookups above succeed and this fourth one
      // breaks out. The eight ids after it are never looked up.
      id = R.id.group_item;
      SimplePropertyItem groupItem = ViewBindings.findChildViewById(rootView, id);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.icon_item;
      RightImagePropertyItem iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.multichannel_item;
      SimplePropertyItem multichannelItem = ViewBindings.findChildViewById(rootView, id);
      if (multichannelItem == null) {
        break missingId;
      }

      id = R.id.node_neighbor_update_item;
      SimplePropertyItem nodeNeighborUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (nodeNeighborUpdateItem == null) {
        break missingId;
      }

      id = R.id.reinterview_item;
      SimplePropertyItem reinterviewItem = ViewBindings.findChildViewById(rootView, id);
      if (reinterviewItem == null) {
        break missingId;
      }

      id = R.id.remove_or_replace_device_item;
      SimplePropertyItem removeOrReplaceDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (removeOrReplaceDeviceItem == null) {
        break missingId;
      }

      id = R.id.room_item;
      SimplePropertyItem roomItem = ViewBindings.findChildViewById(rootView, id);
      if (roomItem == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.security_options_item;
      SimplePropertyItem securityOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (securityOptionsItem == null) {
        break missingId;
      }

      // This line is reached only when all twelve views were found; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new FragmentEditZwaveDevicesLayoutBinding((LinearLayout) rootView, deleteItem,
          detailsItem, deviceNameItem, groupItem, iconItem, multichannelItem, nodeNeighborUpdateItem,
          reinterviewItem, removeOrReplaceDeviceItem, roomItem, saveButton, securityOptionsItem);
    }
    // This line is reached only through a break, so id holds the id of the first view not found.
    // The message then carries its full resource name, e.g.
    // "com.fenletor.android.mezzo:id/room_item".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
