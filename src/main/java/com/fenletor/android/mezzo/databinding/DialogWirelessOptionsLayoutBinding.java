/*
 * Holds a typed reference to the one RecyclerView of the dialog_wireless_options_layout layout,
 * with the FrameLayout root kept for getRoot. Either inflate overload inflates the layout and
 * passes the result to bind, and bind can also be used on a view already inflated from it. bind
 * searches for the recycler by ID and throws a NullPointerException naming that ID when it is
 * absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class DialogWirelessOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView optionsRecycler;

  private DialogWirelessOptionsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView optionsRecycler) {
    this.rootView = rootView;
    this.optionsRecycler = optionsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWirelessOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWirelessOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false during inflation, so with attachToParent set to true the new root
    // is added by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wireless_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWirelessOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, this block has a single exit to the error path.
    missingId: {
      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new DialogWirelessOptionsLayoutBinding((FrameLayout) rootView, optionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
