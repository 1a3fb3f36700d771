/*
 * Holds typed references for the action type screen. Its ConstraintLayout root holds two text
 * views, an info button, a separator and four SceneElementTypeButton choices for device,
 * notification, timers and virtual switches. Both inflate overloads end in bind, which looks up
 * eight children by id in field order and throws NullPointerException naming the first id it
 * cannot find. Instances are only built through bind, so every public field is non-null.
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

public final class FragmentActionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView createConditionTextView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final SceneElementTypeButton deviceButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final SceneElementTypeButton notificationSceneButton;

  @NonNull
  public final View separator;

  @NonNull
  public final SceneElementTypeButton timersSceneButton;

  @NonNull
  public final SceneElementTypeButton virtualSwitchesSceneButton;

  private FragmentActionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView createConditionTextView,
      @NonNull MaterialTextView descriptionTextView, @NonNull SceneElementTypeButton deviceButton,
      @NonNull MaterialButton infoButton,
      @NonNull SceneElementTypeButton notificationSceneButton, @NonNull View separator,
      @NonNull SceneElementTypeButton timersSceneButton,
      @NonNull SceneElementTypeButton virtualSwitchesSceneButton) {
    this.rootView = rootView;
    this.createConditionTextView = createConditionTextView;
    this.descriptionTextView = descriptionTextView;
    this.deviceButton = deviceButton;
    this.infoButton = infoButton;
    this.notificationSceneButton = notificationSceneButton;
    this.separator = separator;
    this.timersSceneButton = timersSceneButton;
    this.virtualSwitchesSceneButton = virtualSwitchesSceneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attachment happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_action_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionTypeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so on a break it identifies the missing view.
    int id;
    // A break from this block lands on the error path below; completing the block returns the
    // binding.
    missingId: {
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

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.notificationSceneButton;
      SceneElementTypeButton notificationSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSceneButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as plain View, so any view class under this id passes. The other
      // lookups throw ClassCastException if the view found is not of the declared type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timersSceneButton;
      SceneElementTypeButton timersSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (timersSceneButton == null) {
        break missingId;
      }

      id = R.id.virtualSwitchesSceneButton;
      // This is the last lookup in the chain, so it is reported only when all seven earlier ids
      // were found.
      SceneElementTypeButton virtualSwitchesSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualSwitchesSceneButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which must be the layout's top element type.
      return new FragmentActionTypeBinding((ConstraintLayout) rootView, createConditionTextView,
          descriptionTextView, deviceButton, infoButton, notificationSceneButton, separator,
          timersSceneButton, virtualSwitchesSceneButton);
    }
    // getResourceName converts the int id into a readable name. For example, a missing infoButton
    // yields a message ending in id/infoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
