/*
 * Binds the fragment_condition_type layout: a ConstraintLayout root with seven
 * SceneElementTypeButton views, an info button, a separator, and two text views for a heading and
 * a description. The inflate pair creates the view tree and hands it to bind. bind resolves the
 * eleven children by id in a fixed order and calls the private constructor only if every one is
 * present. The resulting object is immutable: each field is final and set once, and getRoot
 * returns the root that bind received.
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
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneElementTypeButton;

public final class FragmentConditionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the seven SceneElementTypeButton fields requires its id to resolve to that class or a
   * subclass; a view of another class throws ClassCastException in bind.
   */
  @NonNull
  public final SceneElementTypeButton anotherSceneButton;

  @NonNull
  public final MaterialTextView createConditionTextView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final SceneElementTypeButton deviceButton;

  @NonNull
  public final SceneElementTypeButton geofenceButton;

  /**
   * Unlike the seven choice buttons, this one is a plain MaterialButton.
   */
  @NonNull
  public final MaterialButton infoButton;

  /**
   * Held as a plain View, so the separator id may name a view of any class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SceneElementTypeButton timeSceneButton;

  @NonNull
  public final SceneElementTypeButton timersSceneButton;

  @NonNull
  public final SceneElementTypeButton userTriggerButton;

  @NonNull
  public final SceneElementTypeButton virtualSwitchesSceneButton;

  /**
   * Takes twelve parameters: the root plus the eleven children, in the order bind checks them.
   * Seven parameters share one type, so swapping two of them still compiles but wires the wrong
   * buttons to the fields.
   */
  private FragmentConditionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SceneElementTypeButton anotherSceneButton,
      @NonNull MaterialTextView createConditionTextView,
      @NonNull MaterialTextView descriptionTextView,
      @NonNull SceneElementTypeButton deviceButton, @NonNull SceneElementTypeButton geofenceButton,
      @NonNull MaterialButton infoButton, @NonNull View separator,
      @NonNull SceneElementTypeButton timeSceneButton,
      @NonNull SceneElementTypeButton timersSceneButton,
      @NonNull SceneElementTypeButton userTriggerButton,
      @NonNull SceneElementTypeButton virtualSwitchesSceneButton) {
    this.rootView = rootView;
    this.anotherSceneButton = anotherSceneButton;
    this.createConditionTextView = createConditionTextView;
    this.descriptionTextView = descriptionTextView;
    this.deviceButton = deviceButton;
    this.geofenceButton = geofenceButton;
    this.infoButton = infoButton;
    this.separator = separator;
    this.timeSceneButton = timeSceneButton;
    this.timersSceneButton = timersSceneButton;
    this.userTriggerButton = userTriggerButton;
    this.virtualSwitchesSceneButton = virtualSwitchesSceneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching waits for addView so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_condition_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Buttons and text views are checked interleaved, in alphabetical order of their ids; this
      // order decides which id a failure reports.
      id = R.id.anotherSceneButton;
      SceneElementTypeButton anotherSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherSceneButton == null) {
        break missingId;
      }

      id = R.id.createConditionTextView;
      MaterialTextView createConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createConditionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.deviceButton;
      SceneElementTypeButton deviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceButton == null) {
        break missingId;
      }

      id = R.id.geofenceButton;
      SceneElementTypeButton geofenceButton = ViewBindings.findChildViewById(rootView, id);
      if (geofenceButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timeSceneButton;
      SceneElementTypeButton timeSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (timeSceneButton == null) {
        break missingId;
      }

      id = R.id.timersSceneButton;
      SceneElementTypeButton timersSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (timersSceneButton == null) {
        break missingId;
      }

      id = R.id.userTriggerButton;
      SceneElementTypeButton userTriggerButton = ViewBindings.findChildViewById(rootView, id);
      if (userTriggerButton == null) {
        break missingId;
      }

      id = R.id.virtualSwitchesSceneButton;
      // This is the last lookup; reaching the return below means all eleven views were found.
      SceneElementTypeButton virtualSwitchesSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualSwitchesSceneButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the root is not a
      // ConstraintLayout.
      return new FragmentConditionTypeBinding((ConstraintLayout) rootView, anotherSceneButton,
          createConditionTextView, descriptionTextView, deviceButton, geofenceButton, infoButton,
          separator, timeSceneButton, timersSceneButton, userTriggerButton,
          virtualSwitchesSceneButton);
    }
    // If geofenceButton is absent, the first four lookups pass and id is R.id.geofenceButton, so
    // the message ends with its package:id/geofenceButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
