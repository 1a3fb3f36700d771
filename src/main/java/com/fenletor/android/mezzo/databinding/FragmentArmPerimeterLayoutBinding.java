/*
 * Binds the fragment_arm_perimeter_layout layout: a LinearLayout root with a RecyclerView, a
 * separator View and a cancel button of the app's ButtonWalkwayExpandBold type. inflate creates
 * the tree, and bind resolves the three ids. bind returns a binding only if all three are present;
 * otherwise it throws with the first missing id's name.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.ButtonWalkwayExpandBold;

public final class FragmentArmPerimeterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWalkwayExpandBold btnCancel;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View mezzoDialogButtonSeparator;

  private FragmentArmPerimeterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWalkwayExpandBold btnCancel, @NonNull RecyclerView list,
      @NonNull View mezzoDialogButtonSeparator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.list = list;
    this.mezzoDialogButtonSeparator = mezzoDialogButtonSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArmPerimeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArmPerimeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, even when
    // a parent is given.
    View root = inflater.inflate(R.layout.fragment_arm_perimeter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArmPerimeterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_cancel is checked before list and the separator, so its id is the one reported if it is
    // missing alongside them.
    missingId: {
      id = R.id.btn_cancel;
      ButtonWalkwayExpandBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_button_separator;
      View mezzoDialogButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogButtonSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root element, or bind throws
      // ClassCastException.
      return new FragmentArmPerimeterLayoutBinding((LinearLayout) rootView, btnCancel, list,
          mezzoDialogButtonSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
