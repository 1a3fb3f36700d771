/*
 * inflate builds the UV explanation layout and passes its root to bind. bind only wraps the root
 * in the binding, and getRoot returns that same ScrollView.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

/**
 * The layout has no child views with ids, so only the root is held.
 */
public final class FragmentUltravioletExplanationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentUltravioletExplanationBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUltravioletExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUltravioletExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so that root is the layout itself and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_ultraviolet_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUltravioletExplanationBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be accepted. Here it
    // fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new FragmentUltravioletExplanationBinding((ScrollView) rootView);
  }
}
