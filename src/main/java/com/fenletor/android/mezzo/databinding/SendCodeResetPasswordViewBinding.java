/*
 * Gives typed access to the views of a LinearLayout form: an email edit text, its text input
 * layout, a description text and a send button. Callers either inflate the layout through the two
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves the
 * four children by id before constructing the binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SendCodeResetPasswordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, so both must
   * carry ids in the layout.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTextLayout;

  @NonNull
  public final MaterialTextView enterEmailDescText;

  @NonNull
  public final MaterialButton sendCodeToEmailBtn;

  private SendCodeResetPasswordViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTextLayout,
      @NonNull MaterialTextView enterEmailDescText, @NonNull MaterialButton sendCodeToEmailBtn) {
    this.rootView = rootView;
    this.email = email;
    this.emailTextLayout = emailTextLayout;
    this.enterEmailDescText = enterEmailDescText;
    this.sendCodeToEmailBtn = sendCodeToEmailBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCodeResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCodeResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout's own
    // root, so the cast in bind sees the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.send_code_reset_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCodeResetPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order email, email_text_layout, enter_email_desc_text,
    // send_code_to_email_btn. The first one that returns null leaves id on that view and exits the
    // block, so the views after it are never searched.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text_layout;
      TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.enter_email_desc_text;
      MaterialTextView enterEmailDescText = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailDescText == null) {
        break missingId;
      }

      id = R.id.send_code_to_email_btn;
      MaterialButton sendCodeToEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeToEmailBtn == null) {
        break missingId;
      }

      return new SendCodeResetPasswordViewBinding((LinearLayout) rootView, email, emailTextLayout,
          enterEmailDescText, sendCodeToEmailBtn);
    }
    // Reached only after a break. For example, an absent send button gives a message that ends in
    // the full resource name of send_code_to_email_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
