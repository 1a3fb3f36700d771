/*
 * View binding for the address entry layout, which holds an address EditText and a ListView of
 * addresses under a LinearLayout root. inflate builds the detached tree and bind resolves both
 * views by id, throwing a NullPointerException for the first one missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

/**
 * The type Data bindings for {@link R.layout#activity_enter_address Activity Enter Address} layout resource file.
 *
 */
public final class ActivityEnterAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address name edit text.
   */
  @NonNull
  public final EditText actAddressName;

  /**
   * The list of addresses list view.
   */
  @NonNull
  public final ListView listOfAddresses;

  /**
   * Only bind constructs this, once both views were found.
   */
  private ActivityEnterAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actAddressName, @NonNull ListView listOfAddresses) {
    this.rootView = rootView;
    this.actAddressName = actAddressName;
    this.listOfAddresses = listOfAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root for bind to cast.
    View root = inflater.inflate(R.layout.activity_enter_address, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // The id act_address_name maps to the field actAddressName, and it is checked before
      // listOfAddresses.
      id = R.id.act_address_name;
      EditText actAddressName = ViewBindings.findChildViewById(rootView, id);
      if (actAddressName == null) {
        break missingId;
      }

      id = R.id.listOfAddresses;
      ListView listOfAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listOfAddresses == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's outer element.
      return new ActivityEnterAddressBinding((LinearLayout) rootView, actAddressName,
          listOfAddresses);
    }
    // For example, with the list missing, id is R.id.listOfAddresses and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
