/*
 * Declares the data-binding handle for the two-row list item layout. It exposes title and subtitle
 * text views plus include2, the nested binding of an included separator layout. All factories end
 * in ViewDataBinding.inflateInternal or bind with R.layout.simple_list_item_two_row_layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(), and the ones taking
 * a component are deprecated. Subclasses pass their views through the protected constructor in the
 * order include2, subtitle, title.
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

public abstract class SimpleListItemTwoRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SeparatorBinding include2;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  protected SimpleListItemTwoRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeparatorBinding include2, MaterialTextView subtitle,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include2 = include2;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static SimpleListItemTwoRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so that only one place calls inflateInternal for
    // parent-aware inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleListItemTwoRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemTwoRowLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_two_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListItemTwoRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleListItemTwoRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached.
    return ViewDataBinding.<SimpleListItemTwoRowLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_two_row_layout, null, false, component);
  }

  public static SimpleListItemTwoRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListItemTwoRowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose which binding to build for the view, and the cast
    // narrows its general result.
    return (SimpleListItemTwoRowLayoutBinding)bind(component, view, R.layout.simple_list_item_two_row_layout);
  }
}
