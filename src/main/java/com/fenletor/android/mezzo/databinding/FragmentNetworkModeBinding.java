/*
 * Binds the views of R.layout.fragment_network_mode to typed fields. inflate builds the view tree
 * and always passes its root to bind, and callers can also call bind directly on a tree inflated
 * elsewhere. bind looks up fifteen child views by id and only then calls the private constructor.
 * If any child is absent, bind throws before any binding exists, so a binding it returns never
 * holds a null view. getRoot gives back the same root object that bind received.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentNetworkModeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. It is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. The constructor runs only
   * after every lookup in bind has found its view, so no field is ever null on a built binding.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AutoCompleteTextView etNetworkMode;

  @NonNull
  public final TextInputEditText etWifiPassword;

  @NonNull
  public final AutoCompleteTextView etWifiSecurity;

  @NonNull
  public final TextInputEditText etWifiSsid;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final TextInputLayout networkMode;

  @NonNull
  public final MaterialTextView select;

  @NonNull
  public final MaterialTextView titleNetworkMode;

  @NonNull
  public final MaterialTextView titleNetworkSettings;

  @NonNull
  public final MaterialTextView titleWifiSecurity;

  @NonNull
  public final TextInputLayout wifiPassword;

  @NonNull
  public final TextInputLayout wifiSecurity;

  @NonNull
  public final TextInputLayout wifiSsid;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores each
   * argument in the field of the same name.
   */
  private FragmentNetworkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialTextView descriptionText,
      @NonNull AutoCompleteTextView etNetworkMode, @NonNull TextInputEditText etWifiPassword,
      @NonNull AutoCompleteTextView etWifiSecurity, @NonNull TextInputEditText etWifiSsid,
      @NonNull MaterialProgressBar loadingProgress, @NonNull TextInputLayout networkMode,
      @NonNull MaterialTextView select, @NonNull MaterialTextView titleNetworkMode,
      @NonNull MaterialTextView titleNetworkSettings, @NonNull MaterialTextView titleWifiSecurity,
      @NonNull TextInputLayout wifiPassword, @NonNull TextInputLayout wifiSecurity,
      @NonNull TextInputLayout wifiSsid) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.descriptionText = descriptionText;
    this.etNetworkMode = etNetworkMode;
    this.etWifiPassword = etWifiPassword;
    this.etWifiSecurity = etWifiSecurity;
    this.etWifiSsid = etWifiSsid;
    this.loadingProgress = loadingProgress;
    this.networkMode = networkMode;
    this.select = select;
    this.titleNetworkMode = titleNetworkMode;
    this.titleNetworkSettings = titleNetworkSettings;
    this.titleWifiSecurity = titleWifiSecurity;
    this.wifiPassword = wifiPassword;
    this.wifiSecurity = wifiSecurity;
    this.wifiSsid = wifiSsid;
  }

  /**
   * Every call returns the same root object. When inflate is asked to attach, this is the view it
   * added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the inflater has no parent from which to build the
   * root's layout params. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentNetworkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static FragmentNetworkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the inflater can build layout params for the root. With
    // attachToRoot false, inflate returns the layout's own root rather than the parent, which is
    // what bind needs to cast. Attaching is then done below under this method's own flag.
    View root = inflater.inflate(R.layout.fragment_network_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent view ends the search. For example, if both
   * et_wifi_ssid and wifi_ssid were missing, only et_wifi_ssid would be named.
   */
  @NonNull
  public static FragmentNetworkModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it still holds the id whose view was not
      // found.
      id = R.id.btn_save;
      // findChildViewById searches the views beneath rootView. Its generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException here
      // rather than giving null.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_network_mode;
      AutoCompleteTextView etNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (etNetworkMode == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      TextInputEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.et_wifi_security;
      AutoCompleteTextView etWifiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etWifiSecurity == null) {
        break missingId;
      }

      id = R.id.et_wifi_ssid;
      TextInputEditText etWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (etWifiSsid == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.network_mode;
      TextInputLayout networkMode = ViewBindings.findChildViewById(rootView, id);
      if (networkMode == null) {
        break missingId;
      }

      id = R.id.select;
      MaterialTextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title_network_mode;
      MaterialTextView titleNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (titleNetworkMode == null) {
        break missingId;
      }

      id = R.id.title_network_settings;
      MaterialTextView titleNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleNetworkSettings == null) {
        break missingId;
      }

      id = R.id.title_wifi_security;
      MaterialTextView titleWifiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (titleWifiSecurity == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      TextInputLayout wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifi_security;
      TextInputLayout wifiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (wifiSecurity == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextInputLayout wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentNetworkModeBinding((ConstraintLayout) rootView, btnSave, descriptionText,
          etNetworkMode, etWifiPassword, etWifiSecurity, etWifiSsid, loadingProgress, networkMode,
          select, titleNetworkMode, titleNetworkSettings, titleWifiSecurity, wifiPassword,
          wifiSecurity, wifiSsid);
    }
    // Reached only by a break, since a successful pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, such as "com.fenletor.android.mezzo:id/btn_save",
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
