/*
 * Binds fragment_edit_wireless_device_layout: a LinearLayout root with ten children, made up of
 * four RightImagePropertyItem, four SimplePropertyItem, one MaterialTextView and one
 * MaterialButton. inflate builds the tree and hands its root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves the children one after another by snake_case resource ID.
 * It returns a binding with all fields set or throws a NullPointerException naming the first
 * absent ID.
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
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.RightImagePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentEditWirelessDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * deleteDeviceButton, groupButton, iconButton and roomButton share the RightImagePropertyItem
   * type and differ only by ID.
   */
  @NonNull
  public final RightImagePropertyItem deleteDeviceButton;

  @NonNull
  public final RightImagePropertyItem groupButton;

  @NonNull
  public final RightImagePropertyItem iconButton;

  @NonNull
  public final SimplePropertyItem modeButton;

  /**
   * Despite its name, this field is typed SimplePropertyItem, the same type as modeButton,
   * sirenOptionsButton and typeButton.
   */
  @NonNull
  public final SimplePropertyItem nameEditText;

  @NonNull
  public final MaterialTextView otherView;

  @NonNull
  public final RightImagePropertyItem roomButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final SimplePropertyItem sirenOptionsButton;

  @NonNull
  public final SimplePropertyItem typeButton;

  /**
   * Private, with bind as the only caller, so no argument reaches it unchecked.
   */
  private FragmentEditWirelessDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RightImagePropertyItem deleteDeviceButton,
      @NonNull RightImagePropertyItem groupButton, @NonNull RightImagePropertyItem iconButton,
      @NonNull SimplePropertyItem modeButton, @NonNull SimplePropertyItem nameEditText,
      @NonNull MaterialTextView otherView, @NonNull RightImagePropertyItem roomButton,
      @NonNull MaterialButton saveButton, @NonNull SimplePropertyItem sirenOptionsButton,
      @NonNull SimplePropertyItem typeButton) {
    this.rootView = rootView;
    this.deleteDeviceButton = deleteDeviceButton;
    this.groupButton = groupButton;
    this.iconButton = iconButton;
    this.modeButton = modeButton;
    this.nameEditText = nameEditText;
    this.otherView = otherView;
    this.roomButton = roomButton;
    this.saveButton = saveButton;
    this.sirenOptionsButton = sirenOptionsButton;
    this.typeButton = typeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWirelessDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWirelessDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the return value is the LinearLayout root itself.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_wireless_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWirelessDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase. The error message reports
      // the resource entry, for example type_button, not the field name.
      id = R.id.delete_device_button;
      RightImagePropertyItem deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceButton == null) {
        break missingId;
      }

      id = R.id.group_button;
      RightImagePropertyItem groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      RightImagePropertyItem iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.mode_button;
      SimplePropertyItem modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      SimplePropertyItem nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.other_view;
      // otherView is the only MaterialTextView here. A view of a different class under
      // R.id.other_view would fail the assignment with a ClassCastException rather than a null.
      MaterialTextView otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.room_button;
      RightImagePropertyItem roomButton = ViewBindings.findChildViewById(rootView, id);
      if (roomButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Lookups stop at the first null. If every ID through save_button is found but
      // siren_options_button is absent, id is R.id.siren_options_button at the break, and
      // type_button is never checked.
      id = R.id.siren_options_button;
      SimplePropertyItem sirenOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sirenOptionsButton == null) {
        break missingId;
      }

      id = R.id.type_button;
      SimplePropertyItem typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      // All ten children are present at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentEditWirelessDeviceLayoutBinding((LinearLayout) rootView,
          deleteDeviceButton, groupButton, iconButton, modeButton, nameEditText, otherView,
          roomButton, saveButton, sirenOptionsButton, typeButton);
    }
    // Only a break reaches this line. getResourceName turns the ID left in id into its full
    // resource name, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
