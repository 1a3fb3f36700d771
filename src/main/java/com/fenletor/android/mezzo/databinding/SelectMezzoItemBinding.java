/*
 * Wraps the item layout for a selectable entry with an image, a name, a role text and a radio
 * button, and exposes each view as a final field so callers need no repeated id lookups. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up every required
 * child in a fixed order and builds the binding only if all of them are found; otherwise it
 * throws, naming the first id that was absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SelectMezzoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; it is taken from the root rather than looked
   * up as a child.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft2;

  @NonNull
  public final Guideline guidelineLeft3;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineView;

  @NonNull
  public final AppCompatImageView hubImage;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView role;

  private SelectMezzoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frame, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeft2,
      @NonNull Guideline guidelineLeft3, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineView, @NonNull AppCompatImageView hubImage,
      @NonNull MaterialTextView name, @NonNull MaterialRadioButton radioButton,
      @NonNull MaterialTextView role) {
    this.rootView = rootView;
    this.frame = frame;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft2 = guidelineLeft2;
    this.guidelineLeft3 = guidelineLeft3;
    this.guidelineTop = guidelineTop;
    this.guidelineView = guidelineView;
    this.hubImage = hubImage;
    this.name = name;
    this.radioButton = radioButton;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMezzoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMezzoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the inflated root itself, which bind expects. Attaching happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_mezzo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMezzoItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other view type fails this cast with a
    // ClassCastException before any child lookup runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each lookup first stores its id in id. A null result breaks out of this block with id still
    // naming the view that was not found, so the code after the block can report it. For example,
    // if hub_image is absent, the six guideline lookups succeed, id is left as R.id.hub_image, and
    // the exception message carries that resource name.
    missingId: {
      ConstraintLayout frame = rootLayout;
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineLeft2;
      Guideline guidelineLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft2 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft3;
      Guideline guidelineLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft3 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_view;
      Guideline guidelineView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineView == null) {
        break missingId;
      }

      id = R.id.hub_image;
      AppCompatImageView hubImage = ViewBindings.findChildViewById(rootView, id);
      if (hubImage == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.role;
      MaterialTextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new SelectMezzoItemBinding((ConstraintLayout) rootView, frame, guidelineBottom,
          guidelineLeft, guidelineLeft2, guidelineLeft3, guidelineTop, guidelineView, hubImage,
          name, radioButton, role);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Reaching
    // this line means one required view was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
