/*
 * Binds the layout R.layout.fragment_web_action_choice. inflate creates it, bind looks up both
 * buttons by id, and the private constructor keeps them with the root. Callers reach the buttons
 * through the two public fields.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.google.android.material.button.MaterialButton;

/**
 * The two buttons that choose how a web action notifies the users: by email or by push.
 */
public final class FragmentWebActionChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final MaterialButton pushNotificationButton;

  private FragmentWebActionChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton emailButton,
      @NonNull MaterialButton pushNotificationButton) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.pushNotificationButton = pushNotificationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebActionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebActionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attachment and added by hand, so the returned root is the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_web_action_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebActionChoiceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If a lookup fails, break leaves id holding that button's
    // id, and the message below turns it into a resource name.
    int id;
    missingId: {
      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.pushNotificationButton;
      // The push button is looked up only after the email button is found. When both are missing,
      // the message names emailButton.
      MaterialButton pushNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationButton == null) {
        break missingId;
      }

      return new FragmentWebActionChoiceBinding((LinearLayout) rootView, emailButton, pushNotificationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing button throws here instead of yielding null, so a returned binding always holds
    // both buttons non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
