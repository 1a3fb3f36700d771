/*
 * Binds the views of the fragment_days_of_week layout to typed fields so callers reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. Callers holding an existing view call bind directly. bind looks up each required child
 * in a fixed order and calls the private constructor only when all of them were found. Every field
 * is final and set once, and getRoot returns the same ConstraintLayout that was bound.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneCheckButton;

public final class FragmentDaysOfWeekBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox allCheckBox;

  @NonNull
  public final MaterialTextView allTextView;

  @NonNull
  public final MaterialTextView dayOfWeekTextView;

  /**
   * fridayButton through wednesdayButton are seven SceneCheckButton fields declared in
   * alphabetical order, not weekday order, so constructor arguments have to be matched by name
   * rather than by their place in the week.
   */
  @NonNull
  public final SceneCheckButton fridayButton;

  @NonNull
  public final SceneCheckButton mondayButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SceneCheckButton saturdayButton;

  @NonNull
  public final SceneCheckButton sundayButton;

  @NonNull
  public final SceneCheckButton thursdayButton;

  @NonNull
  public final SceneCheckButton tuesdayButton;

  @NonNull
  public final SceneCheckButton wednesdayButton;

  private FragmentDaysOfWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox allCheckBox, @NonNull MaterialTextView allTextView,
      @NonNull MaterialTextView dayOfWeekTextView, @NonNull SceneCheckButton fridayButton,
      @NonNull SceneCheckButton mondayButton, @NonNull MaterialButton nextButton,
      @NonNull SceneCheckButton saturdayButton, @NonNull SceneCheckButton sundayButton,
      @NonNull SceneCheckButton thursdayButton, @NonNull SceneCheckButton tuesdayButton,
      @NonNull SceneCheckButton wednesdayButton) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.allTextView = allTextView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.fridayButton = fridayButton;
    this.mondayButton = mondayButton;
    this.nextButton = nextButton;
    this.saturdayButton = saturdayButton;
    this.sundayButton = sundayButton;
    this.thursdayButton = thursdayButton;
    this.tuesdayButton = tuesdayButton;
    this.wednesdayButton = wednesdayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // argument keeps the inflater from adding the root, and the explicit addView below does that
    // instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_days_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysOfWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in declaration order, so when several views are missing the message names only
      // the first one: with nextButton and wednesdayButton both absent, it reports nextButton.
      id = R.id.allCheckBox;
      MaterialCheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allTextView;
      MaterialTextView allTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTextView == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTextView;
      MaterialTextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.fridayButton;
      SceneCheckButton fridayButton = ViewBindings.findChildViewById(rootView, id);
      if (fridayButton == null) {
        break missingId;
      }

      id = R.id.mondayButton;
      SceneCheckButton mondayButton = ViewBindings.findChildViewById(rootView, id);
      if (mondayButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.saturdayButton;
      SceneCheckButton saturdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saturdayButton == null) {
        break missingId;
      }

      id = R.id.sundayButton;
      SceneCheckButton sundayButton = ViewBindings.findChildViewById(rootView, id);
      if (sundayButton == null) {
        break missingId;
      }

      id = R.id.thursdayButton;
      SceneCheckButton thursdayButton = ViewBindings.findChildViewById(rootView, id);
      if (thursdayButton == null) {
        break missingId;
      }

      id = R.id.tuesdayButton;
      SceneCheckButton tuesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayButton == null) {
        break missingId;
      }

      id = R.id.wednesdayButton;
      SceneCheckButton wednesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentDaysOfWeekBinding((ConstraintLayout) rootView, allCheckBox, allTextView,
          dayOfWeekTextView, fridayButton, mondayButton, nextButton, saturdayButton, sundayButton,
          thursdayButton, tuesdayButton, wednesdayButton);
    }
    // Reached only through a break, so id is the view that was not found. getResourceName gives a
    // readable name such as "com.fenletor.android.mezzo:id/nextButton" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
