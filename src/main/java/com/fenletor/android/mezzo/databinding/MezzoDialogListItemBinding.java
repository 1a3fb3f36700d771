/*
 * Binds the mezzo_dialog_list_item layout, whose root view is itself the single MaterialTextView,
 * so rootView and text1 end up as the same object and bind needs no ID lookup.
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

public final class MezzoDialogListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text1;

  private MezzoDialogListItemBinding(@NonNull MaterialTextView rootView,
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
  public static MezzoDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MezzoDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mezzo_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MezzoDialogListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding holding null views from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to text1; a layout whose root is not a MaterialTextView throws
    // ClassCastException here.
    MaterialTextView text1 = (MaterialTextView) rootView;

    return new MezzoDialogListItemBinding((MaterialTextView) rootView, text1);
  }
}
