/*
 * Builds typed references to the views of the timer-condition layout: three texts, two title
 * buttons and a separator. inflate creates the tree from R.layout.fragment_create_timer_condition
 * and passes it to bind. bind fetches each child by ID and throws on the first one that is
 * missing. Otherwise it builds the binding, whose getRoot returns the ConstraintLayout at the top.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.TitleButton;

public final class FragmentCreateTimerConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ifMyTextView;

  @NonNull
  public final MaterialTextView isTextView;

  @NonNull
  public final View separator;

  /**
   * timerButton and timerStateButton are both TitleButton, so only their IDs in the layout decide
   * which view lands in which field.
   */
  @NonNull
  public final TitleButton timerButton;

  @NonNull
  public final TitleButton timerStateButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private FragmentCreateTimerConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ifMyTextView, @NonNull MaterialTextView isTextView,
      @NonNull View separator, @NonNull TitleButton timerButton,
      @NonNull TitleButton timerStateButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ifMyTextView = ifMyTextView;
    this.isTextView = isTextView;
    this.separator = separator;
    this.timerButton = timerButton;
    this.timerStateButton = timerStateButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTimerConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTimerConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_timer_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTimerConditionBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup at each step, so the throw can name exactly the view that was
    // absent.
    int id;
    // Breaking out of this block skips the return and lands on the throw. The order of the lookups
    // decides which missing view is reported first.
    missingId: {
      id = R.id.ifMyTextView;
      MaterialTextView ifMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifMyTextView == null) {
        break missingId;
      }

      id = R.id.isTextView;
      MaterialTextView isTextView = ViewBindings.findChildViewById(rootView, id);
      if (isTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // The result is typed as plain View, so whatever view class carries the separator ID
      // satisfies this step.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timerButton;
      TitleButton timerButton = ViewBindings.findChildViewById(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.timerStateButton;
      TitleButton timerStateButton = ViewBindings.findChildViewById(rootView, id);
      if (timerStateButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentCreateTimerConditionBinding((ConstraintLayout) rootView, ifMyTextView,
          isTextView, separator, timerButton, timerStateButton, title);
    }
    // Example: if title is missing, the five earlier checks pass, id stays R.id.title, and the
    // message ends with "<package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
