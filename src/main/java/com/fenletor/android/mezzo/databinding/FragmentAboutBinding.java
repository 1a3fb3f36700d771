/*
 * Gives typed access to the views of the about screen, whose root is a SwipeRefreshLayout holding
 * a scroll view, a table of text values, several SimplePropertyItem rows, an update button and two
 * table rows. Callers inflate the layout through inflate, which delegates to bind, or call bind on
 * an existing tree. bind takes the root itself as the swipe layout, then resolves twenty views by
 * id in a fixed order and throws on the first missing one. An instance it returns therefore has
 * every field non-null.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout aboutFragmentSwipe;

  @NonNull
  public final MaterialTextView app;

  @NonNull
  public final MaterialTextView bootloaderRev;

  @NonNull
  public final MaterialTextView cellular;

  @NonNull
  public final SimplePropertyItem deviceErrorsItem;

  @NonNull
  public final SimplePropertyItem deviceQrCodeItem;

  @NonNull
  public final SimplePropertyItem firmwareUpdateModeItem;

  @NonNull
  public final MaterialTextView firmwareVer;

  @NonNull
  public final MaterialTextView hwrevNumber;

  @NonNull
  public final MaterialTextView imei;

  @NonNull
  public final MaterialTextView mezzoSerial;

  @NonNull
  public final SimplePropertyItem privacyPolicyItem;

  @NonNull
  public final MaterialTextView routerRev;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialTextView simIccid;

  @NonNull
  public final TableLayout tableRoot;

  @NonNull
  public final MaterialButton updateFwItemButton;

  @NonNull
  public final MaterialTextView voiceFileRev;

  @NonNull
  public final TableRow voiceFileRevRow;

  @NonNull
  public final MaterialTextView zwaveRevMain;

  @NonNull
  public final TableRow zwaveRevMainRow;

  /**
   * Receives views that are already checked and performs no checks of its own, so only bind calls
   * it.
   */
  private FragmentAboutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout aboutFragmentSwipe, @NonNull MaterialTextView app,
      @NonNull MaterialTextView bootloaderRev, @NonNull MaterialTextView cellular,
      @NonNull SimplePropertyItem deviceErrorsItem, @NonNull SimplePropertyItem deviceQrCodeItem,
      @NonNull SimplePropertyItem firmwareUpdateModeItem, @NonNull MaterialTextView firmwareVer,
      @NonNull MaterialTextView hwrevNumber, @NonNull MaterialTextView imei,
      @NonNull MaterialTextView mezzoSerial, @NonNull SimplePropertyItem privacyPolicyItem,
      @NonNull MaterialTextView routerRev, @NonNull ScrollView scroll,
      @NonNull MaterialTextView simIccid, @NonNull TableLayout tableRoot,
      @NonNull MaterialButton updateFwItemButton, @NonNull MaterialTextView voiceFileRev,
      @NonNull TableRow voiceFileRevRow, @NonNull MaterialTextView zwaveRevMain,
      @NonNull TableRow zwaveRevMainRow) {
    this.rootView = rootView;
    this.aboutFragmentSwipe = aboutFragmentSwipe;
    this.app = app;
    this.bootloaderRev = bootloaderRev;
    this.cellular = cellular;
    this.deviceErrorsItem = deviceErrorsItem;
    this.deviceQrCodeItem = deviceQrCodeItem;
    this.firmwareUpdateModeItem = firmwareUpdateModeItem;
    this.firmwareVer = firmwareVer;
    this.hwrevNumber = hwrevNumber;
    this.imei = imei;
    this.mezzoSerial = mezzoSerial;
    this.privacyPolicyItem = privacyPolicyItem;
    this.routerRev = routerRev;
    this.scroll = scroll;
    this.simIccid = simIccid;
    this.tableRoot = tableRoot;
    this.updateFwItemButton = updateFwItemButton;
    this.voiceFileRev = voiceFileRev;
    this.voiceFileRevRow = voiceFileRevRow;
    this.zwaveRevMain = zwaveRevMain;
    this.zwaveRevMainRow = zwaveRevMainRow;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the same SwipeRefreshLayout that aboutFragmentSwipe holds.
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Layout parameters come from parent during inflation. The view is attached only when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom in field order. When several views are absent, only the first is
    // reported; for example, app is reported before imei.
    missingId: {
      // The root itself serves as the swipe layout, so a root of another type throws
      // ClassCastException here before any lookup, and no missing-id message is produced.
      SwipeRefreshLayout aboutFragmentSwipe = (SwipeRefreshLayout) rootView;
      id = R.id.app;
      // findChildViewById searches below rootView. Its generic result is cast on assignment, so a
      // view of another class under this id fails with ClassCastException rather than with the
      // missing-id error.
      MaterialTextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.bootloader_rev;
      MaterialTextView bootloaderRev = ViewBindings.findChildViewById(rootView, id);
      if (bootloaderRev == null) {
        break missingId;
      }

      id = R.id.cellular;
      MaterialTextView cellular = ViewBindings.findChildViewById(rootView, id);
      if (cellular == null) {
        break missingId;
      }

      id = R.id.device_errors_item;
      SimplePropertyItem deviceErrorsItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceErrorsItem == null) {
        break missingId;
      }

      id = R.id.device_qr_code_item;
      SimplePropertyItem deviceQrCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeItem == null) {
        break missingId;
      }

      id = R.id.firmware_update_mode_item;
      SimplePropertyItem firmwareUpdateModeItem = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateModeItem == null) {
        break missingId;
      }

      id = R.id.firmware_ver;
      MaterialTextView firmwareVer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVer == null) {
        break missingId;
      }

      id = R.id.hwrev_number;
      MaterialTextView hwrevNumber = ViewBindings.findChildViewById(rootView, id);
      if (hwrevNumber == null) {
        break missingId;
      }

      id = R.id.imei;
      MaterialTextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.mezzo_serial;
      MaterialTextView mezzoSerial = ViewBindings.findChildViewById(rootView, id);
      if (mezzoSerial == null) {
        break missingId;
      }

      id = R.id.privacy_policy_item;
      SimplePropertyItem privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.router_rev;
      MaterialTextView routerRev = ViewBindings.findChildViewById(rootView, id);
      if (routerRev == null) {
        break missingId;
      }

      id = R.id.scroll;
      // scroll, tableRoot and the two table rows are checked like the leaf views, so dropping any
      // container id from the layout also makes bind fail.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sim_iccid;
      MaterialTextView simIccid = ViewBindings.findChildViewById(rootView, id);
      if (simIccid == null) {
        break missingId;
      }

      id = R.id.table_root;
      TableLayout tableRoot = ViewBindings.findChildViewById(rootView, id);
      if (tableRoot == null) {
        break missingId;
      }

      id = R.id.update_fw_item_button;
      // updateFwItemButton is the only MaterialButton looked up here; the view under this id must
      // be that class or a subclass.
      MaterialButton updateFwItemButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFwItemButton == null) {
        break missingId;
      }

      id = R.id.voice_file_rev;
      MaterialTextView voiceFileRev = ViewBindings.findChildViewById(rootView, id);
      if (voiceFileRev == null) {
        break missingId;
      }

      id = R.id.voice_file_rev_row;
      TableRow voiceFileRevRow = ViewBindings.findChildViewById(rootView, id);
      if (voiceFileRevRow == null) {
        break missingId;
      }

      id = R.id.zwave_rev_main;
      MaterialTextView zwaveRevMain = ViewBindings.findChildViewById(rootView, id);
      if (zwaveRevMain == null) {
        break missingId;
      }

      id = R.id.zwave_rev_main_row;
      TableRow zwaveRevMainRow = ViewBindings.findChildViewById(rootView, id);
      if (zwaveRevMainRow == null) {
        break missingId;
      }

      // The first argument and aboutFragmentSwipe are the same root view, passed twice to fill
      // rootView and the public field.
      return new FragmentAboutBinding((SwipeRefreshLayout) rootView, aboutFragmentSwipe, app,
          bootloaderRev, cellular, deviceErrorsItem, deviceQrCodeItem, firmwareUpdateModeItem,
          firmwareVer, hwrevNumber, imei, mezzoSerial, privacyPolicyItem, routerRev, scroll,
          simIccid, tableRoot, updateFwItemButton, voiceFileRev, voiceFileRevRow, zwaveRevMain,
          zwaveRevMainRow);
    }
    // For example, if hwrev_number is absent, id still holds R.id.hwrev_number and the message
    // ends in id/hwrev_number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate overloads without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
