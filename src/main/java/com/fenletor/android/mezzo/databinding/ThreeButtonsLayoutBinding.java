/*
 * Entry points for the three_buttons_layout data binding. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id, which picks the concrete
 * binding for that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so an app-wide default component applies to them.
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

/**
 * Data-binding class for three_buttons_layout, the layout of a row of three buttons; it has no views with ids,
 * so only the root is bound.
 */
public abstract class ThreeButtonsLayoutBinding extends ViewDataBinding {
  protected ThreeButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThreeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through to the inflater. A non-null root therefore both
    // supplies layout params and, when the flag is true, receives the inflated view.
    return ViewDataBinding.<ThreeButtonsLayoutBinding>inflateInternal(inflater, R.layout.three_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeButtonsLayoutBinding>inflateInternal(inflater, R.layout.three_buttons_layout, null, false, component);
  }

  public static ThreeButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id given here, not from the view's
    // class.
    return (ThreeButtonsLayoutBinding)bind(component, view, R.layout.three_buttons_layout);
  }
}
