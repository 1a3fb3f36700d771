/*
 * Declares the data-binding base type for the device property layout: nine final view fields set
 * by a subclass constructor, plus static factories. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through ViewDataBinding.bind
 * with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Because this class is abstract, the object returned is a
 * concrete subclass that the data binding library picks for the layout.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.EditTextWalkwayExpandBold;

public abstract class BaseDevicePropertyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout devicePropertyBaseParent;

  @NonNull
  public final MaterialTextView devicePropertyBaseTitle;

  @NonNull
  public final LinearLayout devicePropertyContainer;

  @NonNull
  public final EditTextWalkwayExpandBold devicePropertyEditText;

  @NonNull
  public final ImageView devicePropertyImage;

  @NonNull
  public final ImageView devicePropertyRightArrow;

  @NonNull
  public final MaterialTextView devicePropertyText;

  @NonNull
  public final LinearLayout leftCustomPlace;

  @NonNull
  public final LinearLayout rightCustomPlace;

  /**
   * Callable only from subclasses. _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding, and the view arguments are stored as given, without null checks.
   */
  protected BaseDevicePropertyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout devicePropertyBaseParent, MaterialTextView devicePropertyBaseTitle,
      LinearLayout devicePropertyContainer, EditTextWalkwayExpandBold devicePropertyEditText,
      ImageView devicePropertyImage, ImageView devicePropertyRightArrow,
      MaterialTextView devicePropertyText, LinearLayout leftCustomPlace,
      LinearLayout rightCustomPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicePropertyBaseParent = devicePropertyBaseParent;
    this.devicePropertyBaseTitle = devicePropertyBaseTitle;
    this.devicePropertyContainer = devicePropertyContainer;
    this.devicePropertyEditText = devicePropertyEditText;
    this.devicePropertyImage = devicePropertyImage;
    this.devicePropertyRightArrow = devicePropertyRightArrow;
    this.devicePropertyText = devicePropertyText;
    this.leftCustomPlace = leftCustomPlace;
    this.rightCustomPlace = rightCustomPlace;
  }

  @NonNull
  public static BaseDevicePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDevicePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes above, attaching is left to the inflater through
    // attachToRoot rather than done by a separate addView.
    return ViewDataBinding.<BaseDevicePropertyLayoutBinding>inflateInternal(inflater, R.layout.base_device_property_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDevicePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDevicePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached, with no layout params from a
    // parent.
    return ViewDataBinding.<BaseDevicePropertyLayoutBinding>inflateInternal(inflater, R.layout.base_device_property_layout, null, false, component);
  }

  @NonNull
  public static BaseDevicePropertyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDevicePropertyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for view, and the cast narrows
    // its ViewDataBinding result to this type.
    return (BaseDevicePropertyLayoutBinding)bind(component, view, R.layout.base_device_property_layout);
  }
}
