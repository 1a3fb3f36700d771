/*
 * Abstract data binding for the type_view_range_mapped layout, keeping its four views with ids in
 * public final fields: a ColorPicker, a LinearLayout, a RadioGroup and an SVBar. The concrete
 * subclass passes them into the protected constructor. The static inflate and bind overloads
 * resolve that subclass through ViewDataBinding by layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Data-binding class for type_view_range_mapped: the range choices of a parameter and the colour
 * picker with its saturation/value bar; the root is llForRangeMapped.
 */
public abstract class TypeViewRangeMappedBinding extends ViewDataBinding {
  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final LinearLayout llForRangeMapped;

  @NonNull
  public final RadioGroup radiogroupRangeMapped;

  @NonNull
  public final SVBar svbar;

  /**
   * The views arrive after the base-class arguments in the order colorPicker, llForRangeMapped,
   * radiogroupRangeMapped, svbar. Each is stored as given, with no lookup or check here.
   */
  protected TypeViewRangeMappedBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPicker colorPicker, LinearLayout llForRangeMapped, RadioGroup radiogroupRangeMapped, SVBar svbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.llForRangeMapped = llForRangeMapped;
    this.radiogroupRangeMapped = radiogroupRangeMapped;
    this.svbar = svbar;
  }

  @NonNull
  public static TypeViewRangeMappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TypeViewRangeMappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so with true the view is added to root as part
    // of inflation rather than afterwards.
    return ViewDataBinding.<TypeViewRangeMappedBinding>inflateInternal(inflater, R.layout.type_view_range_mapped, root, attachToRoot, component);
  }

  @NonNull
  public static TypeViewRangeMappedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TypeViewRangeMappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TypeViewRangeMappedBinding>inflateInternal(inflater, R.layout.type_view_range_mapped, null, false, component);
  }

  public static TypeViewRangeMappedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeViewRangeMappedBinding bind(@NonNull View view, @Nullable Object component) {
    return (TypeViewRangeMappedBinding)bind(component, view, R.layout.type_view_range_mapped);
  }
}
