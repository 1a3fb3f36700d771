/*
 * Wraps the connection fragment layout, a ConstraintLayout root with a message text, a Lottie
 * animation view and a title text. inflate creates the view tree and bind resolves the three
 * children, returning a binding only when all are present and otherwise throwing a
 * NullPointerException that names the first absent id.
 */
package com.fenletor.mezzo.wizard.databinding;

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
import com.fenletor.mezzo.wizard.R;

public final class FragmentConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final LottieAnimationView progressLottie;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private; only bind calls it, with three non-null views.
   */
  private FragmentConnectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messageText, @NonNull LottieAnimationView progressLottie,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressLottie = progressLottie;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing supplies layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the ConstraintLayout root; a given parent only
    // informs its layout parameters.
    View root = inflater.inflate(R.layout.fragment_connection_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_lottie;
      // The LottieAnimationView is checked like the text views; a view with this id of another
      // class raises ClassCastException here.
      LottieAnimationView progressLottie = ViewBindings.findChildViewById(rootView, id);
      if (progressLottie == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentConnectionLayoutBinding((ConstraintLayout) rootView, messageText,
          progressLottie, titleText);
    }
    // id holds whichever of the three lookups failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
