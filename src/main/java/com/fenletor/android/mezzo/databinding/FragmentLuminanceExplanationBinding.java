/*
 * Binds the luminance explanation layout, a ScrollView root holding two MaterialTextViews, to
 * typed fields. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up both children by id and throws if one is absent, so a returned binding holds every
 * view.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentLuminanceExplanationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView insideContentTextView;

  @NonNull
  public final MaterialTextView outsideContentTextView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentLuminanceExplanationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView insideContentTextView,
      @NonNull MaterialTextView outsideContentTextView) {
    this.rootView = rootView;
    this.insideContentTextView = insideContentTextView;
    this.outsideContentTextView = outsideContentTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuminanceExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuminanceExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // bind needs that root for its ScrollView cast; passing the parent still lets it supply layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_luminance_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuminanceExplanationBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first missing one breaks out with id still set to it, so
    // only that id is reported.
    missingId: {
      id = R.id.insideContentTextView;
      MaterialTextView insideContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (insideContentTextView == null) {
        break missingId;
      }

      id = R.id.outsideContentTextView;
      MaterialTextView outsideContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (outsideContentTextView == null) {
        break missingId;
      }

      return new FragmentLuminanceExplanationBinding((ScrollView) rootView, insideContentTextView,
          outsideContentTextView);
    }
    // getResourceName gives the full package:type/entry name, so a missing outsideContentTextView
    // ends the message with id/outsideContentTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
