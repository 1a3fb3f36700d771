/*
 * Holds the GridLayout root of my_security_keyboard and twelve MaterialButton keys as public
 * fields. inflate inflates without attaching, adds the root to parent when asked, and delegates to
 * bind. bind looks every key up by id inside a labelled block and breaks out on the first one
 * missing, throwing a NullPointerException that names it. The binding is built only when all
 * twelve keys are found.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.google.android.material.button.MaterialButton;

/**
 * The keypad keys: the digits, A and the execute key E.
 */
public final class MySecurityKeyboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the GridLayout type.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialButton button0;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  @NonNull
  public final MaterialButton button9;

  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final MaterialButton buttonE;

  /**
   * Takes the keys in field order: 0 to 9, then A, then E. This differs from the lookup order in
   * bind.
   */
  private MySecurityKeyboardBinding(@NonNull GridLayout rootView,
      @NonNull MaterialButton button0,
      @NonNull MaterialButton button1,
      @NonNull MaterialButton button2,
      @NonNull MaterialButton button3,
      @NonNull MaterialButton button4,
      @NonNull MaterialButton button5,
      @NonNull MaterialButton button6,
      @NonNull MaterialButton button7,
      @NonNull MaterialButton button8,
      @NonNull MaterialButton button9,
      @NonNull MaterialButton buttonA,
      @NonNull MaterialButton buttonE) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonA = buttonA;
    this.buttonE = buttonE;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySecurityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySecurityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the grid itself, which bind then casts.
    View root = inflater.inflate(R.layout.my_security_keyboard, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySecurityKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the button that was not found.
    missingId: {
      // Lookups run 1 through 9, then A, 0 and E. When several keys are missing, the first in this
      // order is the one reported; for example, with button_9 and button_0 both absent, the
      // message names button_9.
      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_a;
      MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      // button_0 is looked up after button_a, not first.
      id = R.id.button_0;
      MaterialButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_e;
      MaterialButton buttonE = ViewBindings.findChildViewById(rootView, id);
      if (buttonE == null) {
        break missingId;
      }

      // The found buttons are reordered from lookup order into constructor order. rootView must be
      // a GridLayout or the cast throws.
      return new MySecurityKeyboardBinding((GridLayout) rootView, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonA, buttonE);
    }
    // Reached only through a break, with id holding the missing button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
