/*
 * Binds R.layout.fragment_replace_z_wave_device to eight typed child views under a
 * ConstraintLayout root: five MaterialTextViews, a ProgressBar, a plain View and two ImageViews.
 * inflate creates the tree and always passes it to bind, and bind can also take a tree inflated
 * elsewhere. bind looks up each child in turn and builds the binding only once all eight are
 * present, so every public field is non-null for the life of the object.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentReplaceZWaveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView instructionHintText;

  @NonNull
  public final MaterialTextView instructionText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView progressText;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id. Only the id is
   * checked.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView zwaveDummy1Image;

  @NonNull
  public final ImageView zwaveDummy2Image;

  /**
   * Private, so only bind creates instances, and only after all eight lookups succeed.
   */
  private FragmentReplaceZWaveDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView instructionHintText, @NonNull MaterialTextView instructionText,
      @NonNull ProgressBar progress, @NonNull MaterialTextView progressText,
      @NonNull View separatorView, @NonNull MaterialTextView titleText,
      @NonNull ImageView zwaveDummy1Image, @NonNull ImageView zwaveDummy2Image) {
    this.rootView = rootView;
    this.instructionHintText = instructionHintText;
    this.instructionText = instructionText;
    this.progress = progress;
    this.progressText = progressText;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.zwaveDummy1Image = zwaveDummy1Image;
    this.zwaveDummy2Image = zwaveDummy2Image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must place getRoot() in a container itself.
   */
  @NonNull
  public static FragmentReplaceZWaveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentReplaceZWaveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then casts.
    // With true, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_replace_z_wave_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceZWaveDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which missing view is reported. If progress and titleText were both
      // absent, the error names progress, because it is checked first.
      id = R.id.instructionHintText;
      MaterialTextView instructionHintText = ViewBindings.findChildViewById(rootView, id);
      if (instructionHintText == null) {
        break missingId;
      }

      id = R.id.instructionText;
      MaterialTextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressBar fails with ClassCastException at this
      // assignment instead of reaching the null check.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zwaveDummy1Image;
      ImageView zwaveDummy1Image = ViewBindings.findChildViewById(rootView, id);
      if (zwaveDummy1Image == null) {
        break missingId;
      }

      id = R.id.zwaveDummy2Image;
      ImageView zwaveDummy2Image = ViewBindings.findChildViewById(rootView, id);
      if (zwaveDummy2Image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentReplaceZWaveDeviceBinding((ConstraintLayout) rootView, instructionHintText,
          instructionText, progress, progressText, separatorView, titleText, zwaveDummy1Image,
          zwaveDummy2Image);
    }
    // getResourceName turns the int id into a readable name, such as
    // "com.fenletor.android.mezzo:id/progressText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
