/*
 * Declares the data-binding holder type for the face_dialog_view layout, exposing an ImageView and
 * a text view as typed fields. The static factories delegate to ViewDataBinding: inflate goes
 * through inflateInternal, and bind goes through the base bind helper, whose result is cast to
 * this type. The plain overloads fill in DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones let callers pass a component themselves.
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

public abstract class FaceDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final MaterialTextView text;

  /**
   * The subclass constructor supplies the two views it found in the inflated layout, and the local
   * field count is forwarded unchanged to ViewDataBinding.
   */
  protected FaceDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.text = text;
  }

  public static FaceDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root is needed when attachToRoot is true, because the inflated layout is then
    // added to it.
    return ViewDataBinding.<FaceDialogViewBinding>inflateInternal(inflater, R.layout.face_dialog_view, root, attachToRoot, component);
  }

  public static FaceDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and nothing attached, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<FaceDialogViewBinding>inflateInternal(inflater, R.layout.face_dialog_view, null, false, component);
  }

  public static FaceDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper produced a binding for face_dialog_view; a view from a different
    // layout would yield another binding type.
    return (FaceDialogViewBinding)bind(component, view, R.layout.face_dialog_view);
  }
}
