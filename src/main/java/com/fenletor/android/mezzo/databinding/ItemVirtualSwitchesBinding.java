/*
 * Binds the virtual switches item layout through the data binding library rather than through
 * per-child lookups. The abstract class holds an image view and a text view, and instances come
 * from ViewDataBinding's inflateInternal and bind, whose result is cast to this type. Each
 * overload without a component argument delegates to its deprecated twin with DataBindingUtil's
 * default component. All inflation and binding paths therefore meet in those two library calls.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class ItemVirtualSwitchesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * The binding component, root and local field count are passed to ViewDataBinding unchanged.
   * Only the two child views are kept as final fields here.
   */
  protected ItemVirtualSwitchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ItemVirtualSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVirtualSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes beside it, this passes attachToRoot to the library instead of
    // adding the root itself. The layout id ties the inflation to item_virtual_switches.
    return ViewDataBinding.<ItemVirtualSwitchesBinding>inflateInternal(inflater, R.layout.item_virtual_switches, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVirtualSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVirtualSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent until a caller adds it somewhere.
    return ViewDataBinding.<ItemVirtualSwitchesBinding>inflateInternal(inflater, R.layout.item_virtual_switches, null, false, component);
  }

  @NonNull
  public static ItemVirtualSwitchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVirtualSwitchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from. The result is cast to
    // this type and returned without any null check.
    return (ItemVirtualSwitchesBinding)bind(component, view, R.layout.item_virtual_switches);
  }
}
