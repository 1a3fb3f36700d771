/*
 * Wraps the item_topper_wifi_layout view tree in a typed holder with one plain View and one text
 * view. The inflate overloads inflate the layout detached from any parent, add it to the parent
 * only when asked, and then call bind. bind looks up both required children in a fixed order and
 * stops at the first one that is missing. It then throws a NullPointerException with that child's
 * resource name, so no binding is ever built with a null field.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class ItemTopperWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View wifiGhzLine;

  @NonNull
  public final MaterialTextView wifiGhzTitle;

  private ItemTopperWifiLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View wifiGhzLine, @NonNull MaterialTextView wifiGhzTitle) {
    this.rootView = rootView;
    this.wifiGhzLine = wifiGhzLine;
    this.wifiGhzTitle = wifiGhzTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopperWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopperWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, and is only added after
    // inflation. A null parent is therefore fine unless attachToParent is true, in which case
    // addView would be called on null.
    View root = inflater.inflate(R.layout.item_topper_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopperWifiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that failed.
    // If the line view is missing, the title view is never looked up.
    missingId: {
      id = R.id.wifi_ghz_line;
      View wifiGhzLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiGhzLine == null) {
        break missingId;
      }

      id = R.id.wifi_ghz_title;
      MaterialTextView wifiGhzTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiGhzTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayoutCompat fails
      // here with ClassCastException, not with the missing-view message.
      return new ItemTopperWifiLayoutBinding((LinearLayoutCompat) rootView, wifiGhzLine,
          wifiGhzTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
