/*
 * Binds the fragment_add_mezzo_dialog layout: a LinearLayout root holding one required button,
 * addMezzoBtn. inflate builds the tree and hands it to bind, which either returns a binding with
 * both references or throws a NullPointerException naming the absent id.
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
import com.fenletor.android.mezzo.R;

public final class FragmentAddMezzoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addMezzoBtn;

  private FragmentAddMezzoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addMezzoBtn) {
    this.rootView = rootView;
    this.addMezzoBtn = addMezzoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMezzoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMezzoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_add_mezzo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMezzoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addMezzoBtn;
      MaterialButton addMezzoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMezzoBtn == null) {
        break missingId;
      }

      return new FragmentAddMezzoDialogBinding((LinearLayout) rootView, addMezzoBtn);
    }
    // getResourceName turns the int id into a readable package:type/entry name, for example the
    // addMezzoBtn id when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
