/*
 * Holds direct references to the views of the multichannel_sub_device_edit_fragment layout: the
 * sub-device edit form with its property items, name input and save button. An instance comes from
 * inflate, which builds the view tree and passes it to bind, or from bind on a tree inflated
 * elsewhere. bind looks up every required child by id and either returns a binding whose final
 * fields are all set or throws, so callers never see a partial binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SwitchPropertyItem;

public final class MultichannelSubDeviceEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimplePropertyItem associations;

  @NonNull
  public final SwitchPropertyItem hide;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaterialButton saveButton;

  private MultichannelSubDeviceEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimplePropertyItem associations, @NonNull SwitchPropertyItem hide,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.associations = associations;
    this.hide = hide;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultichannelSubDeviceEditFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultichannelSubDeviceEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it. A true attachToParent then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.multichannel_sub_device_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultichannelSubDeviceEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // first missing view in lookup order. A tree lacking both hide and save_button reports hide.
    missingId: {
      id = R.id.associations;
      SimplePropertyItem associations = ViewBindings.findChildViewById(rootView, id);
      if (associations == null) {
        break missingId;
      }

      id = R.id.hide;
      SwitchPropertyItem hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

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

      return new MultichannelSubDeviceEditFragmentBinding((ConstraintLayout) rootView, associations,
          hide, nameEditText, nameInputLayout, saveButton);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
