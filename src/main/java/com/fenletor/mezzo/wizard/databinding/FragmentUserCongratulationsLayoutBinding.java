/*
 * Binds the congratulations layout, whose root is a LinearLayoutCompat, to typed fields for its
 * button, image and two texts. inflate creates the root and passes it to bind. bind finds each
 * child by ID in alphabetical order, and the first one it cannot find ends the call with a
 * NullPointerException naming that ID.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentUserCongratulationsLayoutBinding implements ViewBinding {
  /**
   * Private root, typed as LinearLayoutCompat because bind casts the given root to that class;
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView welcomeText;

  /**
   * Reached only from bind after all four lookups have returned views, so every field is non-null.
   */
  private FragmentUserCongratulationsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton finishButton, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView welcomeText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.image = image;
    this.messageText = messageText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCongratulationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCongratulationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root instead of
    // the parent. Attaching, if requested, is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_congratulations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCongratulationsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id holds the ID currently checked. For example, if image is absent, the second check breaks,
    // message_text and welcome_text are never looked up, and the error names image.
    missingId: {
      id = R.id.finish_button;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      MaterialTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentUserCongratulationsLayoutBinding((LinearLayoutCompat) rootView,
          finishButton, image, messageText, welcomeText);
    }
    // getResourceName gives the readable name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
