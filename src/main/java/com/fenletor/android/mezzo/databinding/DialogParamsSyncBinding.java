/*
 * Holds typed references to the dialog_params_sync layout: a LinearLayout root holding one
 * required progress bar. inflate builds the view tree and delegates to bind, which returns a
 * complete binding or throws an error naming the missing view.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogParamsSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar syncProgress;

  private DialogParamsSyncBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar syncProgress) {
    this.rootView = rootView;
    this.syncProgress = syncProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamsSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate layout params for the root, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_params_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamsSyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.syncProgress;
      MaterialProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      // A missing progress bar leaves the labeled block and reaches the exception below.
      if (syncProgress == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after the child was already found.
      return new DialogParamsSyncBinding((LinearLayout) rootView, syncProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
