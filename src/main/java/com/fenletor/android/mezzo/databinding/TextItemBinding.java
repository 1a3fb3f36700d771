/*
 * Declares the data-binding handle for the text item layout, whose single public field is the list
 * text view. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.text_item. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 * Subclasses pass the text view through the protected constructor.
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

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView listTextItem;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView listTextItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTextItem = listTextItem;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.text_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with a null parent and no attaching, so the root is
    // returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.text_item, null, false, component);
  }

  public static TextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose which binding to build for the view, and the cast
    // narrows its general result.
    return (TextItemBinding)bind(component, view, R.layout.text_item);
  }
}
