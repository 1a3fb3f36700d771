/*
 * Binds one conditions_review_item row: a ConstraintLayout root with "and"/"or"
 * ColoredTextRadioButtons, edit and delete buttons, a description text and a ConstraintLayout
 * Group. Both inflate overloads create the row and hand its root to bind. bind resolves six
 * children in a fixed order, then casts the root to ConstraintLayout. A missing child raises a
 * NullPointerException naming its ID. The binding itself holds no selection state; the radio
 * buttons keep their own.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.ColoredTextRadioButton;

public final class ConditionsReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColoredTextRadioButton andRadioButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ColoredTextRadioButton orRadioButton;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility applies to the
   * views it references, so this field can show or hide several views with one call.
   */
  @NonNull
  public final Group radioButtonsGroup;

  private ConditionsReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColoredTextRadioButton andRadioButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialButton editButton,
      @NonNull ColoredTextRadioButton orRadioButton, @NonNull Group radioButtonsGroup) {
    this.rootView = rootView;
    this.andRadioButton = andRadioButton;
    this.deleteButton = deleteButton;
    this.descriptionTextView = descriptionTextView;
    this.editButton = editButton;
    this.orRadioButton = orRadioButton;
    this.radioButtonsGroup = radioButtonsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is inflated with no container layout params, and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because the
    // view is added by hand below and the binding must wrap the new root, not parent.
    View root = inflater.inflate(R.layout.conditions_review_item, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsReviewItemBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // Checks run as andRadioButton, deleteButton, descriptionTextView, editButton, orRadioButton,
    // radioButtonsGroup. If both editButton and the group are missing, the message names
    // editButton, the first failure.
    missingId: {
      id = R.id.andRadioButton;
      ColoredTextRadioButton andRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (andRadioButton == null) {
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

      id = R.id.orRadioButton;
      ColoredTextRadioButton orRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orRadioButton == null) {
        break missingId;
      }

      // The Group is looked up like any other child, so the layout must give it this ID even
      // though it draws nothing.
      id = R.id.radioButtonsGroup;
      Group radioButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsGroup == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException, not the missing-view error.
      return new ConditionsReviewItemBinding((ConstraintLayout) rootView, andRadioButton,
          deleteButton, descriptionTextView, editButton, orRadioButton, radioButtonsGroup);
    }
    // Only a break from a failed lookup reaches here; getResourceName turns id into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
