/*
 * Holds typed references to the views of the dialog_sync_all_layout layout: a prefix text, a
 * MaterialProgressBar and a step text. Callers can inflate the layout through either inflate
 * overload, which hands the inflated view to bind, or call bind on an existing view from that
 * layout. bind looks up the three views in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogSyncAllLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView messagePrefixText;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final MaterialTextView stepText;

  private DialogSyncAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messagePrefixText, @NonNull MaterialProgressBar progress,
      @NonNull MaterialTextView stepText) {
    this.rootView = rootView;
    this.messagePrefixText = messagePrefixText;
    this.progress = progress;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the layout's own top view
    // rather than the parent. Attaching is left to the addView call, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sync_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a later break exits this block, id
    // identifies the view that was absent. For example, if the prefix text and the progress bar
    // are found but the step text is not, the message names step_text.
    missingId: {
      id = R.id.message_prefix_text;
      MaterialTextView messagePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (messagePrefixText == null) {
        break missingId;
      }

      // The progress view is typed as MaterialProgressBar, so the view with this ID in the layout
      // must be that class or a subclass for the assignment to succeed.
      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.step_text;
      MaterialTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogSyncAllLayoutBinding((ConstraintLayout) rootView, messagePrefixText,
          progress, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
