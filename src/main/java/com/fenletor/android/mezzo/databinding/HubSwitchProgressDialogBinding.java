/*
 * Wraps a dialog layout whose LinearLayout root has no children referenced by id, so the binding
 * holds only the root. inflate parses the layout and hands the result to bind, which checks for
 * null and then casts.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class HubSwitchProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HubSwitchProgressDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubSwitchProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation. When attachToParent is true the parent must be
   * non-null, because the root is added to it afterwards.
   */
  @NonNull
  public static HubSwitchProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hub_switch_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubSwitchProgressDialogBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a null root would be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HubSwitchProgressDialogBinding((LinearLayout) rootView);
  }
}
