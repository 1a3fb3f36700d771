/*
 * Binds R.layout.fragment_retriggering_devices, a ConstraintLayout root holding a
 * FragmentContainerView, two MaterialTextViews and a plain separator View. inflate builds the tree
 * and hands the root to bind. bind fetches the four children by id and builds the binding only
 * when all are found. Otherwise it throws, naming the first missing id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentRetriggeringDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds only the container view. Nothing shown here adds or reads a fragment inside
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MaterialTextView noDevicesTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private FragmentRetriggeringDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MaterialTextView noDevicesTextView, @NonNull View separator,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.noDevicesTextView = noDevicesTextView;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetriggeringDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentRetriggeringDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retriggering_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetriggeringDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    // Children are checked in field order. If fragmentContainerView is missing, the search stops
    // there and the later three are never looked up.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.noDevicesTextView;
      MaterialTextView noDevicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new FragmentRetriggeringDevicesBinding((ConstraintLayout) rootView,
          fragmentContainerView, noDevicesTextView, separator, titleTextView);
    }
    // Reached only by a break. id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
