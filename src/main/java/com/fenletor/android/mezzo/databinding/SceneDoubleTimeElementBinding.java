/*
 * Binds a scene element layout that shows two time values side by side, each with a content text
 * and an image, plus title, from and to labels and a radio button. Both inflate overloads end in
 * bind, which looks up all eight children by id in a fixed order. The first missing child stops
 * the search, and its resource name is reported in a NullPointerException. The fields are final
 * and set only by the private constructor, so a returned binding always has every child present.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SceneDoubleTimeElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentLeftTextView;

  @NonNull
  public final MaterialTextView contentRightTextView;

  @NonNull
  public final MaterialTextView fromTextView;

  /**
   * Material radio button inside the element; this binding only exposes it and attaches no
   * listener.
   */
  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * The left image is paired with contentLeftTextView and the right one with contentRightTextView
   * only by name; bind looks each up independently.
   */
  @NonNull
  public final ImageView timetableLeftImageView;

  @NonNull
  public final ImageView timetableRightImageView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView toTextView;

  private SceneDoubleTimeElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentLeftTextView,
      @NonNull MaterialTextView contentRightTextView, @NonNull MaterialTextView fromTextView,
      @NonNull MaterialRadioButton radioButton, @NonNull ImageView timetableLeftImageView,
      @NonNull ImageView timetableRightImageView, @NonNull MaterialTextView titleTextView,
      @NonNull MaterialTextView toTextView) {
    this.rootView = rootView;
    this.contentLeftTextView = contentLeftTextView;
    this.contentRightTextView = contentRightTextView;
    this.fromTextView = fromTextView;
    this.radioButton = radioButton;
    this.timetableLeftImageView = timetableLeftImageView;
    this.timetableRightImageView = timetableRightImageView;
    this.titleTextView = titleTextView;
    this.toTextView = toTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDoubleTimeElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDoubleTimeElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach; parent only supplies layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.scene_double_time_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDoubleTimeElementBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Lookups run left content, right content, from, radio button, left image, right image, title,
    // to; id is set before each search so a break leaves the missing id in it.
    missingId: {
      id = R.id.contentLeftTextView;
      MaterialTextView contentLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftTextView == null) {
        break missingId;
      }

      id = R.id.contentRightTextView;
      MaterialTextView contentRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentRightTextView == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      MaterialTextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.timetableLeftImageView;
      ImageView timetableLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (timetableLeftImageView == null) {
        break missingId;
      }

      id = R.id.timetableRightImageView;
      ImageView timetableRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (timetableRightImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Last of the eight lookups; if only toTextView is missing, all seven earlier lookups
      // succeed and id ends as R.id.toTextView.
      id = R.id.toTextView;
      MaterialTextView toTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all
      // eight children were found.
      return new SceneDoubleTimeElementBinding((ConstraintLayout) rootView, contentLeftTextView,
          contentRightTextView, fromTextView, radioButton, timetableLeftImageView,
          timetableRightImageView, titleTextView, toTextView);
    }
    // Reached only through a break, so getResourceName receives the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
