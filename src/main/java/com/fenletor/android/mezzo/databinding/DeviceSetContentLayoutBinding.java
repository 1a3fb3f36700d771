/*
 * Declares the data binding class for the device set content layout, which exposes a title text
 * view, a RecyclerView list and an empty-message text view. It declares no binding variables, so
 * its job is to give typed references to those views after inflation. Every inflate overload goes
 * to ViewDataBinding.inflateInternal with this layout's ID, and every bind overload goes to
 * ViewDataBinding.bind. Overloads that take no component use DataBindingUtil's default component.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class DeviceSetContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView emptyMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView title;

  /**
   * The view arguments come in the fixed order emptyMessage, list, title, and a subclass must pass
   * them in that order wherever it found each view.
   */
  protected DeviceSetContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView emptyMessage, RecyclerView list,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static DeviceSetContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, and root then also supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSetContentLayoutBinding>inflateInternal(inflater, R.layout.device_set_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a view with no parent, which the caller must attach.
    return ViewDataBinding.<DeviceSetContentLayoutBinding>inflateInternal(inflater, R.layout.device_set_content_layout, null, false, component);
  }

  public static DeviceSetContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from device_set_content_layout.
    return (DeviceSetContentLayoutBinding)bind(component, view, R.layout.device_set_content_layout);
  }
}
