/*
 * Wraps the dialog_manual_notification_input_layout form, exposing twelve views under a
 * ConstraintLayout root. They are two autocomplete fields and two text inputs, each with its
 * TextInputLayout wrapper, plus two check boxes, a send button and a title. Each inflate overload
 * builds the views and passes the root to bind, which looks up all twelve ids in alphabetical
 * order and returns a binding only when every one is found. The first missing id ends the search
 * and is named in the thrown NullPointerException, so later views are not checked.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class DialogManualNotificationInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper around codeText. The TextInputLayout carries the hint and error display, while the
   * typed value is read from codeText itself.
   */
  @NonNull
  public final TextInputLayout codeLayout;

  /**
   * A MaterialAutoCompleteTextView, like deviceText, so both accept typed text or a pick from a
   * suggestion adapter set on them.
   */
  @NonNull
  public final MaterialAutoCompleteTextView codeText;

  @NonNull
  public final TextInputLayout deviceLayout;

  @NonNull
  public final MaterialAutoCompleteTextView deviceText;

  @NonNull
  public final MaterialCheckBox isSilent;

  @NonNull
  public final MaterialCheckBox isZwaveEvent;

  /**
   * The edit field inside messageLayout; this pair is bound as two separate fields, like the
   * packet pair below.
   */
  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText packetEditText;

  @NonNull
  public final TextInputLayout packetLayout;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order matches the lookup order in bind, which is alphabetical by id.
   */
  private DialogManualNotificationInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout codeLayout, @NonNull MaterialAutoCompleteTextView codeText,
      @NonNull TextInputLayout deviceLayout, @NonNull MaterialAutoCompleteTextView deviceText,
      @NonNull MaterialCheckBox isSilent, @NonNull MaterialCheckBox isZwaveEvent,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageLayout,
      @NonNull TextInputEditText packetEditText, @NonNull TextInputLayout packetLayout,
      @NonNull MaterialButton sendButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.deviceLayout = deviceLayout;
    this.deviceText = deviceText;
    this.isSilent = isSilent;
    this.isZwaveEvent = isZwaveEvent;
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.packetEditText = packetEditText;
    this.packetLayout = packetLayout;
    this.sendButton = sendButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualNotificationInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualNotificationInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the form's own root. A request to attach is carried out with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_manual_notification_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualNotificationInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Twelve lookups follow in a fixed order. A form missing both is_silent and send_button
      // reports is_silent, because it is checked first.
      id = R.id.code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      MaterialAutoCompleteTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.device_layout;
      TextInputLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_text;
      MaterialAutoCompleteTextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.is_silent;
      MaterialCheckBox isSilent = ViewBindings.findChildViewById(rootView, id);
      if (isSilent == null) {
        break missingId;
      }

      id = R.id.is_zwave_event;
      MaterialCheckBox isZwaveEvent = ViewBindings.findChildViewById(rootView, id);
      if (isZwaveEvent == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.packet_edit_text;
      TextInputEditText packetEditText = ViewBindings.findChildViewById(rootView, id);
      if (packetEditText == null) {
        break missingId;
      }

      id = R.id.packet_layout;
      TextInputLayout packetLayout = ViewBindings.findChildViewById(rootView, id);
      if (packetLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All twelve views were found; the root must be a ConstraintLayout for this cast.
      return new DialogManualNotificationInputLayoutBinding((ConstraintLayout) rootView, codeLayout,
          codeText, deviceLayout, deviceText, isSilent, isZwaveEvent, messageEditText,
          messageLayout, packetEditText, packetLayout, sendButton, titleText);
    }
    // Only reached through a break; the resource name of id makes the message readable instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
