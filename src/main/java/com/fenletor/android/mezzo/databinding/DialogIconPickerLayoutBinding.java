/*
 * Wraps the dialog_icon_picker_layout hierarchy: a FrameLayout root holding a RecyclerView.
 * Callers inflate through either overload, which routes the new root into bind. bind finds
 * icons_recycler by id and returns the binding, or throws naming that id when it is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class DialogIconPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView iconsRecycler;

  private DialogIconPickerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView iconsRecycler) {
    this.rootView = rootView;
    this.iconsRecycler = iconsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand returns the layout root itself rather than
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_icon_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconPickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icons_recycler;
      RecyclerView iconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new DialogIconPickerLayoutBinding((FrameLayout) rootView, iconsRecycler);
    }
    // Reached only when the lookup above broke out; id still holds icons_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
