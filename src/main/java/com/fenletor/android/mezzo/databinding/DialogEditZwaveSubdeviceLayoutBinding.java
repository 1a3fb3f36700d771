/*
 * Holds the views of an edit form for a single subdevice: a name text field inside its input
 * layout, a SwitchCompat, and cancel and save buttons, under a LinearLayout root. inflate inflates
 * the layout resource, optionally attaches it, and passes it to bind. bind resolves the views in
 * the order cancel, switch, name text, name layout, save. It returns a binding only when all five
 * are found, and otherwise throws naming the first one that is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.android.mezzo.R;

/**
 * All five public view fields are final and set once, so the binding always reflects the tree
 * given to bind.
 */
public final class DialogEditZwaveSubdeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Typed as SwitchCompat, so the layout must declare that class, or a subclass, under
   * is_hidden_switch.
   */
  @NonNull
  public final SwitchCompat isHiddenSwitch;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaterialButton saveButton;

  private DialogEditZwaveSubdeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull SwitchCompat isHiddenSwitch,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.isHiddenSwitch = isHiddenSwitch;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout, matching the cast that bind applies to the root.
    return rootView;
  }

  @NonNull
  public static DialogEditZwaveSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditZwaveSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params here; attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_edit_zwave_subdevice_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditZwaveSubdeviceLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Lookups stop at the first miss: with the switch absent, the name and save lookups never run
    // and the message names id/is_hidden_switch.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.is_hidden_switch;
      SwitchCompat isHiddenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isHiddenSwitch == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // The input layout is resolved separately from nameEditText; bind never checks that the text
      // field sits inside it.
      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Argument order follows the constructor; cancelButton and saveButton share a type, so
      // swapping them would still compile.
      return new DialogEditZwaveSubdeviceLayoutBinding((LinearLayout) rootView, cancelButton,
          isHiddenSwitch, nameEditText, nameInputLayout, saveButton);
    }
    // Holds the resource name of the id from the last lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
