/*
 * Wraps a spinner item layout whose root is a MaterialTextView, and exposes that same view twice,
 * as the root and as text1.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SimpleWhiteSpinnerItemBinding implements ViewBinding {

  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text1;

  private SimpleWhiteSpinnerItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWhiteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWhiteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the text view itself. The parent, when given, only
    // supplies layout params, and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.simple_white_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWhiteSpinnerItemBinding bind(@NonNull View rootView) {
    // No child is looked up, so this check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root view itself, so getRoot() and text1 return the same object.
    MaterialTextView text1 = (MaterialTextView) rootView;

    return new SimpleWhiteSpinnerItemBinding((MaterialTextView) rootView, text1);
  }
}
