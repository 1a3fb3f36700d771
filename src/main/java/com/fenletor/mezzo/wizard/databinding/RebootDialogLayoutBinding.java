/*
 * Wraps the reboot_dialog_layout view tree, holding a Lottie animation view and two text views.
 * inflate inflates the layout detached, optionally adds it to the given parent, and delegates to
 * bind. bind resolves the three children in a fixed order and builds the immutable binding only if
 * all of them are found. The first one missing ends the lookup with a NullPointerException
 * carrying its resource name.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class RebootDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView progressLottie;

  @NonNull
  public final MaterialTextView rebootDialogMessageText;

  @NonNull
  public final MaterialTextView rebootDialogTimerText;

  private RebootDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView progressLottie,
      @NonNull MaterialTextView rebootDialogMessageText,
      @NonNull MaterialTextView rebootDialogTimerText) {
    this.rootView = rootView;
    this.progressLottie = progressLottie;
    this.rebootDialogMessageText = rebootDialogMessageText;
    this.rebootDialogTimerText = rebootDialogTimerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RebootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation rather than by the
    // inflater. With a null parent it must be false, or addView is called on null.
    View root = inflater.inflate(R.layout.reboot_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebootDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order: animation, message, then timer. Each reassigns id before
    // searching, so the break leaves id naming the first absent view. For example, if only the
    // timer text is missing, the message reads that timer id's resource name.
    missingId: {
      id = R.id.progress_lottie;
      LottieAnimationView progressLottie = ViewBindings.findChildViewById(rootView, id);
      if (progressLottie == null) {
        break missingId;
      }

      id = R.id.reboot_dialog_message_text;
      MaterialTextView rebootDialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (rebootDialogMessageText == null) {
        break missingId;
      }

      id = R.id.reboot_dialog_timer_text;
      MaterialTextView rebootDialogTimerText = ViewBindings.findChildViewById(rootView, id);
      if (rebootDialogTimerText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The cast assumes the layout
      // root is a LinearLayoutCompat, and throws ClassCastException otherwise.
      return new RebootDialogLayoutBinding((LinearLayoutCompat) rootView, progressLottie,
          rebootDialogMessageText, rebootDialogTimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
