/*
 * Wraps a layout made of a single LinearLayout with no referenced children, so binding only checks
 * and casts the root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so the returned view is this layout's root;
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check keeps a binding from ever holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorBinding((LinearLayout) rootView);
  }
}
