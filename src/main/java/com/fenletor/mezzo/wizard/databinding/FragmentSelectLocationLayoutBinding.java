/*
 * Binds the location-selection layout, whose root is a FrameLayout, to typed fields for its button
 * and two fragment containers. inflate produces the root and hands it to bind. bind finds each
 * child by ID and throws a NullPointerException naming the first one it cannot find, so every
 * field of a returned binding is set.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenletor.mezzo.wizard.R;

public final class FragmentSelectLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds only the container view; a fragment placed inside it is not referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * Called only from bind once all three containers and the button have been found.
   */
  private FragmentSelectLocationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment, @NonNull MaterialButton doneButton,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.doneButton = doneButton;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is this layout's FrameLayout root rather than
    // the parent. Attaching, when asked, is done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run in the order autocomplete_fragment, done_button, map_container. For example, if
    // done_button is missing, id still holds its value when the block is left, and map_container
    // is never checked.
    missingId: {
      id = R.id.autocomplete_fragment;
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.map_container;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSelectLocationLayoutBinding((FrameLayout) rootView, autocompleteFragment,
          doneButton, mapContainer);
    }
    // The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
