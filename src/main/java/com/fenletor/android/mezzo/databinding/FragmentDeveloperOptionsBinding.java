/*
 * Binds the fragment_developer_options layout, whose root is a RelativeLayout, to fifteen public
 * view fields made of property items, check boxes, image buttons and text views. inflate builds
 * the tree and passes it to bind. bind looks up each child by id in alphabetical field order and
 * stops at the first one missing. Only when all fifteen are found does it call the private
 * constructor, so every instance holds non-null views and getRoot returns the bound
 * RelativeLayout.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SwitchPropertyItem;

public final class FragmentDeveloperOptionsBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchPropertyItem autoToggle;

  /**
   * Each check box and its info button are separate views with separate ids, and bind requires
   * both of them.
   */
  @NonNull
  public final MaterialCheckBox blockDirectConnectCheckBox;

  @NonNull
  public final AppCompatImageButton blockDirectConnectionInfoButton;

  @NonNull
  public final MaterialCheckBox blockHlkBroadcastCheckBox;

  @NonNull
  public final AppCompatImageButton blockHlkBroadcastInfoButton;

  @NonNull
  public final SimplePropertyItem editIpItem;

  @NonNull
  public final SimplePropertyItem editPortItem;

  @NonNull
  public final SimplePropertyItem editUrlItem;

  /**
   * The field name mirrors the id force_enable_firmware_buttom_check_box exactly as it is spelled,
   * so renaming one without the other breaks the lookup.
   */
  @NonNull
  public final MaterialCheckBox forceEnableFirmwareButtomCheckBox;

  @NonNull
  public final MaterialCheckBox nCentralGen2ModeCheckBox;

  @NonNull
  public final MaterialCheckBox nCentralModeCheckBox;

  /**
   * Typed as SimplePropertyItem, so callers use it through that item class and not through a
   * button class.
   */
  @NonNull
  public final SimplePropertyItem openInputPushButton;

  @NonNull
  public final SimplePropertyItem openUrlItem;

  @NonNull
  public final MaterialTextView realServerUrl;

  /**
   * Typed as MaterialTextView, so only TextView and View members are available on it without a
   * cast.
   */
  @NonNull
  public final MaterialTextView saveButton;

  /**
   * Private, so only bind creates instances. The parameter order is alphabetical by field name and
   * must match the argument order in bind's final call.
   */
  private FragmentDeveloperOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchPropertyItem autoToggle,
      @NonNull MaterialCheckBox blockDirectConnectCheckBox,
      @NonNull AppCompatImageButton blockDirectConnectionInfoButton,
      @NonNull MaterialCheckBox blockHlkBroadcastCheckBox,
      @NonNull AppCompatImageButton blockHlkBroadcastInfoButton,
      @NonNull SimplePropertyItem editIpItem, @NonNull SimplePropertyItem editPortItem,
      @NonNull SimplePropertyItem editUrlItem,
      @NonNull MaterialCheckBox forceEnableFirmwareButtomCheckBox,
      @NonNull MaterialCheckBox nCentralGen2ModeCheckBox,
      @NonNull MaterialCheckBox nCentralModeCheckBox,
      @NonNull SimplePropertyItem openInputPushButton, @NonNull SimplePropertyItem openUrlItem,
      @NonNull MaterialTextView realServerUrl, @NonNull MaterialTextView saveButton) {
    this.rootView = rootView;
    this.autoToggle = autoToggle;
    this.blockDirectConnectCheckBox = blockDirectConnectCheckBox;
    this.blockDirectConnectionInfoButton = blockDirectConnectionInfoButton;
    this.blockHlkBroadcastCheckBox = blockHlkBroadcastCheckBox;
    this.blockHlkBroadcastInfoButton = blockHlkBroadcastInfoButton;
    this.editIpItem = editIpItem;
    this.editPortItem = editPortItem;
    this.editUrlItem = editUrlItem;
    this.forceEnableFirmwareButtomCheckBox = forceEnableFirmwareButtomCheckBox;
    this.nCentralGen2ModeCheckBox = nCentralGen2ModeCheckBox;
    this.nCentralModeCheckBox = nCentralModeCheckBox;
    this.openInputPushButton = openInputPushButton;
    this.openUrlItem = openUrlItem;
    this.realServerUrl = realServerUrl;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the root; addView
    // below does that, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The ids here are snake_case and the fields are their camelCase forms, so auto_toggle
      // becomes autoToggle. realServerUrl below is the only id already in camelCase.
      id = R.id.auto_toggle;
      SwitchPropertyItem autoToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoToggle == null) {
        break missingId;
      }

      // Order matters for the error: if both auto_toggle and save_button are missing, the
      // exception names auto_toggle, since it is checked first.
      id = R.id.block_direct_connect_check_box;
      MaterialCheckBox blockDirectConnectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blockDirectConnectCheckBox == null) {
        break missingId;
      }

      id = R.id.block_direct_connection_info_button;
      AppCompatImageButton blockDirectConnectionInfoButton =
          ViewBindings.findChildViewById(rootView, id);
      if (blockDirectConnectionInfoButton == null) {
        break missingId;
      }

      id = R.id.block_hlk_broadcast_check_box;
      MaterialCheckBox blockHlkBroadcastCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blockHlkBroadcastCheckBox == null) {
        break missingId;
      }

      id = R.id.block_hlk_broadcast_info_button;
      AppCompatImageButton blockHlkBroadcastInfoButton =
          ViewBindings.findChildViewById(rootView, id);
      if (blockHlkBroadcastInfoButton == null) {
        break missingId;
      }

      id = R.id.edit_ip_item;
      SimplePropertyItem editIpItem = ViewBindings.findChildViewById(rootView, id);
      if (editIpItem == null) {
        break missingId;
      }

      id = R.id.edit_port_item;
      SimplePropertyItem editPortItem = ViewBindings.findChildViewById(rootView, id);
      if (editPortItem == null) {
        break missingId;
      }

      id = R.id.edit_url_item;
      SimplePropertyItem editUrlItem = ViewBindings.findChildViewById(rootView, id);
      if (editUrlItem == null) {
        break missingId;
      }

      id = R.id.force_enable_firmware_buttom_check_box;
      MaterialCheckBox forceEnableFirmwareButtomCheckBox =
          ViewBindings.findChildViewById(rootView, id);
      if (forceEnableFirmwareButtomCheckBox == null) {
        break missingId;
      }

      id = R.id.n_central_gen2_mode_check_box;
      MaterialCheckBox nCentralGen2ModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nCentralGen2ModeCheckBox == null) {
        break missingId;
      }

      id = R.id.n_central_mode_check_box;
      MaterialCheckBox nCentralModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nCentralModeCheckBox == null) {
        break missingId;
      }

      id = R.id.open_input_push_button;
      SimplePropertyItem openInputPushButton = ViewBindings.findChildViewById(rootView, id);
      if (openInputPushButton == null) {
        break missingId;
      }

      id = R.id.open_url_item;
      SimplePropertyItem openUrlItem = ViewBindings.findChildViewById(rootView, id);
      if (openUrlItem == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so it is matched under that
      // exact name.
      id = R.id.realServerUrl;
      MaterialTextView realServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (realServerUrl == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout. The
      // arguments must stay in the constructor's alphabetical order, because several adjacent
      // parameters share a type and a swap would still compile.
      return new FragmentDeveloperOptionsBinding((RelativeLayout) rootView, autoToggle,
          blockDirectConnectCheckBox, blockDirectConnectionInfoButton, blockHlkBroadcastCheckBox,
          blockHlkBroadcastInfoButton, editIpItem, editPortItem, editUrlItem,
          forceEnableFirmwareButtomCheckBox, nCentralGen2ModeCheckBox, nCentralModeCheckBox,
          openInputPushButton, openUrlItem, realServerUrl, saveButton);
    }
    // Converts the numeric id into a name such as "com.fenletor.android.mezzo:id/save_button", so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
