/*
 * Binds the zwave_info_info_layout views, four text views plus mainLayout under a LinearLayout
 * root, to typed fields. inflate and bind work as in the other bindings: inflate builds the tree
 * and hands its root to bind, and bind checks each required view in order. mainLayout is the
 * exception, because it is not looked up by id. It is the root itself, so rootView and mainLayout
 * hold the same view.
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

public final class ZwaveInfoInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView deviceTypeText;

  /**
   * Same object as rootView; bind sets it from the root instead of finding it as a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialTextView zwaveIdText;

  @NonNull
  public final MaterialTextView zwaveSecureModeText;

  @NonNull
  public final MaterialTextView zwaveTypeText;

  private ZwaveInfoInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView deviceTypeText, @NonNull LinearLayout mainLayout,
      @NonNull MaterialTextView zwaveIdText, @NonNull MaterialTextView zwaveSecureModeText,
      @NonNull MaterialTextView zwaveTypeText) {
    this.rootView = rootView;
    this.deviceTypeText = deviceTypeText;
    this.mainLayout = mainLayout;
    this.zwaveIdText = zwaveIdText;
    this.zwaveSecureModeText = zwaveSecureModeText;
    this.zwaveTypeText = zwaveTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwaveInfoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwaveInfoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects, then adds it
    // to parent by hand when asked.
    View root = inflater.inflate(R.layout.zwave_info_info_layout, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwaveInfoInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each child lookup, so the first null leaves it naming the missing view for
    // the exception below.
    missingId: {
      id = R.id.device_type_text;
      MaterialTextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      // The root itself is taken as mainLayout, with no id lookup and so no missing-id check. A
      // root that is not a LinearLayout fails here with a ClassCastException before the remaining
      // lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.zwave_id_text;
      MaterialTextView zwaveIdText = ViewBindings.findChildViewById(rootView, id);
      if (zwaveIdText == null) {
        break missingId;
      }

      id = R.id.zwave_secure_mode_text;
      MaterialTextView zwaveSecureModeText = ViewBindings.findChildViewById(rootView, id);
      if (zwaveSecureModeText == null) {
        break missingId;
      }

      id = R.id.zwave_type_text;
      MaterialTextView zwaveTypeText = ViewBindings.findChildViewById(rootView, id);
      if (zwaveTypeText == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the binding root and once as mainLayout.
      return new ZwaveInfoInfoLayoutBinding((LinearLayout) rootView, deviceTypeText, mainLayout,
          zwaveIdText, zwaveSecureModeText, zwaveTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
