/*
 * Binds R.layout.fragment_retriggering_timer_review: a ConstraintLayout root with a
 * MaterialTextView, a plain separator View, a MaterialButton and three HeaderTextButton children.
 * inflate builds the tree and calls bind. bind resolves the six children by id in a fixed order
 * and builds the binding once every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the root so the caller can place it in a container.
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
import com.fenletor.android.mezzo.scenes.ui.HeaderTextButton;

public final class FragmentRetriggeringTimerReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Three fields share the HeaderTextButton type, and each is matched only by its own id. Swapping
   * two of those ids in the layout would swap which field holds which button, with no error.
   */
  @NonNull
  public final HeaderTextButton retriggeringDeviceButton;

  @NonNull
  public final View separator;

  @NonNull
  public final HeaderTextButton stateButton;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final HeaderTextButton triggeringDeviceButton;

  /**
   * Private, so bind is the only source of instances.
   */
  private FragmentRetriggeringTimerReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton,
      @NonNull HeaderTextButton retriggeringDeviceButton, @NonNull View separator,
      @NonNull HeaderTextButton stateButton, @NonNull MaterialTextView titleTextView,
      @NonNull HeaderTextButton triggeringDeviceButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.retriggeringDeviceButton = retriggeringDeviceButton;
    this.separator = separator;
    this.stateButton = stateButton;
    this.titleTextView = titleTextView;
    this.triggeringDeviceButton = triggeringDeviceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so adding getRoot() to a container is left to the
   * caller.
   */
  @NonNull
  public static FragmentRetriggeringTimerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetriggeringTimerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_retriggering_timer_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetriggeringTimerReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.retriggeringDeviceButton;
      HeaderTextButton retriggeringDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (retriggeringDeviceButton == null) {
        break missingId;
      }

      // R.id.separator and R.id.titleTextView are also looked up by
      // FragmentRetriggeringDevicesBinding. The search is limited to this rootView, so the same id
      // in another tree does not interfere.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stateButton;
      HeaderTextButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.triggeringDeviceButton;
      HeaderTextButton triggeringDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (triggeringDeviceButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new FragmentRetriggeringTimerReviewBinding((ConstraintLayout) rootView, nextButton,
          retriggeringDeviceButton, separator, stateButton, titleTextView, triggeringDeviceButton);
    }
    // Reached only via a break. id names the absent view, such as
    // "com.fenletor.android.mezzo:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
