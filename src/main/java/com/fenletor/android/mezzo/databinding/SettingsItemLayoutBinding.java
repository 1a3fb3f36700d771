/*
 * Wraps the settings item layout, a LinearLayout holding an arrow image, an icon image and a text
 * view, and exposes those three children as final fields. Both inflate overloads build the view
 * tree and hand it to bind, which is the only place where children are looked up. bind can also be
 * called on a view that is already inflated. A binding is either complete or never created,
 * because bind throws before construction when any child is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SettingsItemLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView settingsItemArrow;

  @NonNull
  public final AppCompatImageView settingsItemIcon;

  @NonNull
  public final MaterialTextView settingsItemText;

  private SettingsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView settingsItemArrow, @NonNull AppCompatImageView settingsItemIcon,
      @NonNull MaterialTextView settingsItemText) {
    this.rootView = rootView;
    this.settingsItemArrow = settingsItemArrow;
    this.settingsItemIcon = settingsItemIcon;
    this.settingsItemText = settingsItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done separately so that
    // inflate returns the layout's own root instead of the parent. With attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.settings_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.settings_item_arrow;
      AppCompatImageView settingsItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemArrow == null) {
        break missingId;
      }

      id = R.id.settings_item_icon;
      AppCompatImageView settingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIcon == null) {
        break missingId;
      }

      id = R.id.settings_item_text;
      MaterialTextView settingsItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemText == null) {
        break missingId;
      }

      return new SettingsItemLayoutBinding((LinearLayout) rootView, settingsItemArrow,
          settingsItemIcon, settingsItemText);
    }
    // This is reached only through a break, and id still holds the last id tried. For example,
    // when the icon is missing, id is R.id.settings_item_icon and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
