/*
 * Binds the hub activation waiting layout, which has a ConstraintLayout root, to four Guidelines,
 * a progress bar, a Lottie animation view and three text views. Callers reach bind either through
 * an inflate overload or directly with an already inflated root. The inflate overloads inflate the
 * layout unattached and add the root to parent only on request. bind resolves all nine ids in a
 * fixed order and builds an instance only when each is found; the first missing one ends the
 * lookups with an exception.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentHubActivationWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are required just like the visible views, so removing any of their
   * ids from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * progressView is a LottieAnimationView, separate from progressBar, which is a
   * MaterialProgressBar; both are required.
   */
  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  /**
   * The constructor is private; bind is its only caller and passes views that were already checked
   * for null.
   */
  private FragmentHubActivationWaitingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterHorizontal, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull MaterialProgressBar progressBar, @NonNull LottieAnimationView progressView,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView textView3) {
    this.rootView = rootView;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentHubActivationWaitingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, so addView below is the single place the root
   * joins parent. Passing attachToParent as true with a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static FragmentHubActivationWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hub_activation_waiting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubActivationWaitingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline_center_horizontal;
      Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Example: with textView missing, the four guidelines, progress_bar and progress_view
      // resolve, and this seventh lookup breaks out. textView2 and textView3 are then never
      // searched.
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine views were found; any other root type
      // throws ClassCastException here.
      return new FragmentHubActivationWaitingLayoutBinding((ConstraintLayout) rootView,
          guidelineCenterHorizontal, guidelineLeft, guidelineRight, guidelineTop, progressBar,
          progressView, textView, textView2, textView3);
    }
    // id names the first view not found, e.g. "com.fenletor.android.mezzo:id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
