/*
 * Binds the scene single time element layout: a ConstraintLayout root with a content text, a
 * MaterialRadioButton, a timetable image and a title text. inflate builds the tree and delegates
 * to bind. bind looks up the four children in that order and creates the binding only after all
 * are found. The first missing child stops the lookups, and its resource name goes into a
 * NullPointerException, so a partially filled binding never exists.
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

public final class SceneSingleTimeElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contentTextView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final ImageView timetableImageView;

  @NonNull
  public final MaterialTextView titleTextView;

  private SceneSingleTimeElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contentTextView, @NonNull MaterialRadioButton radioButton,
      @NonNull ImageView timetableImageView, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.radioButton = radioButton;
    this.timetableImageView = timetableImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneSingleTimeElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneSingleTimeElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.scene_single_time_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneSingleTimeElementBinding bind(@NonNull View rootView) {
    int id;
    // Example: if timetableImageView is absent, contentTextView and radioButton are found and id
    // equals R.id.timetableImageView at the break. The message ends with id/timetableImageView,
    // and titleTextView is never looked up.
    missingId: {
      id = R.id.contentTextView;
      MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.timetableImageView;
      ImageView timetableImageView = ViewBindings.findChildViewById(rootView, id);
      if (timetableImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SceneSingleTimeElementBinding((ConstraintLayout) rootView, contentTextView,
          radioButton, timetableImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
