/*
 * Binds the fragment_security_choice layout, a LinearLayout root with two SceneOptionButton
 * children, to typed fields. inflate builds the tree and calls bind, which finds both buttons by
 * id before the private constructor runs. If either button is absent, bind throws a
 * NullPointerException naming that id.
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
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentSecurityChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SceneOptionButton twrButton;

  @NonNull
  public final SceneOptionButton zWaveButton;

  private FragmentSecurityChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull SceneOptionButton twrButton, @NonNull SceneOptionButton zWaveButton) {
    this.rootView = rootView;
    this.twrButton = twrButton;
    this.zWaveButton = zWaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_security_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.twrButton;
      // The result type is inferred from the assignment. A view with this id that is not a
      // SceneOptionButton fails with ClassCastException here.
      SceneOptionButton twrButton = ViewBindings.findChildViewById(rootView, id);
      if (twrButton == null) {
        break missingId;
      }

      id = R.id.zWaveButton;
      SceneOptionButton zWaveButton = ViewBindings.findChildViewById(rootView, id);
      if (zWaveButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new FragmentSecurityChoiceBinding((LinearLayout) rootView, twrButton, zWaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
