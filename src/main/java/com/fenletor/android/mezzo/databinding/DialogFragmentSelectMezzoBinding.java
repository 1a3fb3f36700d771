/*
 * Holds the views of a selection dialog: an add-new button, a RecyclerView and a select button,
 * under a ConstraintLayout root. inflate inflates the dialog layout resource and calls bind,
 * attaching the root to a parent only on request. bind resolves the add button, the list and the
 * select button in that order, throwing with the name of the first one absent. The binding only
 * holds references; nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;

public final class DialogFragmentSelectMezzoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewButton;

  /**
   * Exposed as RecyclerView, so the caller sets its adapter and layout manager after binding.
   */
  @NonNull
  public final RecyclerView mezzoRecyclerView;

  @NonNull
  public final MaterialButton selectButton;

  private DialogFragmentSelectMezzoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewButton, @NonNull RecyclerView mezzoRecyclerView,
      @NonNull MaterialButton selectButton) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.mezzoRecyclerView = mezzoRecyclerView;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectMezzoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, which suits content handed to a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectMezzoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the explicit addView below is the only attaching
    // step.
    View root = inflater.inflate(R.layout.dialog_fragment_select_mezzo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectMezzoBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // If the RecyclerView is absent, the select button lookup is skipped and the message ends in
    // id/mezzo_recycler_view.
    missingId: {
      id = R.id.add_new_button;
      MaterialButton addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.mezzo_recycler_view;
      RecyclerView mezzoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mezzoRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_button;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Constructed only once all three lookups succeed; a non-ConstraintLayout root makes the
      // cast throw here.
      return new DialogFragmentSelectMezzoBinding((ConstraintLayout) rootView, addNewButton,
          mezzoRecyclerView, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind never need to
    // check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
