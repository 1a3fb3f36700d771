/*
 * Holds typed references to the six child views of the QR-code scanning layout, each found once by
 * ID. inflate builds the view tree and passes its root to bind. bind checks each ID in turn and
 * constructs the object only when all are present; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentScanQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CameraX preview view. The binding only holds this reference and does not start any camera
   * itself.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final MaterialButton deviceHardwiredTipButton;

  @NonNull
  public final ImageButton flashLightButton;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final LottieAnimationView lottieCameraOverlay;

  @NonNull
  public final ImageButton qrImageButton;

  /**
   * Called only by bind with six views it has already found, so no argument is null.
   */
  private FragmentScanQrCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull MaterialButton deviceHardwiredTipButton,
      @NonNull ImageButton flashLightButton, @NonNull MaterialTextView hintText,
      @NonNull LottieAnimationView lottieCameraOverlay, @NonNull ImageButton qrImageButton) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.deviceHardwiredTipButton = deviceHardwiredTipButton;
    this.flashLightButton = flashLightButton;
    this.hintText = hintText;
    this.lottieCameraOverlay = lottieCameraOverlay;
    this.qrImageButton = qrImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root. When attachToParent
    // is true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the ID currently being checked. For example, if flash_light_button is absent, the
    // block is left at the third check, hint_text is never looked up, and id names
    // flash_light_button.
    missingId: {
      id = R.id.camera_preview_view;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.device_hardwired_tip_button;
      MaterialButton deviceHardwiredTipButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceHardwiredTipButton == null) {
        break missingId;
      }

      id = R.id.flash_light_button;
      ImageButton flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.lottie_camera_overlay;
      LottieAnimationView lottieCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lottieCameraOverlay == null) {
        break missingId;
      }

      id = R.id.qr_image_button;
      ImageButton qrImageButton = ViewBindings.findChildViewById(rootView, id);
      if (qrImageButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentScanQrCodeLayoutBinding((ConstraintLayout) rootView, cameraPreviewView,
          deviceHardwiredTipButton, flashLightButton, hintText, lottieCameraOverlay, qrImageButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
