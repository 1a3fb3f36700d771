/*
 * Declares the data binding class for a list title whose single bindable variable is a String. It
 * keeps no view fields, and the subclass writes the text to the layout's root. The subclass
 * implements setText, and getText returns the last value set or null. The static inflate and bind
 * overloads go to ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * device_set_content_list_title, using DataBindingUtil's default component when none is given.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public abstract class DeviceSetContentListTitleBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * Takes no view arguments because the class exposes no named views.
   */
  protected DeviceSetContentListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static DeviceSetContentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSetContentListTitleBinding>inflateInternal(inflater, R.layout.device_set_content_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetContentListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the title view with no parent, and the caller must attach it.
    return ViewDataBinding.<DeviceSetContentListTitleBinding>inflateInternal(inflater, R.layout.device_set_content_list_title, null, false, component);
  }

  public static DeviceSetContentListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetContentListTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from device_set_content_list_title or the cast fails.
    return (DeviceSetContentListTitleBinding)bind(component, view, R.layout.device_set_content_list_title);
  }
}
