/*
 * Wraps the status line layout, a ConstraintLayout with an event group, an event icon, event text
 * and a sealed-status icon, and exposes each as a final field. The inflate overloads create the
 * view tree and delegate to bind. bind resolves every child and either builds the binding or
 * throws with the name of the first absent id. eventGroup is a ConstraintLayout Group, a helper
 * whose visibility setting is applied to the views it references.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class StatusLineLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group eventGroup;

  @NonNull
  public final AppCompatImageView eventIcon;

  @NonNull
  public final MaterialTextView eventText;

  @NonNull
  public final AppCompatImageView sealedStatusIcon;

  private StatusLineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group eventGroup,
      @NonNull AppCompatImageView eventIcon, @NonNull MaterialTextView eventText,
      @NonNull AppCompatImageView sealedStatusIcon) {
    this.rootView = rootView;
    this.eventGroup = eventGroup;
    this.eventIcon = eventIcon;
    this.eventText = eventText;
    this.sealedStatusIcon = sealedStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding the view separately lets the call return
    // the inflated root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.status_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLineLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order event_group, event_icon, event_text, sealed_status_icon, and id
    // holds the one last tried. So if event_text is absent, the message names it and
    // sealed_status_icon is never searched.
    missingId: {
      id = R.id.event_group;
      Group eventGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventGroup == null) {
        break missingId;
      }

      id = R.id.event_icon;
      AppCompatImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_text;
      MaterialTextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.sealed_status_icon;
      AppCompatImageView sealedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (sealedStatusIcon == null) {
        break missingId;
      }

      return new StatusLineLayoutBinding((ConstraintLayout) rootView, eventGroup, eventIcon,
          eventText, sealedStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
