/*
 * Builds typed references to the views of the custom color picker layout: a picker view, two image
 * views, a seek bar, a next button and a title. inflate turns
 * R.layout.fragment_custom_color_picker into a view tree and hands it to bind. bind checks each of
 * the six children by ID and fails on the first one absent. A binding is built only when all six
 * are found, and getRoot returns its ConstraintLayout root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentCustomColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  /**
   * coloredCircleImageView and pipetteImageView are both ImageView, so only their IDs keep them
   * apart; bind performs no other check.
   */
  @NonNull
  public final ImageView coloredCircleImageView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView pipetteImageView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so every instance comes from a bind pass in which all six lookups returned a view.
   */
  private FragmentCustomColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPicker, @NonNull ImageView coloredCircleImageView,
      @NonNull MaterialButton nextButton, @NonNull ImageView pipetteImageView,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.coloredCircleImageView = coloredCircleImageView;
    this.nextButton = nextButton;
    this.pipetteImageView = pipetteImageView;
    this.seekBar = seekBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below does the attaching, so
    // attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomColorPickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Each null result breaks out of this labelled block to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.colorPicker;
      // ColorPickerView comes from the top.defaults.colorpicker library. The found view is cast to
      // it here, so another type under colorPicker throws ClassCastException.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.coloredCircleImageView;
      ImageView coloredCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (coloredCircleImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pipetteImageView;
      ImageView pipetteImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipetteImageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The seek bar is typed as AppCompatSeekBar, so a view under the seekBar ID that is not of
      // that type fails at this cast.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCustomColorPickerBinding((ConstraintLayout) rootView, colorPicker,
          coloredCircleImageView, nextButton, pipetteImageView, seekBar, titleTextView);
    }
    // Example: with nextButton absent, the two earlier lookups succeed, id stays R.id.nextButton,
    // and the message ends with "<package>:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
