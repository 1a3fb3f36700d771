/*
 * Binds the password layout, a LinearLayout with a save button and two TextInputEditText fields,
 * to typed fields. inflate creates the tree, and bind resolves button_save, new_password and
 * password in that order. It returns a binding only when all three exist and otherwise throws with
 * the first id it could not find.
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
import com.fenletor.android.mezzo.R;

public final class FragmentMezzoPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText password;

  private FragmentMezzoPasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText newPassword,
      @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.newPassword = newPassword;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMezzoPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMezzoPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root comes back for bind; a true
    // attachToParent then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_mezzo_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMezzoPasswordLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With the order button_save, new_password, password, a layout lacking both password fields
    // reports only new_password.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentMezzoPasswordLayoutBinding((LinearLayout) rootView, buttonSave,
          newPassword, password);
    }
    // If password alone is missing, id is still R.id.password here, so the message ends with
    // id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
