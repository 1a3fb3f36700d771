/*
 * Inflates a layout's views straight into a parent the caller supplies and binds that parent
 * itself as the root, exposing no child views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class AdditionalSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdditionalSettingsSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null checks make a null argument fail here with the parameter's name, instead
    // of failing deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up inside parent, and
    // parent is what gets bound.
    inflater.inflate(R.layout.additional_settings_section, parent);
    return bind(parent);
  }

  @NonNull
  public static AdditionalSettingsSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdditionalSettingsSectionBinding(rootView);
  }
}
