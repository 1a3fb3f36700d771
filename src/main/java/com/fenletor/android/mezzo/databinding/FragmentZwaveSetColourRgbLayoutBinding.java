/*
 * Binds the views of the RGB colour layout into one holder, so callers reach the colour picker,
 * the current and new colour swatches with their labels, and the save button by field rather than
 * by repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_zwave_set_colour_rgb_layout and pass its root to bind. bind looks up each
 * child by ID and throws a NullPointerException naming the first ID it cannot find. The holder
 * keeps no state beyond the references its constructor sets once.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentZwaveSetColourRgbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final FrameLayout currentColor;

  @NonNull
  public final MaterialTextView currentColorText;

  @NonNull
  public final FrameLayout newColor;

  @NonNull
  public final MaterialTextView newColorText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private FragmentZwaveSetColourRgbLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPicker, @NonNull FrameLayout currentColor,
      @NonNull MaterialTextView currentColorText, @NonNull FrameLayout newColor,
      @NonNull MaterialTextView newColorText, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.currentColor = currentColor;
    this.currentColorText = currentColorText;
    this.newColor = newColor;
    this.newColorText = newColorText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout, so every public field is
    // a descendant of it.
    return rootView;
  }

  @NonNull
  public static FragmentZwaveSetColourRgbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no layout parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwaveSetColourRgbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
    // root, when attaching. Attaching by hand afterwards keeps root pointing at the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.fragment_zwave_set_colour_rgb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwaveSetColourRgbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block can name it. Lookup order decides which ID is reported
    // when several views are missing.
    missingId: {
      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.current_color;
      FrameLayout currentColor = ViewBindings.findChildViewById(rootView, id);
      if (currentColor == null) {
        break missingId;
      }

      id = R.id.current_color_text;
      MaterialTextView currentColorText = ViewBindings.findChildViewById(rootView, id);
      if (currentColorText == null) {
        break missingId;
      }

      id = R.id.new_color;
      FrameLayout newColor = ViewBindings.findChildViewById(rootView, id);
      if (newColor == null) {
        break missingId;
      }

      id = R.id.new_color_text;
      MaterialTextView newColorText = ViewBindings.findChildViewById(rootView, id);
      if (newColorText == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views. The cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentZwaveSetColourRgbLayoutBinding((ConstraintLayout) rootView, colorPicker,
          currentColor, currentColorText, newColor, newColorText, saveButton);
    }
    // getResourceName turns the numeric ID into its full "package:type/name" form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
