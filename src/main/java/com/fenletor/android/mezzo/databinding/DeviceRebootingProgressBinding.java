/*
 * Wraps the device rebooting progress layout, whose root is a LinearLayout, and exposes its
 * MaterialProgressBar and its title and subtitle text views. Inflation creates the view tree, adds
 * it to a parent if asked, and hands it to bind. bind checks the three children in the order
 * progress, subtitle, title. It throws a NullPointerException naming the first one missing, so it
 * never returns a partly bound object.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DeviceRebootingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private DeviceRebootingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar progress, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRebootingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters, and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRebootingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the view is added exactly once below, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_rebooting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRebootingProgressBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so that the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires rootView to be the layout's LinearLayout root, since any other view type throws
      // ClassCastException here.
      return new DeviceRebootingProgressBinding((LinearLayout) rootView, progress, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
