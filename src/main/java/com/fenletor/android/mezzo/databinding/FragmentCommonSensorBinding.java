/*
 * Binds the fragment_common_sensor layout: a LinearLayout root holding edit and next buttons, a
 * greater-than and a less-than radio button each with a text label, a RecyclerView, and text views
 * for a scale title, a sensor scale and a value. Either inflate overload creates the view tree and
 * routes it through bind. bind checks all ten child views by id in a fixed order before
 * constructing the object. Once built, the binding exposes those views as final public fields and
 * the root through getRoot; nothing in it changes after construction.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentCommonSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editButton;

  /**
   * The two radio buttons are held as separate fields, and this class does nothing to keep only
   * one of them checked.
   */
  @NonNull
  public final MaterialRadioButton greaterThanRadioButton;

  @NonNull
  public final MaterialTextView greaterThanTextView;

  @NonNull
  public final MaterialRadioButton lessThanRadioButton;

  @NonNull
  public final MaterialTextView lessThanTextView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * This class sets no adapter on the list; that is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView scaleTitleTextView;

  @NonNull
  public final MaterialTextView sensorScaleTextView;

  @NonNull
  public final MaterialTextView valueTextView;

  /**
   * Takes the views in the same alphabetical order in which bind resolves them; bind is its only
   * caller.
   */
  private FragmentCommonSensorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editButton, @NonNull MaterialRadioButton greaterThanRadioButton,
      @NonNull MaterialTextView greaterThanTextView,
      @NonNull MaterialRadioButton lessThanRadioButton, @NonNull MaterialTextView lessThanTextView,
      @NonNull MaterialButton nextButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView scaleTitleTextView, @NonNull MaterialTextView sensorScaleTextView,
      @NonNull MaterialTextView valueTextView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.greaterThanRadioButton = greaterThanRadioButton;
    this.greaterThanTextView = greaterThanTextView;
    this.lessThanRadioButton = lessThanRadioButton;
    this.lessThanTextView = lessThanTextView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.scaleTitleTextView = scaleTitleTextView;
    this.sensorScaleTextView = sensorScaleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the inflated layout,
    // and bind would then receive the wrong view; attaching is therefore left to addView.
    View root = inflater.inflate(R.layout.fragment_common_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSensorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.greaterThanRadioButton;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      MaterialRadioButton greaterThanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (greaterThanRadioButton == null) {
        break missingId;
      }

      id = R.id.greaterThanTextView;
      MaterialTextView greaterThanTextView = ViewBindings.findChildViewById(rootView, id);
      if (greaterThanTextView == null) {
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

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scaleTitleTextView;
      MaterialTextView scaleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTitleTextView == null) {
        break missingId;
      }

      id = R.id.sensorScaleTextView;
      MaterialTextView sensorScaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorScaleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      MaterialTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // All ten lookups passed; rootView must itself be a LinearLayout for this cast to succeed.
      return new FragmentCommonSensorBinding((LinearLayout) rootView, editButton,
          greaterThanRadioButton, greaterThanTextView, lessThanRadioButton, lessThanTextView,
          nextButton, recyclerView, scaleTitleTextView, sensorScaleTextView, valueTextView);
    }
    // If recyclerView is absent, the first six lookups succeed and id is R.id.recyclerView when
    // the block is left. getResourceName then turns that id into its package:id/recyclerView name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
