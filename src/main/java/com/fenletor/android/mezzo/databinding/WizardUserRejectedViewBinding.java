/*
 * View binding for wizard_user_rejected_view, whose ConstraintLayout root holds an image and two
 * text views. inflate creates the tree without attaching it, adds it to a given parent only on
 * request, then binds. bind looks up activationTipText, mezzoIc and notActivateText in that order
 * and either returns a binding holding all three or throws.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class WizardUserRejectedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView activationTipText;

  @NonNull
  public final ImageView mezzoIc;

  @NonNull
  public final MaterialTextView notActivateText;

  private WizardUserRejectedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView activationTipText, @NonNull ImageView mezzoIc,
      @NonNull MaterialTextView notActivateText) {
    this.rootView = rootView;
    this.activationTipText = activationTipText;
    this.mezzoIc = mezzoIc;
    this.notActivateText = notActivateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardUserRejectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardUserRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.wizard_user_rejected_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardUserRejectedViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on a break it identifies the first absent view. With
    // mezzoIc and notActivateText both absent, the message names mezzoIc.
    missingId: {
      id = R.id.activationTipText;
      MaterialTextView activationTipText = ViewBindings.findChildViewById(rootView, id);
      if (activationTipText == null) {
        break missingId;
      }

      id = R.id.mezzoIc;
      ImageView mezzoIc = ViewBindings.findChildViewById(rootView, id);
      if (mezzoIc == null) {
        break missingId;
      }

      id = R.id.notActivateText;
      MaterialTextView notActivateText = ViewBindings.findChildViewById(rootView, id);
      if (notActivateText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new WizardUserRejectedViewBinding((ConstraintLayout) rootView, activationTipText,
          mezzoIc, notActivateText);
    }
    // getResourceName converts the numeric id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
