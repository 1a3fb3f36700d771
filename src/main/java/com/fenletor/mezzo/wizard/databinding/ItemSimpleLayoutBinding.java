/*
 * Wraps the item_simple_layout view tree in a typed holder. Either inflate overload inflates the
 * layout detached from any parent, adds it to the parent only if asked, and passes the root to
 * bind. bind can also be called directly on a view that is already inflated. bind looks up the one
 * required text child and builds an immutable binding around the root, or throws a
 * NullPointerException that names the missing resource, so a caller never gets a partial binding.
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

public final class ItemSimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView ssidText;

  private ItemSimpleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView ssidText) {
    this.rootView = rootView;
    this.ssidText = ssidText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can supply layout params, but attaching is left to the step
    // below. When attachToParent is true, parent must not be null, because addView is called on
    // it; the one-argument overload passes null with false for this reason.
    View root = inflater.inflate(R.layout.item_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves the labelled block while id still holds the id that
    // was not found, so the message built after the block names that view.
    missingId: {
      id = R.id.ssid_text;
      MaterialTextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemSimpleLayoutBinding((LinearLayoutCompat) rootView, ssidText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
