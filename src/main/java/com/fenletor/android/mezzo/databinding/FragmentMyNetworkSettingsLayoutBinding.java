/*
 * Binds the network settings layout to typed fields: a ConstraintLayout with Wi-Fi and home
 * password inputs, their TextInputLayout wrappers, a router mode item with its hint, a Wi-Fi
 * client hint, a router data container, a scroll view and a save button. inflate creates the tree
 * and bind resolves the ten children in order. bind either returns a complete binding or throws,
 * naming the first missing id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentMyNetworkSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ScrollView buttonsScroll;

  @NonNull
  public final TextInputEditText homePassword;

  /**
   * Bound under its own id, separately from homePassword, so the wrapper and the field are two
   * required lookups.
   */
  @NonNull
  public final TextInputLayout homePasswordLayout;

  @NonNull
  public final TextInputEditText homeWifi;

  @NonNull
  public final LinearLayout routerDataLayout;

  /**
   * SimplePropertyItem is a custom view; bind only checks that something with router_mode exists
   * and can be assigned to this type.
   */
  @NonNull
  public final SimplePropertyItem routerMode;

  @NonNull
  public final MaterialTextView routerModeHint;

  /**
   * Typed as a plain TextView while routerModeHint is a MaterialTextView; each field's declared
   * type fixes the cast applied to its lookup.
   */
  @NonNull
  public final TextView wifiClientHint;

  @NonNull
  public final TextInputLayout wifiLayout;

  private FragmentMyNetworkSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull ScrollView buttonsScroll,
      @NonNull TextInputEditText homePassword, @NonNull TextInputLayout homePasswordLayout,
      @NonNull TextInputEditText homeWifi, @NonNull LinearLayout routerDataLayout,
      @NonNull SimplePropertyItem routerMode, @NonNull MaterialTextView routerModeHint,
      @NonNull TextView wifiClientHint, @NonNull TextInputLayout wifiLayout) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonsScroll = buttonsScroll;
    this.homePassword = homePassword;
    this.homePasswordLayout = homePasswordLayout;
    this.homeWifi = homeWifi;
    this.routerDataLayout = routerDataLayout;
    this.routerMode = routerMode;
    this.routerModeHint = routerModeHint;
    this.wifiClientHint = wifiClientHint;
    this.wifiLayout = wifiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNetworkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNetworkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned for bind's cast; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_my_network_settings_layout, parent, false);
    if (attachToParent) {
      // Added by hand so bind still receives the layout root; a true attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNetworkSettingsLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Ten lookups run from button_save to wifi_layout; the first null breaks out with id still
    // naming it, so a layout missing home_wifi and wifi_layout reports only home_wifi.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // buttons_scroll is a nested ScrollView found by id; it is not the root, which is the
      // ConstraintLayout.
      id = R.id.buttons_scroll;
      ScrollView buttonsScroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonsScroll == null) {
        break missingId;
      }

      id = R.id.home_password;
      TextInputEditText homePassword = ViewBindings.findChildViewById(rootView, id);
      if (homePassword == null) {
        break missingId;
      }

      id = R.id.home_password_layout;
      TextInputLayout homePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePasswordLayout == null) {
        break missingId;
      }

      id = R.id.home_wifi;
      TextInputEditText homeWifi = ViewBindings.findChildViewById(rootView, id);
      if (homeWifi == null) {
        break missingId;
      }

      id = R.id.router_data_layout;
      LinearLayout routerDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (routerDataLayout == null) {
        break missingId;
      }

      id = R.id.router_mode;
      SimplePropertyItem routerMode = ViewBindings.findChildViewById(rootView, id);
      if (routerMode == null) {
        break missingId;
      }

      id = R.id.routerModeHint;
      MaterialTextView routerModeHint = ViewBindings.findChildViewById(rootView, id);
      if (routerModeHint == null) {
        break missingId;
      }

      id = R.id.wifi_client_hint;
      TextView wifiClientHint = ViewBindings.findChildViewById(rootView, id);
      if (wifiClientHint == null) {
        break missingId;
      }

      id = R.id.wifi_layout;
      TextInputLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException after
      // all children were found.
      return new FragmentMyNetworkSettingsLayoutBinding((ConstraintLayout) rootView, buttonSave,
          buttonsScroll, homePassword, homePasswordLayout, homeWifi, routerDataLayout, routerMode,
          routerModeHint, wifiClientHint, wifiLayout);
    }
    // A missing routerModeHint gives a message ending with id/routerModeHint, taken from the
    // resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
