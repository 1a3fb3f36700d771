/*
 * Binds the fragment_add_zwave_device_layout layout: a FrameLayout root and five views found
 * beneath it, namely two layouts, a ProgressBar, its text and a Guideline. inflate creates the
 * tree and delegates to bind. bind resolves the five child ids in order and either builds the
 * binding or throws with the first missing id's resource name. Instances hold no state beyond
 * these view references.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentAddZwaveDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout processLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * A Guideline is a ConstraintLayout helper view; it is bound like any other view and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline progressGuideline;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final LinearLayout waitingLayout;

  private FragmentAddZwaveDeviceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout processLayout, @NonNull ProgressBar progress,
      @NonNull Guideline progressGuideline, @NonNull MaterialTextView progressText,
      @NonNull LinearLayout waitingLayout) {
    this.rootView = rootView;
    this.processLayout = processLayout;
    this.progress = progress;
    this.progressGuideline = progressGuideline;
    this.progressText = progressText;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddZwaveDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddZwaveDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_zwave_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddZwaveDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.process_layout;
      ConstraintLayout processLayout = ViewBindings.findChildViewById(rootView, id);
      if (processLayout == null) {
        break missingId;
      }

      // R.id.progress is also used by other bindings in this package; the search is limited to
      // views under rootView, so it finds this layout's ProgressBar.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_guideline;
      Guideline progressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressGuideline == null) {
        break missingId;
      }

      id = R.id.progress_text;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.waiting_layout;
      LinearLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, matching getRoot's return type.
      return new FragmentAddZwaveDeviceLayoutBinding((FrameLayout) rootView, processLayout,
          progress, progressGuideline, progressText, waitingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so this surfaces as a runtime failure; if only
    // waiting_layout is absent, the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
