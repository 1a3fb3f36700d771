/*
 * Wraps the delay duration element layout, whose root is a ConstraintLayout, and exposes its
 * add/remove button, edit button and title text view as final fields. Callers either inflate the
 * layout, optionally adding it to a parent, or bind a view that already exists. Both paths end in
 * bind. It looks up each child by ID and returns an instance only when all three are found.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class DelayDurationElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addRemoveButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialTextView titleTextView;

  private DelayDurationElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addRemoveButton, @NonNull MaterialButton editButton,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.editButton = editButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayDurationElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayDurationElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view, which is added explicitly below; passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delay_duration_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayDurationElementBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after any break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.addRemoveButton;
      MaterialButton addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new DelayDurationElementBinding((ConstraintLayout) rootView, addRemoveButton,
          editButton, titleTextView);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
