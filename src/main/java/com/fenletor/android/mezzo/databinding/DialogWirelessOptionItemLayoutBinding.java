/*
 * Holds typed references to the name and description text views of the
 * dialog_wireless_option_item_layout layout. The layout's name suggests it is a single option row,
 * but nothing in this code ties it to any list. A holder comes from bind, called either directly
 * on an inflated row view or through an inflate overload that inflates the layout first. bind
 * checks the description view first and the name view second, and it throws if either is absent,
 * so a returned holder always has both fields non-null.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class DialogWirelessOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView wirelessOptionsDescription;

  @NonNull
  public final MaterialTextView wirelessOptionsName;

  private DialogWirelessOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView wirelessOptionsDescription,
      @NonNull MaterialTextView wirelessOptionsName) {
    this.rootView = rootView;
    this.wirelessOptionsDescription = wirelessOptionsDescription;
    this.wirelessOptionsName = wirelessOptionsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWirelessOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWirelessOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets suitable layout parameters; when a parent is
    // given, the inflate overload with attachToParent set to false leaves attaching to the caller.
    View root = inflater.inflate(R.layout.dialog_wireless_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWirelessOptionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control leaves this block with id still set to the missing view's ID,
    // so the error path can report which view it was.
    missingId: {
      id = R.id.wireless_options_description;
      MaterialTextView wirelessOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (wirelessOptionsDescription == null) {
        break missingId;
      }

      id = R.id.wireless_options_name;
      MaterialTextView wirelessOptionsName = ViewBindings.findChildViewById(rootView, id);
      if (wirelessOptionsName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogWirelessOptionItemLayoutBinding((LinearLayout) rootView,
          wirelessOptionsDescription, wirelessOptionsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
