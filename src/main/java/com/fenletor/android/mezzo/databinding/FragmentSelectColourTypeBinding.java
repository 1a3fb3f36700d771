/*
 * Binds the colour-type layout to typed fields: a LinearLayout root holding a text view, a
 * separator and four SceneOptionButton children. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and stops at the first one that is absent. getRoot returns the
 * root for the caller to show. All references are final and are set once by the private
 * constructor, so any id change in the layout must be matched here.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentSelectColourTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView afterDurationTextView;

  @NonNull
  public final SceneOptionButton rgbBulbButton;

  @NonNull
  public final View separator;

  @NonNull
  public final SceneOptionButton setColoursButton;

  @NonNull
  public final SceneOptionButton whiteColdButton;

  @NonNull
  public final SceneOptionButton whiteWarmButton;

  /**
   * Private, so an instance only ever comes out of bind after all six children were found.
   */
  private FragmentSelectColourTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView afterDurationTextView, @NonNull SceneOptionButton rgbBulbButton,
      @NonNull View separator, @NonNull SceneOptionButton setColoursButton,
      @NonNull SceneOptionButton whiteColdButton, @NonNull SceneOptionButton whiteWarmButton) {
    this.rootView = rootView;
    this.afterDurationTextView = afterDurationTextView;
    this.rgbBulbButton = rgbBulbButton;
    this.separator = separator;
    this.setColoursButton = setColoursButton;
    this.whiteColdButton = whiteColdButton;
    this.whiteWarmButton = whiteWarmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectColourTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectColourTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // The explicit addView below does the attaching, and bind runs on the same root either way.
    // With attachToParent true and a null parent, parent.addView throws before bind is reached.
    View root = inflater.inflate(R.layout.fragment_select_colour_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectColourTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Example: if afterDurationTextView is found but rgbBulbButton is not, id still holds
    // R.id.rgbBulbButton at the break, and that name is the one reported.
    missingId: {
      id = R.id.afterDurationTextView;
      MaterialTextView afterDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (afterDurationTextView == null) {
        break missingId;
      }

      id = R.id.rgbBulbButton;
      SceneOptionButton rgbBulbButton = ViewBindings.findChildViewById(rootView, id);
      if (rgbBulbButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.setColoursButton;
      SceneOptionButton setColoursButton = ViewBindings.findChildViewById(rootView, id);
      if (setColoursButton == null) {
        break missingId;
      }

      id = R.id.whiteColdButton;
      SceneOptionButton whiteColdButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteColdButton == null) {
        break missingId;
      }

      id = R.id.whiteWarmButton;
      SceneOptionButton whiteWarmButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteWarmButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed in is the layout's LinearLayout root.
      return new FragmentSelectColourTypeBinding((LinearLayout) rootView, afterDurationTextView,
          rgbBulbButton, separator, setColoursButton, whiteColdButton, whiteWarmButton);
    }
    // getResourceName gives the package-qualified form, for example package:id/rgbBulbButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
