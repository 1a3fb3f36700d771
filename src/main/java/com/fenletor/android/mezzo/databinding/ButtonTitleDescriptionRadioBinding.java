/*
 * Exposes a description text, a radio button and a title that the button_title_description_radio
 * layout adds into a caller's container. inflate puts the views into the given parent and binds
 * with that parent as the root. bind finds each child by ID and throws a NullPointerException
 * naming the first absent one. Nothing in this class reads or changes the radio button's checked
 * state; it only hands out the views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonTitleDescriptionRadioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView title;

  private ButtonTitleDescriptionRadioBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull MaterialRadioButton radioButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTitleDescriptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected at once, because the views must be added somewhere and that same
    // container is what bind searches and stores as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is ignored; parent is passed to bind, so the lookups search
    // inside the container that now holds the new views.
    inflater.inflate(R.layout.button_title_description_radio, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTitleDescriptionRadioBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // Order is description, radioButton, title. For example, a layout that lacks only radioButton
    // fails on the second check, and the error names radioButton.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The views are taken as they are found, with no cast on rootView, so this succeeds for any
      // root type.
      return new ButtonTitleDescriptionRadioBinding(rootView, description, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
