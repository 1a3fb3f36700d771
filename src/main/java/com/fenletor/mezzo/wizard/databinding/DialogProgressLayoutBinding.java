/*
 * Wraps the progress dialog layout, a LinearLayoutCompat whose children are not referenced, so the
 * binding carries only its root. bind does no lookups; it checks the root for null and casts it.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenletor.mezzo.wizard.R;

public final class DialogProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private DialogProgressLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayoutCompat itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is the guard against a null root,
    // reported as a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new DialogProgressLayoutBinding((LinearLayoutCompat) rootView);
  }
}
