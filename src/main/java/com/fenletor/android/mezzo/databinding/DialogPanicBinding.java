/*
 * Holds typed references to the views of the dialog_panic layout, so callers do not have to look
 * them up one by one. An instance comes from bind, called either directly on a view already
 * inflated from that layout or through an inflate overload that inflates the layout first. bind
 * finds the cancel text view and the timer text view under the root by ID, and it returns a holder
 * only when both are present.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class DialogPanicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnCancelPanic;

  @NonNull
  public final MaterialTextView tvPanicTimer;

  private DialogPanicBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnCancelPanic, @NonNull MaterialTextView tvPanicTimer) {
    this.rootView = rootView;
    this.btnCancelPanic = btnCancelPanic;
    this.tvPanicTimer = tvPanicTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters and the explicit addView below does the attaching. Passing attachToParent as true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_panic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id still set to
    // the ID that was not found, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_cancel_panic;
      MaterialTextView btnCancelPanic = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPanic == null) {
        break missingId;
      }

      id = R.id.tv_panic_timer;
      MaterialTextView tvPanicTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPanicTimer == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogPanicBinding((LinearLayout) rootView, btnCancelPanic, tvPanicTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
