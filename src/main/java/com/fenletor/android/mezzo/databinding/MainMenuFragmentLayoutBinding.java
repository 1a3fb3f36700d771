/*
 * View binding for main_menu_fragment_layout, holding typed references to the menu's settings
 * items, its connect, disconnect and reconnect buttons, the user and hub labels and the user
 * photo. inflate creates the view tree and passes the root to bind, which looks up each required
 * child by id. bind builds the binding only if all 21 children are found; otherwise it throws,
 * naming the first id that could not be found. The root must be a LinearLayoutCompat, because bind
 * casts it to one.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.SettingsItemView;

public final class MainMenuFragmentLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level layout returned by getRoot(). The public fields are its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingsItemView aboutAppItem;

  @NonNull
  public final SettingsItemView aboutItem;

  @NonNull
  public final SettingsItemView applicationItem;

  @NonNull
  public final SettingsItemView automationItem;

  @NonNull
  public final SettingsItemView cloudLogoutItem;

  @NonNull
  public final MaterialButton connect;

  @NonNull
  public final SettingsItemView devOptionsItem;

  @NonNull
  public final MaterialButton disconnect;

  @NonNull
  public final MaterialTextView dividerSettingsView;

  @NonNull
  public final SettingsItemView hardwareItem;

  @NonNull
  public final SettingsItemView helpItem;

  @NonNull
  public final SettingsItemView homeItem;

  @NonNull
  public final SettingsItemView hubListItem;

  @NonNull
  public final MaterialTextView hubNameText;

  @NonNull
  public final MaterialButton reconnect;

  @NonNull
  public final SettingsItemView securityItem;

  @NonNull
  public final ImageView settingsUserPhoto;

  @NonNull
  public final SettingsItemView userListItem;

  @NonNull
  public final MaterialTextView userNameText;

  @NonNull
  public final MaterialTextView userRoleText;

  @NonNull
  public final SettingsItemView zwaveItem;

  /**
   * Takes only views that bind has already found, so every field is non-null for the object's
   * whole lifetime.
   */
  private MainMenuFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingsItemView aboutAppItem, @NonNull SettingsItemView aboutItem,
      @NonNull SettingsItemView applicationItem, @NonNull SettingsItemView automationItem,
      @NonNull SettingsItemView cloudLogoutItem, @NonNull MaterialButton connect,
      @NonNull SettingsItemView devOptionsItem, @NonNull MaterialButton disconnect,
      @NonNull MaterialTextView dividerSettingsView, @NonNull SettingsItemView hardwareItem,
      @NonNull SettingsItemView helpItem, @NonNull SettingsItemView homeItem,
      @NonNull SettingsItemView hubListItem, @NonNull MaterialTextView hubNameText,
      @NonNull MaterialButton reconnect, @NonNull SettingsItemView securityItem,
      @NonNull ImageView settingsUserPhoto, @NonNull SettingsItemView userListItem,
      @NonNull MaterialTextView userNameText, @NonNull MaterialTextView userRoleText,
      @NonNull SettingsItemView zwaveItem) {
    this.rootView = rootView;
    this.aboutAppItem = aboutAppItem;
    this.aboutItem = aboutItem;
    this.applicationItem = applicationItem;
    this.automationItem = automationItem;
    this.cloudLogoutItem = cloudLogoutItem;
    this.connect = connect;
    this.devOptionsItem = devOptionsItem;
    this.disconnect = disconnect;
    this.dividerSettingsView = dividerSettingsView;
    this.hardwareItem = hardwareItem;
    this.helpItem = helpItem;
    this.homeItem = homeItem;
    this.hubListItem = hubListItem;
    this.hubNameText = hubNameText;
    this.reconnect = reconnect;
    this.securityItem = securityItem;
    this.settingsUserPhoto = settingsUserPhoto;
    this.userListItem = userListItem;
    this.userNameText = userNameText;
    this.userRoleText = userRoleText;
    this.zwaveItem = zwaveItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, which lets bind receive the
    // layout's own root instead of the parent. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.main_menu_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this labeled block early, skipping the constructor and
    // falling through to the error path below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found, for example R.id.about_app_item when the first lookup fails.
      id = R.id.about_app_item;
      SettingsItemView aboutAppItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppItem == null) {
        break missingId;
      }

      id = R.id.about_item;
      SettingsItemView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.application_item;
      SettingsItemView applicationItem = ViewBindings.findChildViewById(rootView, id);
      if (applicationItem == null) {
        break missingId;
      }

      id = R.id.automation_item;
      SettingsItemView automationItem = ViewBindings.findChildViewById(rootView, id);
      if (automationItem == null) {
        break missingId;
      }

      id = R.id.cloud_logout_item;
      SettingsItemView cloudLogoutItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudLogoutItem == null) {
        break missingId;
      }

      id = R.id.connect;
      MaterialButton connect = ViewBindings.findChildViewById(rootView, id);
      // A missing button is handled the same way as a missing settings item. None of the 21 views
      // is optional.
      if (connect == null) {
        break missingId;
      }

      id = R.id.dev_options_item;
      SettingsItemView devOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (devOptionsItem == null) {
        break missingId;
      }

      id = R.id.disconnect;
      MaterialButton disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.divider_settings_view;
      MaterialTextView dividerSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettingsView == null) {
        break missingId;
      }

      id = R.id.hardware_item;
      SettingsItemView hardwareItem = ViewBindings.findChildViewById(rootView, id);
      if (hardwareItem == null) {
        break missingId;
      }

      id = R.id.help_item;
      SettingsItemView helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = R.id.home_item;
      SettingsItemView homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.hub_list_item;
      SettingsItemView hubListItem = ViewBindings.findChildViewById(rootView, id);
      if (hubListItem == null) {
        break missingId;
      }

      id = R.id.hub_name_text;
      MaterialTextView hubNameText = ViewBindings.findChildViewById(rootView, id);
      if (hubNameText == null) {
        break missingId;
      }

      id = R.id.reconnect;
      MaterialButton reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.security_item;
      SettingsItemView securityItem = ViewBindings.findChildViewById(rootView, id);
      if (securityItem == null) {
        break missingId;
      }

      id = R.id.settings_user_photo;
      ImageView settingsUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserPhoto == null) {
        break missingId;
      }

      id = R.id.user_list_item;
      SettingsItemView userListItem = ViewBindings.findChildViewById(rootView, id);
      if (userListItem == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      MaterialTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_role_text;
      MaterialTextView userRoleText = ViewBindings.findChildViewById(rootView, id);
      if (userRoleText == null) {
        break missingId;
      }

      id = R.id.zwave_item;
      SettingsItemView zwaveItem = ViewBindings.findChildViewById(rootView, id);
      if (zwaveItem == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root itself is not searched, only cast.
      return new MainMenuFragmentLayoutBinding((LinearLayoutCompat) rootView, aboutAppItem,
          aboutItem, applicationItem, automationItem, cloudLogoutItem, connect, devOptionsItem,
          disconnect, dividerSettingsView, hardwareItem, helpItem, homeItem, hubListItem,
          hubNameText, reconnect, securityItem, settingsUserPhoto, userListItem, userNameText,
          userRoleText, zwaveItem);
    }
    // Turns the failing numeric id into its resource name so the exception message names the
    // missing view. The id remaining here is always the one from the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a view is reported as a NullPointerException rather than a binding holding
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
