/*
 * Gives typed access to the four SimplePropertyItem rows of the activity_low_power_mode layout,
 * plus the static entry points that produce a binding for it. Every inflate and bind overload
 * funnels into ViewDataBinding with the same layout id: inflateInternal for a new view tree, bind
 * for an existing one. The returned object is therefore whichever concrete subclass the data
 * binding library maps to that layout. The four fields are final and are set once by the subclass
 * constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public abstract class ActivityLowPowerModeBinding extends ViewDataBinding {
  @NonNull
  public final SimplePropertyItem powerModeFullOperation;

  @NonNull
  public final SimplePropertyItem powerModeNoWifi;

  @NonNull
  public final SimplePropertyItem powerModeWifi1hour;

  @NonNull
  public final SimplePropertyItem powerModeWifi2hours;

  /**
   * Only subclasses construct this; _localFieldCount is the number of observable fields the
   * subclass tracks, passed straight through to ViewDataBinding.
   */
  protected ActivityLowPowerModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimplePropertyItem powerModeFullOperation, SimplePropertyItem powerModeNoWifi,
      SimplePropertyItem powerModeWifi1hour, SimplePropertyItem powerModeWifi2hours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.powerModeFullOperation = powerModeFullOperation;
    this.powerModeNoWifi = powerModeNoWifi;
    this.powerModeWifi1hour = powerModeWifi1hour;
    this.powerModeWifi2hours = powerModeWifi2hours;
  }

  /**
   * Fills in the process-wide default component, so callers of this overload never handle a
   * binding component themselves.
   */
  @NonNull
  public static ActivityLowPowerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowPowerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLowPowerModeBinding>inflateInternal(inflater, R.layout.activity_low_power_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLowPowerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowPowerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root gets no layout params from a container and is
    // not attached to anything.
    return ViewDataBinding.<ActivityLowPowerModeBinding>inflateInternal(inflater, R.layout.activity_low_power_mode, null, false, component);
  }

  public static ActivityLowPowerModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLowPowerModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_low_power_mode, since that layout id
    // decides which binding class the library builds.
    return (ActivityLowPowerModeBinding)bind(component, view, R.layout.activity_low_power_mode);
  }
}
