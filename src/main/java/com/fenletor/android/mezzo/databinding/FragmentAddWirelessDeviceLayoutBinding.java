/*
 * Gives typed access to the seven named views of the fragment_add_wireless_device_layout layout,
 * among them a CameraX PreviewView, a Lottie overlay and a text field with its TextInputLayout.
 * Callers get an instance by inflating the layout with one of the two inflate overloads or by
 * wrapping an existing tree with bind; both paths end in bind. bind checks the views one at a time
 * in a fixed order and stops at the first one not found. As a result, the constructor only ever
 * receives non-null views, and getRoot returns the same root that was passed to bind.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentAddWirelessDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CameraX view that displays camera preview frames; non-null once bind succeeds.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final LottieAnimationView lottieCameraOverlay;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText txidEditText;

  @NonNull
  public final TextInputLayout txidInputLayout;

  private FragmentAddWirelessDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull MaterialTextView hintText,
      @NonNull LottieAnimationView lottieCameraOverlay,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText txidEditText, @NonNull TextInputLayout txidInputLayout) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.hintText = hintText;
    this.lottieCameraOverlay = lottieCameraOverlay;
    this.materialCardView = materialCardView;
    this.nextButton = nextButton;
    this.txidEditText = txidEditText;
    this.txidInputLayout = txidInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWirelessDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to create layout params from, and nothing is
    // attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWirelessDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_wireless_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWirelessDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the reported id: if both hint_text and next_button are absent, the
    // exception names hint_text because it is checked first.
    missingId: {
      id = R.id.camera_preview_view;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.txid_edit_text;
      TextInputEditText txidEditText = ViewBindings.findChildViewById(rootView, id);
      if (txidEditText == null) {
        break missingId;
      }

      id = R.id.txid_input_layout;
      TextInputLayout txidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txidInputLayout == null) {
        break missingId;
      }

      // Every local here has passed its null check; the root is cast to ConstraintLayout, which
      // fails with ClassCastException if the layout's root is another type.
      return new FragmentAddWirelessDeviceLayoutBinding((ConstraintLayout) rootView,
          cameraPreviewView, hintText, lottieCameraOverlay, materialCardView, nextButton,
          txidEditText, txidInputLayout);
    }
    // Reached only via break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
