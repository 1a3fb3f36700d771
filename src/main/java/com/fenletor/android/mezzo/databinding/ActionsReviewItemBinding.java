/*
 * View binding for the actions review item layout. inflate builds the item detached and hands it
 * to bind, which resolves the and-label, the description text and the edit and delete buttons
 * under a ConstraintLayout root. bind throws on the first missing view, so a binding never holds a
 * null view.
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

/**
 * The type Data bindings for {@link R.layout#actions_review_item Actions Review Item} layout resource file.
 *
 */
public final class ActionsReviewItemBinding implements ViewBinding {
  /**
   * Root of the item, which getRoot returns, and every other field is a view below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The "and" material text view.
   */
  @NonNull
  public final MaterialTextView andTextView;

  /**
   * The delete button.
   */
  @NonNull
  public final MaterialButton deleteButton;

  /**
   * The description material text view.
   */
  @NonNull
  public final MaterialTextView descriptionTextView;

  /**
   * The edit button.
   */
  @NonNull
  public final MaterialButton editButton;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private ActionsReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView andTextView, @NonNull MaterialButton deleteButton,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialButton editButton) {
    this.rootView = rootView;
    this.andTextView = andTextView;
    this.deleteButton = deleteButton;
    this.descriptionTextView = descriptionTextView;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's XML layout parameters are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, whereas attaching would make inflate
    // return the parent.
    View root = inflater.inflate(R.layout.actions_review_item, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsReviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are missing: and, delete,
      // description, then edit.
      id = R.id.andTextView;
      MaterialTextView andTextView = ViewBindings.findChildViewById(rootView, id);
      if (andTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's outer element to be a ConstraintLayout.
      return new ActionsReviewItemBinding((ConstraintLayout) rootView, andTextView, deleteButton,
          descriptionTextView, editButton);
    }
    // For example, a missing editButton leaves id at R.id.editButton, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
