/*
 * Wraps a virtual device row: a ConstraintLayout root holding an icon, an ImageButton and a text
 * view. Callers inflate through either overload or pass an existing root to bind. bind resolves
 * the three children in order and throws with the first missing id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemVirtualDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as ImageButton, so the view with id switchImageView must be an ImageButton or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton switchImageView;

  @NonNull
  public final MaterialTextView textView;

  private ItemVirtualDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ImageButton switchImageView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.switchImageView = switchImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. It must be non-null when attachToParent is true,
   * because the root is then added to it after inflation.
   */
  @NonNull
  public static ItemVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_virtual_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.switchImageView;
      ImageButton switchImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached once all three children were found. The root cast to ConstraintLayout is the
      // last check that can fail.
      return new ItemVirtualDeviceBinding((ConstraintLayout) rootView, iconImageView,
          switchImageView, textView);
    }
    // Example: if iconImageView is present but switchImageView is absent, id holds
    // R.id.switchImageView, the textView lookup is skipped, and the message names switchImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
