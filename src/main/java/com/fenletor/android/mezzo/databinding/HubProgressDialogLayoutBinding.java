/*
 * Wraps the progress dialog layout, whose ConstraintLayout root holds a Lottie animation and three
 * text views, and exposes each child as a final field. Callers either use one of the inflate
 * overloads, which always end in bind, or pass an already inflated root straight to bind. bind
 * looks up all four children by id and builds the object only when every one is present, so a
 * returned instance never holds a null view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class HubProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final MaterialTextView timerText;

  @NonNull
  public final MaterialTextView titleText;

  private HubProgressDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messageText, @NonNull LottieAnimationView progressView,
      @NonNull MaterialTextView timerText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressView = progressView;
    this.timerText = timerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent only
   * supplies layout params for the root, and the view is then added by hand. When attachToParent
   * is true the parent must be non-null.
   */
  @NonNull
  public static HubProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hub_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timer_text;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to ConstraintLayout here,
      // so a root of another type fails with ClassCastException even when every child is found.
      return new HubProgressDialogLayoutBinding((ConstraintLayout) rootView, messageText,
          progressView, timerText, titleText);
    }
    // Example: if message_text is found but progress_view is not, id still holds
    // R.id.progress_view when the block is left, and the exception text ends with that id's full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
