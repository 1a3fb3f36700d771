/*
 * Binds the activity_description layout. inflate builds the view tree, and bind looks up six
 * required children by ID in a fixed order and keeps typed references for the caller. A missing
 * child ends binding with a NullPointerException naming its resource, and the root must be a
 * FrameLayout.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.croket.R;

public final class ActivityDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final LinearLayout buttonsTopPanel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText expectedResultEdit;

  @NonNull
  public final EditText explanationEdit;

  @NonNull
  public final EditText stepsEdit;

  private ActivityDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonBack, @NonNull LinearLayout buttonsTopPanel,
      @NonNull LinearLayout contentLayout, @NonNull EditText expectedResultEdit,
      @NonNull EditText explanationEdit, @NonNull EditText stepsEdit) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonsTopPanel = buttonsTopPanel;
    this.contentLayout = contentLayout;
    this.expectedResultEdit = expectedResultEdit;
    this.explanationEdit = explanationEdit;
    this.stepsEdit = stepsEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root returned is the layout's own view.
    // When asked, it is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found, so only the first missing view is reported.
    missingId: {
      id = R.id.button_back;
      // The lookup's generic result is checked against the local's type, so a view of another
      // class under this ID throws ClassCastException.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttons_top_panel;
      LinearLayout buttonsTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopPanel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expected_result_edit;
      EditText expectedResultEdit = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultEdit == null) {
        break missingId;
      }

      id = R.id.explanation_edit;
      EditText explanationEdit = ViewBindings.findChildViewById(rootView, id);
      if (explanationEdit == null) {
        break missingId;
      }

      id = R.id.steps_edit;
      EditText stepsEdit = ViewBindings.findChildViewById(rootView, id);
      if (stepsEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires rootView to be a FrameLayout.
      return new ActivityDescriptionBinding((FrameLayout) rootView, buttonBack, buttonsTopPanel,
          contentLayout, expectedResultEdit, explanationEdit, stepsEdit);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
