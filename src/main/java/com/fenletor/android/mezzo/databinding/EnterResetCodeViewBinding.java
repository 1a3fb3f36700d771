/*
 * Holds typed references to the views of the enter_reset_code_view layout: the code input wrapper,
 * its edit field, a description text and a resend button. Callers either inflate the layout
 * through an inflate overload, which calls bind on the new view, or call bind on a view already
 * inflated from that layout. bind looks up the four views in field order and constructs the holder
 * only after all four are found. A missing view ends the lookups at once with a
 * NullPointerException naming it.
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

public final class EnterResetCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText codeTextField;

  @NonNull
  public final MaterialTextView enterEmailDescText;

  @NonNull
  public final MaterialButton resendCodeBtn;

  private EnterResetCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText codeTextField,
      @NonNull MaterialTextView enterEmailDescText, @NonNull MaterialButton resendCodeBtn) {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
    this.codeTextField = codeTextField;
    this.enterEmailDescText = enterEmailDescText;
    this.resendCodeBtn = resendCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterResetCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterResetCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is told not to attach, so the
    // returned root is the layout's own LinearLayout and not the parent. addView then attaches it
    // only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_reset_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterResetCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching and breaks out on null, so the exception names the
    // first missing view. For example, if code_input_layout and code_text_field are found but
    // enter_email_desc_text is not, resend_code_btn is never looked up and the message names
    // enter_email_desc_text.
    missingId: {
      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      // The edit field is looked up on its own under the root and is not reached through the input
      // layout.
      id = R.id.code_text_field;
      TextInputEditText codeTextField = ViewBindings.findChildViewById(rootView, id);
      if (codeTextField == null) {
        break missingId;
      }

      id = R.id.enter_email_desc_text;
      MaterialTextView enterEmailDescText = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailDescText == null) {
        break missingId;
      }

      id = R.id.resend_code_btn;
      MaterialButton resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new EnterResetCodeViewBinding((LinearLayout) rootView, codeInputLayout, codeTextField,
          enterEmailDescText, resendCodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
