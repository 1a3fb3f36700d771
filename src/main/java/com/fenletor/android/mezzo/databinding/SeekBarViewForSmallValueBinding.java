/*
 * Declares the data-binding class for the seek_bar_view_for_small_value layout, exposing its
 * SeekBar and title text as final fields. Unlike the view-binding classes, it extends
 * ViewDataBinding. Every factory method ends in ViewDataBinding's inflateInternal or bind with
 * this layout ID and a binding component. The overloads not marked deprecated take that component
 * from DataBindingUtil.getDefaultComponent().
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class SeekBarViewForSmallValueBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView seekBarTitle;

  /**
   * The component, root and local field count go unchanged to ViewDataBinding; only the two view
   * references are stored here.
   */
  protected SeekBarViewForSmallValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar seekBar, MaterialTextView seekBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.seekBarTitle = seekBarTitle;
  }

  @NonNull
  public static SeekBarViewForSmallValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekBarViewForSmallValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so inflateInternal performs any attaching, rather than
    // this method calling addView.
    return ViewDataBinding.<SeekBarViewForSmallValueBinding>inflateInternal(inflater, R.layout.seek_bar_view_for_small_value, parent, attachToParent, component);
  }

  @NonNull
  public static SeekBarViewForSmallValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekBarViewForSmallValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attaching means the root gets no layout params from a
    // container.
    return ViewDataBinding.<SeekBarViewForSmallValueBinding>inflateInternal(inflater, R.layout.seek_bar_view_for_small_value, null, false, component);
  }

  public static SeekBarViewForSmallValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekBarViewForSmallValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns a binding for this view and layout ID; the cast
    // narrows it to this type.
    return (SeekBarViewForSmallValueBinding)bind(component, view, R.layout.seek_bar_view_for_small_value);
  }
}
