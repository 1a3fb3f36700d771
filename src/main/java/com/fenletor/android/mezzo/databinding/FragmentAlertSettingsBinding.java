/*
 * Exposes the views of the fragment_alert_settings layout under a ConstraintLayout root. These are
 * a message field with its TextInputLayout, an AutoCompleteTextView for the interval with its
 * TextInputLayout, two titles and a save button. Both inflate overloads produce the view tree and
 * pass it to bind, which also works on a tree inflated elsewhere. bind looks up the seven ids in
 * declaration order and builds the binding only when all are found; otherwise it reports the first
 * absent one.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentAlertSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText alertMsg;

  @NonNull
  public final TextInputLayout alertMsgLayout;

  @NonNull
  public final MaterialTextView alertTextTitle;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialTextView intervalListTitle;

  @NonNull
  public final TextInputLayout intervalOptionsList;

  /**
   * Bound as a plain AutoCompleteTextView; the lookup's result is cast to this field's type, so a
   * view of an unrelated class under this id would fail with ClassCastException on assignment.
   */
  @NonNull
  public final AutoCompleteTextView intervalTextView;

  private FragmentAlertSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText alertMsg, @NonNull TextInputLayout alertMsgLayout,
      @NonNull MaterialTextView alertTextTitle, @NonNull MaterialButton btnSave,
      @NonNull MaterialTextView intervalListTitle, @NonNull TextInputLayout intervalOptionsList,
      @NonNull AutoCompleteTextView intervalTextView) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.alertMsgLayout = alertMsgLayout;
    this.alertTextTitle = alertTextTitle;
    this.btnSave = btnSave;
    this.intervalListTitle = intervalListTitle;
    this.intervalOptionsList = intervalOptionsList;
    this.intervalTextView = intervalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-param purposes; attachToRoot stays false, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_alert_settings, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; when attachToParent is false, the caller
      // attaches getRoot() itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in the order the fields are declared; for example, if alertTextTitle and
    // btnSave are both absent, alertTextTitle's id is reported because it is tried first.
    missingId: {
      id = R.id.alertMsg;
      TextInputEditText alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alertMsgLayout;
      TextInputLayout alertMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgLayout == null) {
        break missingId;
      }

      id = R.id.alertTextTitle;
      MaterialTextView alertTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTextTitle == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.intervalListTitle;
      MaterialTextView intervalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalListTitle == null) {
        break missingId;
      }

      id = R.id.intervalOptionsList;
      TextInputLayout intervalOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (intervalOptionsList == null) {
        break missingId;
      }

      id = R.id.intervalTextView;
      AutoCompleteTextView intervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextView == null) {
        break missingId;
      }

      // All seven views are known to be non-null at this point, matching the @NonNull fields the
      // constructor fills.
      return new FragmentAlertSettingsBinding((ConstraintLayout) rootView, alertMsg, alertMsgLayout,
          alertTextTitle, btnSave, intervalListTitle, intervalOptionsList, intervalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
