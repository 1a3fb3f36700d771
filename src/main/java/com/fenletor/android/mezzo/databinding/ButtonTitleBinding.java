/*
 * Wraps the button_title layout so callers reach its arrow image, title text and root container
 * through typed fields instead of repeated lookups. Both inflate overloads create the views and
 * pass the root to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first one that is missing. When all are found, it builds the
 * binding, whose fields never change afterwards.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final MaterialTextView title;

  private ButtonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout frame, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    // frame holds the same object as rootView, so frame and getRoot() return one ConstraintLayout.
    this.frame = frame;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout params, and it is
    // added by hand below. An attachToParent of true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.button_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTitleBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // frame needs no lookup because it is the root itself; this cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ButtonTitleBinding((ConstraintLayout) rootView, arrowImage, frame, title);
    }
    // id still holds the ID that failed, which is the first missing one in check order;
    // getResourceName turns it into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
