/*
 * Gives typed access to the single RecyclerView of activity_scene_option_layout plus static
 * factories for the binding. The inflate overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated component overloads, which call
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads do the same for an
 * existing view through ViewDataBinding.bind.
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

public abstract class ActivitySceneOptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceStateList;

  /**
   * The subclass supplies the RecyclerView it located; the field cannot be reassigned afterwards.
   */
  protected ActivitySceneOptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceStateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceStateList = deviceStateList;
  }

  @NonNull
  public static ActivitySceneOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneOptionLayoutBinding>inflateInternal(inflater, R.layout.activity_scene_option_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySceneOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ActivitySceneOptionLayoutBinding>inflateInternal(inflater, R.layout.activity_scene_option_layout, null, false, component);
  }

  public static ActivitySceneOptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneOptionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the subclass instance the library creates for this layout id, cast to this type.
    return (ActivitySceneOptionLayoutBinding)bind(component, view, R.layout.activity_scene_option_layout);
  }
}
