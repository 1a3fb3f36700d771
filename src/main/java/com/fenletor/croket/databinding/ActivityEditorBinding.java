/*
 * Binds the activity_editor layout, whose RelativeLayout root holds the editor's controls and the
 * DrawingPanel. inflate builds the view tree and hands it to bind, which looks up fifteen required
 * children by ID, one after another, and keeps typed references in public final fields. The first
 * child that is not found stops binding with a NullPointerException naming its resource, so the
 * constructor only ever receives non-null views.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.view.DrawingPanel;
import com.fenletor.croket.R;

public final class ActivityEditorBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonAddDescription;

  @NonNull
  public final ImageButton buttonAddLine;

  @NonNull
  public final ImageButton buttonAddRect;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageButton buttonChangeColor;

  @NonNull
  public final ImageView buttonDone;

  @NonNull
  public final ImageView buttonDrawingBack;

  @NonNull
  public final ImageView buttonDrawingForward;

  @NonNull
  public final ImageButton buttonMove;

  /**
   * The zoom controls are typed as Button, while the other controls are ImageButton or ImageView.
   * The layout's views must match these types for bind to succeed.
   */
  @NonNull
  public final Button buttonZoomIn;

  @NonNull
  public final Button buttonZoomOut;

  @NonNull
  public final LinearLayout buttonsRightPanel;

  @NonNull
  public final LinearLayout buttonsTopPanel;

  /**
   * Typed as the app's own DrawingPanel, so the layout must use that class for this ID.
   */
  @NonNull
  public final DrawingPanel drawingPanel;

  @NonNull
  public final ImageView screenshotPreview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonAddDescription, @NonNull ImageButton buttonAddLine,
      @NonNull ImageButton buttonAddRect, @NonNull ImageView buttonBack,
      @NonNull ImageButton buttonChangeColor, @NonNull ImageView buttonDone,
      @NonNull ImageView buttonDrawingBack, @NonNull ImageView buttonDrawingForward,
      @NonNull ImageButton buttonMove, @NonNull Button buttonZoomIn, @NonNull Button buttonZoomOut,
      @NonNull LinearLayout buttonsRightPanel, @NonNull LinearLayout buttonsTopPanel,
      @NonNull DrawingPanel drawingPanel, @NonNull ImageView screenshotPreview) {
    // Only stores references; the views are neither copied nor changed.
    this.rootView = rootView;
    this.buttonAddDescription = buttonAddDescription;
    this.buttonAddLine = buttonAddLine;
    this.buttonAddRect = buttonAddRect;
    this.buttonBack = buttonBack;
    this.buttonChangeColor = buttonChangeColor;
    this.buttonDone = buttonDone;
    this.buttonDrawingBack = buttonDrawingBack;
    this.buttonDrawingForward = buttonDrawingForward;
    this.buttonMove = buttonMove;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.buttonsRightPanel = buttonsRightPanel;
    this.buttonsTopPanel = buttonsTopPanel;
    this.drawingPanel = drawingPanel;
    this.screenshotPreview = screenshotPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is always the inflated view. Attaching is then
    // done with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must be the layout
   * root, since it is cast directly below.
   */
  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block with id left at the failing ID, so the
    // error names the first missing view in this fixed lookup order.
    missingId: {
      id = R.id.button_add_description;
      // The generic lookup result is cast to the local's type, so a view of an unrelated class
      // under this ID throws ClassCastException instead of NullPointerException.
      ImageButton buttonAddDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDescription == null) {
        break missingId;
      }

      id = R.id.button_add_line;
      ImageButton buttonAddLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddLine == null) {
        break missingId;
      }

      id = R.id.button_add_rect;
      ImageButton buttonAddRect = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRect == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_change_color;
      ImageButton buttonChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeColor == null) {
        break missingId;
      }

      id = R.id.button_done;
      ImageView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_drawing_back;
      ImageView buttonDrawingBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawingBack == null) {
        break missingId;
      }

      id = R.id.button_drawing_forward;
      ImageView buttonDrawingForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawingForward == null) {
        break missingId;
      }

      id = R.id.button_move;
      ImageButton buttonMove = ViewBindings.findChildViewById(rootView, id);
      if (buttonMove == null) {
        break missingId;
      }

      id = R.id.button_zoom_in;
      Button buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.button_zoom_out;
      Button buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.buttons_right_panel;
      LinearLayout buttonsRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRightPanel == null) {
        break missingId;
      }

      id = R.id.buttons_top_panel;
      LinearLayout buttonsTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopPanel == null) {
        break missingId;
      }

      id = R.id.drawing_panel;
      DrawingPanel drawingPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawingPanel == null) {
        break missingId;
      }

      id = R.id.screenshot_preview;
      ImageView screenshotPreview = ViewBindings.findChildViewById(rootView, id);
      if (screenshotPreview == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups find views; rootView must itself be a
      // RelativeLayout, or this cast throws.
      return new ActivityEditorBinding((RelativeLayout) rootView, buttonAddDescription,
          buttonAddLine, buttonAddRect, buttonBack, buttonChangeColor, buttonDone,
          buttonDrawingBack, buttonDrawingForward, buttonMove, buttonZoomIn, buttonZoomOut,
          buttonsRightPanel, buttonsTopPanel, drawingPanel, screenshotPreview);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
