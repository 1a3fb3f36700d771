/*
 * Holds typed references to a form layout rooted at a ConstraintLayout: two RecyclerViews with
 * their headings and add-more buttons, a name input, a submit button with a MaterialProgressBar, a
 * CoordinatorLayout, a separator and a title. The inflate overloads produce the layout and call
 * bind, which looks up all thirteen views by id in a fixed order. Either every lookup succeeds and
 * the private constructor stores the views in final fields, or the first miss ends the lookups and
 * a NullPointerException names that id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentSceneReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final MaterialTextView actionsTextView;

  @NonNull
  public final MaterialButton addMoreActionsButton;

  @NonNull
  public final MaterialButton addMoreConditionsButton;

  /**
   * Comes from the me.zhanghai materialprogressbar library rather than the platform or Material
   * Components, so that dependency must stay on the classpath for this class to load.
   */
  @NonNull
  public final MaterialProgressBar buttonProgress;

  @NonNull
  public final RecyclerView conditionsRecyclerView;

  @NonNull
  public final MaterialTextView conditionsTextView;

  /**
   * A CoordinatorLayout nested under the ConstraintLayout root. It is a child found by id, not the
   * view getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText nameSceneEditText;

  @NonNull
  public final TextInputLayout nameSceneInputLayout;

  /**
   * Typed as plain View, so any view class under the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * The only constructor is private and is called only from bind after all lookups succeed, so no
   * field can be null.
   */
  private FragmentSceneReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull MaterialTextView actionsTextView,
      @NonNull MaterialButton addMoreActionsButton,
      @NonNull MaterialButton addMoreConditionsButton,
      @NonNull MaterialProgressBar buttonProgress,
      @NonNull RecyclerView conditionsRecyclerView,
      @NonNull MaterialTextView conditionsTextView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText nameSceneEditText,
      @NonNull TextInputLayout nameSceneInputLayout, @NonNull View separator,
      @NonNull MaterialButton submitButton, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.actionsTextView = actionsTextView;
    this.addMoreActionsButton = addMoreActionsButton;
    this.addMoreConditionsButton = addMoreConditionsButton;
    this.buttonProgress = buttonProgress;
    this.conditionsRecyclerView = conditionsRecyclerView;
    this.conditionsTextView = conditionsTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.nameSceneEditText = nameSceneEditText;
    this.nameSceneInputLayout = nameSceneInputLayout;
    this.separator = separator;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater; addView below attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_scene_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so on a break it names the first absent view in this
    // order. For example, a layout lacking both coordinatorLayout and submitButton reports
    // coordinatorLayout.
    missingId: {
      id = R.id.actionsRecyclerView;
      RecyclerView actionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.actionsTextView;
      MaterialTextView actionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionsTextView == null) {
        break missingId;
      }

      id = R.id.addMoreActionsButton;
      MaterialButton addMoreActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreActionsButton == null) {
        break missingId;
      }

      id = R.id.addMoreConditionsButton;
      MaterialButton addMoreConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreConditionsButton == null) {
        break missingId;
      }

      id = R.id.buttonProgress;
      MaterialProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.conditionsRecyclerView;
      RecyclerView conditionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.conditionsTextView;
      MaterialTextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nameSceneEditText;
      TextInputEditText nameSceneEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameSceneEditText == null) {
        break missingId;
      }

      id = R.id.nameSceneInputLayout;
      TextInputLayout nameSceneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameSceneInputLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // findChildViewById searches below the root, so the separator may sit at any depth under it,
      // but the root itself never matches.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root class throws ClassCastException here.
      return new FragmentSceneReviewBinding((ConstraintLayout) rootView, actionsRecyclerView,
          actionsTextView, addMoreActionsButton, addMoreConditionsButton, buttonProgress,
          conditionsRecyclerView, conditionsTextView, coordinatorLayout, nameSceneEditText,
          nameSceneInputLayout, separator, submitButton, titleTextView);
    }
    // Reached only via break. The thrown message is the fixed prefix followed by the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
