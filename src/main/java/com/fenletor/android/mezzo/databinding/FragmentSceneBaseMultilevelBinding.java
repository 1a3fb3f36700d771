/*
 * Holds typed references to the thirteen child views of the fragment_scene_base_multilevel layout:
 * a nested layout with text, two buttons, a GradientArc, two radio buttons with their labels, a
 * seek bar with two range labels, and a title. inflate produces the layout and hands the root to
 * bind. bind looks each view up by id in a fixed order and either builds the instance with all of
 * them or throws, naming the first one missing. The root must be a ConstraintLayout, and getRoot
 * returns it for the caller to display.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.GradientArc;

public final class FragmentSceneBaseMultilevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is a separate view from rootView, found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout centralConstraintLayout;

  @NonNull
  public final MaterialTextView centralTextView;

  @NonNull
  public final MaterialButton editButton;

  /**
   * Typed as the app's GradientArc view. The lookup's return type is inferred from this
   * declaration, so a view of another class under gradientArc makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final GradientArc gradientArc;

  @NonNull
  public final MaterialRadioButton greaterThanRadioButton;

  @NonNull
  public final MaterialTextView greaterThanTextView;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final MaterialRadioButton lessThanRadioButton;

  @NonNull
  public final MaterialTextView lessThanTextView;

  @NonNull
  public final MaterialTextView maxProgressTextView;

  @NonNull
  public final MaterialTextView minProgressTextView;

  /**
   * Holds the seek bar itself. The min and max labels are separate text views, and bind does not
   * connect them to it.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private FragmentSceneBaseMultilevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centralConstraintLayout, @NonNull MaterialTextView centralTextView,
      @NonNull MaterialButton editButton, @NonNull GradientArc gradientArc,
      @NonNull MaterialRadioButton greaterThanRadioButton,
      @NonNull MaterialTextView greaterThanTextView, @NonNull MaterialButton infoButton,
      @NonNull MaterialRadioButton lessThanRadioButton, @NonNull MaterialTextView lessThanTextView,
      @NonNull MaterialTextView maxProgressTextView, @NonNull MaterialTextView minProgressTextView,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.centralConstraintLayout = centralConstraintLayout;
    this.centralTextView = centralTextView;
    this.editButton = editButton;
    this.gradientArc = gradientArc;
    this.greaterThanRadioButton = greaterThanRadioButton;
    this.greaterThanTextView = greaterThanTextView;
    this.infoButton = infoButton;
    this.lessThanRadioButton = lessThanRadioButton;
    this.lessThanTextView = lessThanTextView;
    this.maxProgressTextView = maxProgressTextView;
    this.minProgressTextView = minProgressTextView;
    this.seekBar = seekBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBaseMultilevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBaseMultilevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned root
    // is always the layout's own root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scene_base_multilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBaseMultilevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups follow, each setting id first, and the first null result breaks to the
    // throw with that id. For example, a layout missing both seekBar and titleTextView reports
    // seekBar, because it is checked earlier.
    missingId: {
      id = R.id.centralConstraintLayout;
      ConstraintLayout centralConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centralConstraintLayout == null) {
        break missingId;
      }

      id = R.id.centralTextView;
      MaterialTextView centralTextView = ViewBindings.findChildViewById(rootView, id);
      if (centralTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.gradientArc;
      GradientArc gradientArc = ViewBindings.findChildViewById(rootView, id);
      if (gradientArc == null) {
        break missingId;
      }

      id = R.id.greaterThanRadioButton;
      MaterialRadioButton greaterThanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (greaterThanRadioButton == null) {
        break missingId;
      }

      id = R.id.greaterThanTextView;
      MaterialTextView greaterThanTextView = ViewBindings.findChildViewById(rootView, id);
      if (greaterThanTextView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.lessThanRadioButton;
      MaterialRadioButton lessThanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lessThanRadioButton == null) {
        break missingId;
      }

      id = R.id.lessThanTextView;
      MaterialTextView lessThanTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessThanTextView == null) {
        break missingId;
      }

      id = R.id.maxProgressTextView;
      MaterialTextView maxProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxProgressTextView == null) {
        break missingId;
      }

      id = R.id.minProgressTextView;
      MaterialTextView minProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (minProgressTextView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast needs a ConstraintLayout,
      // or it throws ClassCastException.
      return new FragmentSceneBaseMultilevelBinding((ConstraintLayout) rootView,
          centralConstraintLayout, centralTextView, editButton, gradientArc,
          greaterThanRadioButton, greaterThanTextView, infoButton, lessThanRadioButton,
          lessThanTextView, maxProgressTextView, minProgressTextView, seekBar, titleTextView);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
