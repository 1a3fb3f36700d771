/*
 * Inflates the another-scene layout directly into a given parent, then binds that parent as the
 * root. It looks up the single HeaderTextButton with id conditionButton inside the parent and
 * throws if that button is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.HeaderTextButton;

public final class AnotherSceneDelegateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderTextButton conditionButton;

  private AnotherSceneDelegateBinding(@NonNull View rootView,
      @NonNull HeaderTextButton conditionButton) {
    this.rootView = rootView;
    this.conditionButton = conditionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnotherSceneDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to the two-argument inflate attaches the views to parent, so bind is
    // called on parent rather than on a separately inflated root.
    inflater.inflate(R.layout.another_scene_delegate, parent);
    return bind(parent);
  }

  @NonNull
  public static AnotherSceneDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conditionButton;
      HeaderTextButton conditionButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionButton == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new AnotherSceneDelegateBinding(rootView, conditionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
