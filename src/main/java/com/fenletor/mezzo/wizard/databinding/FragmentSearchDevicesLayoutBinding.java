/*
 * Binds the device-search layout by turning its eight child views, including two ConstraintLayout
 * Groups, into typed final fields. inflate always inflates unattached and, if asked, adds the root
 * to the parent itself, then delegates to bind. bind resolves each ID in alphabetical order and
 * throws a NullPointerException naming the first missing one, so a returned binding has every
 * field set.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentSearchDevicesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devicesRecycler;

  /**
   * A ConstraintLayout Group draws nothing itself, but changing its visibility applies to every
   * view it references. It is looked up by ID like any other child.
   */
  @NonNull
  public final Group groupFoundedDevices;

  @NonNull
  public final Group groupSearchingDevices;

  @NonNull
  public final MaterialTextView noDevicesText;

  @NonNull
  public final MaterialButton scanQrCodeButton;

  /**
   * If a view with this ID has a type other than LinearProgressIndicator, the assignment in bind
   * fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearProgressIndicator searchDeviceProgress;

  @NonNull
  public final MaterialTextView searchDevicesText;

  @NonNull
  public final MaterialTextView selectDeviceText;

  /**
   * Only bind calls this, after all eight lookups have returned views.
   */
  private FragmentSearchDevicesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView devicesRecycler, @NonNull Group groupFoundedDevices,
      @NonNull Group groupSearchingDevices, @NonNull MaterialTextView noDevicesText,
      @NonNull MaterialButton scanQrCodeButton,
      @NonNull LinearProgressIndicator searchDeviceProgress,
      @NonNull MaterialTextView searchDevicesText, @NonNull MaterialTextView selectDeviceText) {
    this.rootView = rootView;
    this.devicesRecycler = devicesRecycler;
    this.groupFoundedDevices = groupFoundedDevices;
    this.groupSearchingDevices = groupSearchingDevices;
    this.noDevicesText = noDevicesText;
    this.scanQrCodeButton = scanQrCodeButton;
    this.searchDeviceProgress = searchDeviceProgress;
    this.searchDevicesText = searchDevicesText;
    this.selectDeviceText = selectDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; attaching,
    // when requested, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDevicesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id keeps the ID last tried, so after a break it names the missing view. For example, if
    // search_device_progress and select_device_text are both absent, the sixth check breaks first
    // and only search_device_progress is reported.
    missingId: {
      id = R.id.devices_recycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.group_founded_devices;
      Group groupFoundedDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupFoundedDevices == null) {
        break missingId;
      }

      id = R.id.group_searching_devices;
      Group groupSearchingDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchingDevices == null) {
        break missingId;
      }

      id = R.id.no_devices_text;
      MaterialTextView noDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesText == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_button;
      MaterialButton scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.search_device_progress;
      LinearProgressIndicator searchDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceProgress == null) {
        break missingId;
      }

      id = R.id.search_devices_text;
      MaterialTextView searchDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesText == null) {
        break missingId;
      }

      id = R.id.select_device_text;
      MaterialTextView selectDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchDevicesLayoutBinding((ConstraintLayout) rootView, devicesRecycler,
          groupFoundedDevices, groupSearchingDevices, noDevicesText, scanQrCodeButton,
          searchDeviceProgress, searchDevicesText, selectDeviceText);
    }
    // The numeric ID becomes its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
