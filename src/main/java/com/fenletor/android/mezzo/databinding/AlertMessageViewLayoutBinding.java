/*
 * Binds the alert message layout: a LinearLayout root holding a text view and an image. bind looks
 * up the two children by id and reports the first missing one by its resource name. The root
 * itself is exposed twice, once through getRoot and once as mainLayout.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class AlertMessageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView alertMessage;

  @NonNull
  public final ImageView imgAlert;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private AlertMessageViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView alertMessage, @NonNull ImageView imgAlert,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.imgAlert = imgAlert;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_message_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.alert_message;
      MaterialTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is cast directly, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new AlertMessageViewLayoutBinding((LinearLayout) rootView, alertMessage, imgAlert,
          mainLayout);
    }
    // Reached only through a break. For example, if img_alert is absent, id holds R.id.img_alert
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
