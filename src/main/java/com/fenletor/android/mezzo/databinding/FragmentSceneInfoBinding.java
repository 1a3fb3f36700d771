/*
 * Wraps the fragment_scene_info layout, whose root is a ScrollView, and exposes only that root; no
 * child views are looked up.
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

public final class FragmentSceneInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentSceneInfoBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scene_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null rootView throws
    // NullPointerException with message rootView, and a root that is not a ScrollView fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSceneInfoBinding((ScrollView) rootView);
  }
}
