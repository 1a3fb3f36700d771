/*
 * Declares the data-binding holder type for the enum_list_layout layout, exposing its RecyclerView
 * as a typed field. The static inflate and bind methods go through the ViewDataBinding helpers,
 * which create the concrete subclass for this layout and return it as this type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), while the deprecated
 * overloads accept a component explicitly.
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

import com.fenletor.android.mezzo.R;

public abstract class EnumListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView enumList;

  /**
   * The local field count is passed on to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected EnumListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView enumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enumList = enumList;
  }

  public static EnumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true the inflated layout is added to root, so a non-null root is
    // needed in that case.
    return ViewDataBinding.<EnumListLayoutBinding>inflateInternal(inflater, R.layout.enum_list_layout, root, attachToRoot, component);
  }

  public static EnumListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned binding's root has no layout
    // parameters from a parent.
    return ViewDataBinding.<EnumListLayoutBinding>inflateInternal(inflater, R.layout.enum_list_layout, null, false, component);
  }

  public static EnumListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnumListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the ViewDataBinding helper to bind an existing view to this layout. The cast assumes
    // the helper returns a binding created for enum_list_layout.
    return (EnumListLayoutBinding)bind(component, view, R.layout.enum_list_layout);
  }
}
