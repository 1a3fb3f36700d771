/*
 * Declares the data-binding holder for the device edit layout: twelve final fields reference its
 * property rows and save button. Static inflate and bind entry points return an instance of a
 * concrete subclass such as ActivityZwaveDevicesEditBindingImpl. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent and forward to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_zwave_devices_edit.
 * Because the class extends ViewDataBinding, binding passes are scheduled by the runtime instead
 * of being finished in the constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.RightImagePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

/**
 * Abstract, so the layout-specific wiring lives in the Impl subclass while callers hold this type.
 */
public abstract class ActivityZwaveDevicesEditBinding extends ViewDataBinding {
  @NonNull
  public final SimplePropertyItem zwaveEditAlarmOptions;

  @NonNull
  public final MaterialButton zwaveEditBtnSave;

  /**
   * zwaveEditDeleteDevice and zwaveEditIconItem are RightImagePropertyItem, and the other rows are
   * SimplePropertyItem. Changing a row's view class in the layout must be matched here and in the
   * Impl casts.
   */
  @NonNull
  public final RightImagePropertyItem zwaveEditDeleteDevice;

  @NonNull
  public final SimplePropertyItem zwaveEditDeleteOrReplaceFailed;

  @NonNull
  public final SimplePropertyItem zwaveEditDetailsItem;

  @NonNull
  public final SimplePropertyItem zwaveEditDeviceName;

  @NonNull
  public final SimplePropertyItem zwaveEditGroupItem;

  @NonNull
  public final RightImagePropertyItem zwaveEditIconItem;

  @NonNull
  public final SimplePropertyItem zwaveEditMultichannel;

  @NonNull
  public final SimplePropertyItem zwaveEditNodeNeighborUpdate;

  @NonNull
  public final SimplePropertyItem zwaveEditReinterview;

  @NonNull
  public final SimplePropertyItem zwaveEditRoomItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. The row parameters follow alphabetical field order, not the slot order of the Impl's id
   * table.
   */
  protected ActivityZwaveDevicesEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimplePropertyItem zwaveEditAlarmOptions, MaterialButton zwaveEditBtnSave,
      RightImagePropertyItem zwaveEditDeleteDevice,
      SimplePropertyItem zwaveEditDeleteOrReplaceFailed,
      SimplePropertyItem zwaveEditDetailsItem, SimplePropertyItem zwaveEditDeviceName,
      SimplePropertyItem zwaveEditGroupItem, RightImagePropertyItem zwaveEditIconItem,
      SimplePropertyItem zwaveEditMultichannel, SimplePropertyItem zwaveEditNodeNeighborUpdate,
      SimplePropertyItem zwaveEditReinterview, SimplePropertyItem zwaveEditRoomItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zwaveEditAlarmOptions = zwaveEditAlarmOptions;
    this.zwaveEditBtnSave = zwaveEditBtnSave;
    this.zwaveEditDeleteDevice = zwaveEditDeleteDevice;
    this.zwaveEditDeleteOrReplaceFailed = zwaveEditDeleteOrReplaceFailed;
    this.zwaveEditDetailsItem = zwaveEditDetailsItem;
    this.zwaveEditDeviceName = zwaveEditDeviceName;
    this.zwaveEditGroupItem = zwaveEditGroupItem;
    this.zwaveEditIconItem = zwaveEditIconItem;
    this.zwaveEditMultichannel = zwaveEditMultichannel;
    this.zwaveEditNodeNeighborUpdate = zwaveEditNodeNeighborUpdate;
    this.zwaveEditReinterview = zwaveEditReinterview;
    this.zwaveEditRoomItem = zwaveEditRoomItem;
  }

  @NonNull
  public static ActivityZwaveDevicesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which stays null unless the app has installed one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZwaveDevicesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to the runtime, which matches this layout id to its binding
    // class and returns that instance.
    return ViewDataBinding.<ActivityZwaveDevicesEditBinding>inflateInternal(inflater, R.layout.activity_zwave_devices_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZwaveDevicesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZwaveDevicesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, backing the single-argument overload.
    return ViewDataBinding.<ActivityZwaveDevicesEditBinding>inflateInternal(inflater, R.layout.activity_zwave_devices_edit, null, false, component);
  }

  @NonNull
  public static ActivityZwaveDevicesEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZwaveDevicesEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to create for an already-inflated view.
    return (ActivityZwaveDevicesEditBinding)bind(component, view, R.layout.activity_zwave_devices_edit);
  }
}
