/*
 * Holds typed references to the views of the mezzo_dialog_base_layout layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up eight required children by ID
 * and hands them to the private constructor. The root is kept in rootView and returned by getRoot.
 * bind throws a NullPointerException naming the first missing ID, so a layout that drops or
 * renames one of these views fails when it is bound rather than when the view is first used.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialogTitle;

public final class MezzoDialogBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mezzoDialogAdditionalContentFrame;

  @NonNull
  public final LinearLayout mezzoDialogButtonsFrame;

  @NonNull
  public final MaterialTextView mezzoDialogMessage;

  @NonNull
  public final MaterialTextView mezzoDialogNegativeButton;

  @NonNull
  public final MaterialTextView mezzoDialogNeutralButton;

  @NonNull
  public final MaterialTextView mezzoDialogPositiveButton;

  @NonNull
  public final MezzoDialogTitle mezzoDialogTitle;

  @NonNull
  public final LinearLayout mezzoDialogTitleFrame;

  /**
   * Private, so instances come only from bind, which has already checked that each of these views
   * was found.
   */
  private MezzoDialogBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mezzoDialogAdditionalContentFrame,
      @NonNull LinearLayout mezzoDialogButtonsFrame, @NonNull MaterialTextView mezzoDialogMessage,
      @NonNull MaterialTextView mezzoDialogNegativeButton,
      @NonNull MaterialTextView mezzoDialogNeutralButton,
      @NonNull MaterialTextView mezzoDialogPositiveButton,
      @NonNull MezzoDialogTitle mezzoDialogTitle, @NonNull LinearLayout mezzoDialogTitleFrame) {
    this.rootView = rootView;
    this.mezzoDialogAdditionalContentFrame = mezzoDialogAdditionalContentFrame;
    this.mezzoDialogButtonsFrame = mezzoDialogButtonsFrame;
    this.mezzoDialogMessage = mezzoDialogMessage;
    this.mezzoDialogNegativeButton = mezzoDialogNegativeButton;
    this.mezzoDialogNeutralButton = mezzoDialogNeutralButton;
    this.mezzoDialogPositiveButton = mezzoDialogPositiveButton;
    this.mezzoDialogTitle = mezzoDialogTitle;
    this.mezzoDialogTitleFrame = mezzoDialogTitleFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MezzoDialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MezzoDialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because inflating with attach set would
    // return the parent instead of the layout's root; the parent is used only to build layout
    // params, and attaching is done by addView below so bind still receives the real root.
    View root = inflater.inflate(R.layout.mezzo_dialog_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MezzoDialogBaseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labeled block
    // leaves id naming the view that was missing; reaching the return inside the block means all
    // eight were found.
    missingId: {
      id = R.id.mezzo_dialog_additional_content_frame;
      FrameLayout mezzoDialogAdditionalContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogAdditionalContentFrame == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_buttons_frame;
      LinearLayout mezzoDialogButtonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogButtonsFrame == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_message;
      MaterialTextView mezzoDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogMessage == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_negative_button;
      MaterialTextView mezzoDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_neutral_button;
      MaterialTextView mezzoDialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_positive_button;
      MaterialTextView mezzoDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_title;
      MezzoDialogTitle mezzoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogTitle == null) {
        break missingId;
      }

      id = R.id.mezzo_dialog_title_frame;
      LinearLayout mezzoDialogTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDialogTitleFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MezzoDialogBaseLayoutBinding((LinearLayout) rootView,
          mezzoDialogAdditionalContentFrame, mezzoDialogButtonsFrame, mezzoDialogMessage,
          mezzoDialogNegativeButton, mezzoDialogNeutralButton, mezzoDialogPositiveButton,
          mezzoDialogTitle, mezzoDialogTitleFrame);
    }
    // getResourceName yields the full package:type/entry form, so a missing message view is
    // reported with the id/mezzo_dialog_message entry in its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
