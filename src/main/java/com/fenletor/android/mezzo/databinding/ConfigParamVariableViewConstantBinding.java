/*
 * Declares the data-binding type for the config_param_variable_view_constant layout and exposes
 * its single name text view; ConfigParamVariableViewConstantBindingImpl in this package extends it
 * with the binding logic. Each inflate and bind overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin takes the
 * component as Object, calls the ViewDataBinding static helpers with this layout's ID and casts
 * the result to this type.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class ConfigParamVariableViewConstantBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView name;

  /**
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * ViewDataBinding; the Impl subclass passes 0.
   */
  protected ConfigParamVariableViewConstantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ConfigParamVariableViewConstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.config_param_variable_view_constant, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ConfigParamVariableViewConstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the binding mapped to this layout ID being a subclass of this type.
    return (ConfigParamVariableViewConstantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.config_param_variable_view_constant, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConfigParamVariableViewConstantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.config_param_variable_view_constant, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConfigParamVariableViewConstantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false give a detached root view.
    return (ConfigParamVariableViewConstantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.config_param_variable_view_constant, null, false, bindingComponent);
  }

  @NonNull
  public static ConfigParamVariableViewConstantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ConfigParamVariableViewConstantBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the protected static ViewDataBinding.bind, which uses the layout ID to choose the
    // binding for the given view.
    return (ConfigParamVariableViewConstantBinding)bind(bindingComponent, view, R.layout.config_param_variable_view_constant);
  }
}
