/*
 * Declares the data-binding handle for the simple list item layout, with public fields for its
 * title text and its arrow image. Every static factory ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.simple_list_item. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 * Subclasses pass their views through the protected constructor.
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

public abstract class SimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final MaterialTextView title;

  protected SimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.title = title;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so parent-aware inflation has a single path into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemBinding>inflateInternal(inflater, R.layout.simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemBinding>inflateInternal(inflater, R.layout.simple_list_item, null, false, component);
  }

  public static SimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the library's general ViewDataBinding result.
    return (SimpleListItemBinding)bind(component, view, R.layout.simple_list_item);
  }
}
