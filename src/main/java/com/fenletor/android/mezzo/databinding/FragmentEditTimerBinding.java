/*
 * Binds fragment_edit_timer: a ConstraintLayout root with a TitleDescriptionButton, a nested
 * FrameLayout, a Guideline, a save button, a title text view and three TitleDescriptionRadioButton
 * views. inflate creates the tree and passes its root to bind, and bind can also be used on a tree
 * inflated elsewhere. bind fetches the eight children in a fixed order. It returns a binding only
 * when all of them are present, and otherwise throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.timers.TitleDescriptionButton;
import com.fenletor.android.mezzo.mvp.view.view.timers.TitleDescriptionRadioButton;

public final class FragmentEditTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleDescriptionButton durationButton;

  /**
   * A child FrameLayout, separate from the ConstraintLayout root; bind fetches it by
   * R.id.frameLayout and does not touch its contents.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * typeOneShot, typeRepeating and typeTimeOut share one type. bind only fetches them: it sets no
   * checked state and does not link them into a group.
   */
  @NonNull
  public final TitleDescriptionRadioButton typeOneShot;

  @NonNull
  public final TitleDescriptionRadioButton typeRepeating;

  @NonNull
  public final TitleDescriptionRadioButton typeTimeOut;

  /**
   * Private and called only from bind, so the non-null annotations hold for every instance.
   */
  private FragmentEditTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleDescriptionButton durationButton, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guidelineBottom, @NonNull MaterialButton saveButton,
      @NonNull MaterialTextView titleTextView,
      @NonNull TitleDescriptionRadioButton typeOneShot,
      @NonNull TitleDescriptionRadioButton typeRepeating,
      @NonNull TitleDescriptionRadioButton typeTimeOut) {
    this.rootView = rootView;
    this.durationButton = durationButton;
    this.frameLayout = frameLayout;
    this.guidelineBottom = guidelineBottom;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
    this.typeOneShot = typeOneShot;
    this.typeRepeating = typeRepeating;
    this.typeTimeOut = typeTimeOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the layout root, which bind
    // needs. Any parent only supplies layout params, and a true attachToParent requires one for
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTimerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Eight lookups follow, each overwriting id before it runs. If durationButton through
      // titleTextView are found but typeOneShot is missing, id is R.id.typeOneShot at the break,
      // and typeRepeating and typeTimeOut are never looked up.
      id = R.id.durationButton;
      TitleDescriptionButton durationButton = ViewBindings.findChildViewById(rootView, id);
      if (durationButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The three radio buttons are checked in the order one-shot, repeating, time-out, which
      // decides which ID is reported when more than one is absent.
      id = R.id.typeOneShot;
      TitleDescriptionRadioButton typeOneShot = ViewBindings.findChildViewById(rootView, id);
      if (typeOneShot == null) {
        break missingId;
      }

      id = R.id.typeRepeating;
      TitleDescriptionRadioButton typeRepeating = ViewBindings.findChildViewById(rootView, id);
      if (typeRepeating == null) {
        break missingId;
      }

      id = R.id.typeTimeOut;
      TitleDescriptionRadioButton typeTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (typeTimeOut == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentEditTimerBinding((ConstraintLayout) rootView, durationButton, frameLayout,
          guidelineBottom, saveButton, titleTextView, typeOneShot, typeRepeating, typeTimeOut);
    }
    // id holds the failed lookup's ID, and getResourceName converts it to the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
