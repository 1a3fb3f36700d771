/*
 * Wraps the address fragment layout, a FrameLayout root holding address, hint and time-and-date
 * texts, a map image, a next button and a SkeletonLayout from the skeletonlayout library. Both
 * inflate overloads share one path: the view tree is built, optionally added to a parent, then
 * bind resolves the six ids in order and either constructs the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final MaterialTextView timeAndDateText;

  /**
   * Reached only from bind once all six lookups succeed, so no field is null.
   */
  private FragmentAddressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView hintText,
      @NonNull AppCompatImageView mapImage, @NonNull MaterialButton nextButton,
      @NonNull SkeletonLayout skeletonLayout, @NonNull MaterialTextView timeAndDateText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.hintText = hintText;
    this.mapImage = mapImage;
    this.nextButton = nextButton;
    this.skeletonLayout = skeletonLayout;
    this.timeAndDateText = timeAndDateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the FrameLayout root's layout attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the return value; the parent, when non-null, still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_address_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressLayoutBinding bind(@NonNull View rootView) {
    // Last id attempted; read after the labeled block to name the missing view.
    int id;
    missingId: {
      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.map_image;
      AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The SkeletonLayout is looked up like the plain widgets; a view with this id of another
      // class fails with ClassCastException at this assignment.
      id = R.id.skeleton_layout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.time_and_date_text;
      MaterialTextView timeAndDateText = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new FragmentAddressLayoutBinding((FrameLayout) rootView, addressText, hintText,
          mapImage, nextButton, skeletonLayout, timeAndDateText);
    }
    // For example, a layout lacking next_button breaks out with id set to R.id.next_button, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
