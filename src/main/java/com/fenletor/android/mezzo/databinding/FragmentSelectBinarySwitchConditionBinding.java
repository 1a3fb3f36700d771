/*
 * Binds the fragment_select_binary_switch_condition layout to a LinearLayout root plus seven
 * non-null children: five SceneOptionButtons and two MaterialTextViews. inflate creates the tree
 * and passes it to bind. bind looks the children up by id in constructor-argument order and only
 * calls the private constructor once all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a binding either has every field set or is
 * never created.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentSelectBinarySwitchConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SceneOptionButton binarySwitchAnyChangesButton;

  @NonNull
  public final SceneOptionButton binarySwitchIsOffButton;

  @NonNull
  public final SceneOptionButton binarySwitchIsOnButton;

  @NonNull
  public final SceneOptionButton binarySwitchWhenOffButton;

  @NonNull
  public final SceneOptionButton binarySwitchWhenOnButton;

  @NonNull
  public final MaterialTextView switchTitleText;

  @NonNull
  public final MaterialTextView whenTitleText;

  /**
   * The five button parameters share one type, so swapping two of them at the call in bind still
   * compiles but wires the wrong views to the fields. Keep the argument order in step with the
   * parameter order.
   */
  private FragmentSelectBinarySwitchConditionBinding(@NonNull LinearLayout rootView,
      @NonNull SceneOptionButton binarySwitchAnyChangesButton,
      @NonNull SceneOptionButton binarySwitchIsOffButton,
      @NonNull SceneOptionButton binarySwitchIsOnButton,
      @NonNull SceneOptionButton binarySwitchWhenOffButton,
      @NonNull SceneOptionButton binarySwitchWhenOnButton,
      @NonNull MaterialTextView switchTitleText, @NonNull MaterialTextView whenTitleText) {
    this.rootView = rootView;
    this.binarySwitchAnyChangesButton = binarySwitchAnyChangesButton;
    this.binarySwitchIsOffButton = binarySwitchIsOffButton;
    this.binarySwitchIsOnButton = binarySwitchIsOnButton;
    this.binarySwitchWhenOffButton = binarySwitchWhenOffButton;
    this.binarySwitchWhenOnButton = binarySwitchWhenOnButton;
    this.switchTitleText = switchTitleText;
    this.whenTitleText = whenTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBinarySwitchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not applied and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBinarySwitchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind always gets the layout's own
    // root. parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_select_binary_switch_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBinarySwitchConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set. If the first four buttons exist but
    // binarySwitchWhenOnButton does not, id is R.id.binarySwitchWhenOnButton when the block exits,
    // and the error names that id. A later missing view is not reported while an earlier one is
    // absent.
    missingId: {
      id = R.id.binarySwitchAnyChangesButton;
      // The view's type is inferred from the assignment. A view with this id that is not a
      // SceneOptionButton throws ClassCastException instead of reaching the null check.
      SceneOptionButton binarySwitchAnyChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchAnyChangesButton == null) {
        break missingId;
      }

      id = R.id.binarySwitchIsOffButton;
      SceneOptionButton binarySwitchIsOffButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchIsOffButton == null) {
        break missingId;
      }

      id = R.id.binarySwitchIsOnButton;
      SceneOptionButton binarySwitchIsOnButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchIsOnButton == null) {
        break missingId;
      }

      id = R.id.binarySwitchWhenOffButton;
      SceneOptionButton binarySwitchWhenOffButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchWhenOffButton == null) {
        break missingId;
      }

      id = R.id.binarySwitchWhenOnButton;
      SceneOptionButton binarySwitchWhenOnButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchWhenOnButton == null) {
        break missingId;
      }

      // The two text views use snake_case ids while the button ids are camelCase. The R.id name
      // must match the layout XML exactly, whatever the field is called.
      id = R.id.switch_title_text;
      MaterialTextView switchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (switchTitleText == null) {
        break missingId;
      }

      id = R.id.when_title_text;
      MaterialTextView whenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (whenTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSelectBinarySwitchConditionBinding((LinearLayout) rootView,
          binarySwitchAnyChangesButton, binarySwitchIsOffButton, binarySwitchIsOnButton,
          binarySwitchWhenOffButton, binarySwitchWhenOnButton, switchTitleText, whenTitleText);
    }
    // getResourceName turns the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
