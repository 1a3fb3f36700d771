/*
 * Binds a hardware settings screen whose root is a SwipeRefreshLayout containing a ScrollView and
 * item views of two custom kinds, SettingsItemView and MezzoItemView. Inflation goes through the
 * overloads to bind, which resolves twelve children by id and reuses the root as the
 * swipeRefreshLayout field. The binding is built only when every lookup succeeds. The first absent
 * view aborts with a NullPointerException that names its resource id, and nothing is partially
 * bound.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvi.view.custom.MezzoItemView;
import com.fenletor.android.mezzo.mvp.view.view.SettingsItemView;

public final class SettingsHardwareLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SettingsItemView cloudActivityItem;

  @NonNull
  public final SettingsItemView cloudBackupsItem;

  @NonNull
  public final SettingsItemView connectivityItem;

  /**
   * Unlike most items here this is a MezzoItemView, so the view under device_power_mode_item in
   * the layout has to be of that type or the assignment after the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final MezzoItemView devicePowerModeItem;

  @NonNull
  public final SettingsItemView deviceTimeItem;

  @NonNull
  public final SettingsItemView factoryDefaultItem;

  @NonNull
  public final SettingsItemView hardwareErrorsItem;

  /**
   * Also a MezzoItemView; light_item_new is the other item of that kind.
   */
  @NonNull
  public final MezzoItemView lightItemNew;

  @NonNull
  public final SettingsItemView rebootDeviceItem;

  /**
   * The scroll container is a separate lookup, and every item is searched across the whole tree
   * under the root rather than inside this view specifically.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingsItemView soundSettingsItem;

  /**
   * Same object as rootView; it is the root cast, not a child found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SettingsItemView twrDeviceHealthItem;

  private SettingsHardwareLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SettingsItemView cloudActivityItem, @NonNull SettingsItemView cloudBackupsItem,
      @NonNull SettingsItemView connectivityItem, @NonNull MezzoItemView devicePowerModeItem,
      @NonNull SettingsItemView deviceTimeItem, @NonNull SettingsItemView factoryDefaultItem,
      @NonNull SettingsItemView hardwareErrorsItem, @NonNull MezzoItemView lightItemNew,
      @NonNull SettingsItemView rebootDeviceItem, @NonNull ScrollView scrollView,
      @NonNull SettingsItemView soundSettingsItem, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SettingsItemView twrDeviceHealthItem) {
    this.rootView = rootView;
    this.cloudActivityItem = cloudActivityItem;
    this.cloudBackupsItem = cloudBackupsItem;
    this.connectivityItem = connectivityItem;
    this.devicePowerModeItem = devicePowerModeItem;
    this.deviceTimeItem = deviceTimeItem;
    this.factoryDefaultItem = factoryDefaultItem;
    this.hardwareErrorsItem = hardwareErrorsItem;
    this.lightItemNew = lightItemNew;
    this.rebootDeviceItem = rebootDeviceItem;
    this.scrollView = scrollView;
    this.soundSettingsItem = soundSettingsItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.twrDeviceHealthItem = twrDeviceHealthItem;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHardwareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHardwareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated root layout params from it while keeping the return
    // value as the SwipeRefreshLayout root, which bind casts.
    View root = inflater.inflate(R.layout.settings_hardware_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHardwareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups follow alphabetical order of field name, and each one overwrites id
    // before searching. On failure, id therefore identifies exactly the first view not found, and
    // the views after it are not searched.
    missingId: {
      id = R.id.cloud_activity_item;
      SettingsItemView cloudActivityItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudActivityItem == null) {
        break missingId;
      }

      id = R.id.cloud_backups_item;
      SettingsItemView cloudBackupsItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupsItem == null) {
        break missingId;
      }

      id = R.id.connectivity_item;
      SettingsItemView connectivityItem = ViewBindings.findChildViewById(rootView, id);
      if (connectivityItem == null) {
        break missingId;
      }

      id = R.id.device_power_mode_item;
      MezzoItemView devicePowerModeItem = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerModeItem == null) {
        break missingId;
      }

      id = R.id.device_time_item;
      SettingsItemView deviceTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeItem == null) {
        break missingId;
      }

      id = R.id.factory_default_item;
      SettingsItemView factoryDefaultItem = ViewBindings.findChildViewById(rootView, id);
      if (factoryDefaultItem == null) {
        break missingId;
      }

      id = R.id.hardware_errors_item;
      SettingsItemView hardwareErrorsItem = ViewBindings.findChildViewById(rootView, id);
      if (hardwareErrorsItem == null) {
        break missingId;
      }

      id = R.id.light_item_new;
      MezzoItemView lightItemNew = ViewBindings.findChildViewById(rootView, id);
      if (lightItemNew == null) {
        break missingId;
      }

      id = R.id.reboot_device_item;
      SettingsItemView rebootDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (rebootDeviceItem == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sound_settings_item;
      SettingsItemView soundSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsItem == null) {
        break missingId;
      }

      // Uses the root itself, so no id lookup or null check is made. A root that is not a
      // SwipeRefreshLayout throws ClassCastException at this cast, after the earlier lookups have
      // already run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.twr_device_health_item;
      SettingsItemView twrDeviceHealthItem = ViewBindings.findChildViewById(rootView, id);
      if (twrDeviceHealthItem == null) {
        break missingId;
      }

      return new SettingsHardwareLayoutBinding((SwipeRefreshLayout) rootView, cloudActivityItem,
          cloudBackupsItem, connectivityItem, devicePowerModeItem, deviceTimeItem,
          factoryDefaultItem, hardwareErrorsItem, lightItemNew, rebootDeviceItem, scrollView,
          soundSettingsItem, swipeRefreshLayout, twrDeviceHealthItem);
    }
    // Example: if every item through sound_settings_item is found but twr_device_health_item is
    // not, id equals R.id.twr_device_health_item here and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
