/*
 * Wraps the admin congratulations fragment layout, a LinearLayoutCompat root with a next button, a
 * pin-code tip text and a welcome text. Both inflate overloads build the tree and pass it to bind,
 * which resolves the three ids in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentAdminCongratulationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView pinCodeTipText;

  @NonNull
  public final MaterialTextView welcomeText;

  /**
   * Private; bind constructs it only after all three views are found.
   */
  private FragmentAdminCongratulationsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton nextButton, @NonNull MaterialTextView pinCodeTipText,
      @NonNull MaterialTextView welcomeText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pinCodeTipText = pinCodeTipText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminCongratulationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes go unused without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminCongratulationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayoutCompat as the result; attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_admin_congratulations_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminCongratulationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this block skips the constructor and falls through to the error
    // path, with id naming the failed lookup.
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pin_code_tip_text;
      MaterialTextView pinCodeTipText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTipText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      MaterialTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentAdminCongratulationsLayoutBinding((LinearLayoutCompat) rootView,
          nextButton, pinCodeTipText, welcomeText);
    }
    // Example: if pin_code_tip_text is missing, next_button has already been found, id holds
    // R.id.pin_code_tip_text, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
