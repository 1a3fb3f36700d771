/*
 * Binds the security fragment layout, a LinearLayout root with fifteen child views. Among them are
 * two containers, mezzo_layout and ncentral_layout, and two matching sets of arm-home, events and
 * panic buttons: one set of MezzoButtonItemView and one of MaterialButton. It also binds arm and
 * disarm views, an arm/disarm frame, a text input with its edit text, a custom keyboard and a
 * status bar. bind looks up all fifteen IDs in alphabetical order and needs every one, so the
 * layout must contain both button sets. The first missing ID is named in a NullPointerException.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.feature.evets.statusBar.StatusBarView;
import com.fenletor.android.mezzo.mvp.view.view.ArmDisarmButtonView;
import com.fenletor.android.mezzo.mvp.view.view.MezzoButtonItemView;
import com.fenletor.android.mezzo.mvp.view.view.MySecurityKeyboard;
import com.fenletor.android.mezzo.mvp.view.view.arm.ArmButtonsFrame;

/**
 * The constructor is private, so instances come only from bind, and all fifteen child fields are
 * non-null once one exists.
 */
public final class SecurityFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmButtonsFrame armDisarmFrame;

  /**
   * editText and textInput are looked up separately by their own IDs; the binding does not derive
   * one from the other.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final StatusBarView eventBar;

  @NonNull
  public final MySecurityKeyboard keyboard;

  @NonNull
  public final ArmDisarmButtonView mezzoArmButtonView;

  @NonNull
  public final MezzoButtonItemView mezzoArmHomeButton;

  @NonNull
  public final ArmDisarmButtonView mezzoDisarmButtonView;

  @NonNull
  public final MezzoButtonItemView mezzoEventsButton;

  /**
   * Typed as ConstraintLayout, unlike ncentralLayout, which is a LinearLayout of the same kind as
   * the root. Changing either container's type in the layout requires changing it here too.
   */
  @NonNull
  public final ConstraintLayout mezzoLayout;

  @NonNull
  public final MezzoButtonItemView mezzoPanicButton;

  @NonNull
  public final MaterialButton ncentralArmHomeButton;

  @NonNull
  public final MaterialButton ncentralEventsButton;

  @NonNull
  public final LinearLayout ncentralLayout;

  @NonNull
  public final MaterialButton ncentralPanicButton;

  @NonNull
  public final TextInputLayout textInput;

  private SecurityFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ArmButtonsFrame armDisarmFrame, @NonNull TextInputEditText editText,
      @NonNull StatusBarView eventBar, @NonNull MySecurityKeyboard keyboard,
      @NonNull ArmDisarmButtonView mezzoArmButtonView,
      @NonNull MezzoButtonItemView mezzoArmHomeButton,
      @NonNull ArmDisarmButtonView mezzoDisarmButtonView,
      @NonNull MezzoButtonItemView mezzoEventsButton, @NonNull ConstraintLayout mezzoLayout,
      @NonNull MezzoButtonItemView mezzoPanicButton, @NonNull MaterialButton ncentralArmHomeButton,
      @NonNull MaterialButton ncentralEventsButton, @NonNull LinearLayout ncentralLayout,
      @NonNull MaterialButton ncentralPanicButton, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.armDisarmFrame = armDisarmFrame;
    this.editText = editText;
    this.eventBar = eventBar;
    this.keyboard = keyboard;
    this.mezzoArmButtonView = mezzoArmButtonView;
    this.mezzoArmHomeButton = mezzoArmHomeButton;
    this.mezzoDisarmButtonView = mezzoDisarmButtonView;
    this.mezzoEventsButton = mezzoEventsButton;
    this.mezzoLayout = mezzoLayout;
    this.mezzoPanicButton = mezzoPanicButton;
    this.ncentralArmHomeButton = ncentralArmHomeButton;
    this.ncentralEventsButton = ncentralEventsButton;
    this.ncentralLayout = ncentralLayout;
    this.ncentralPanicButton = ncentralPanicButton;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.security_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the throw after the block names the view that stopped the
    // search.
    int id;
    // Example: if ncentral_layout is missing, the twelve lookups from arm_disarm_frame through
    // ncentral_events_button succeed. The break leaves id at R.id.ncentral_layout, so
    // ncentral_panic_button and text_input are never checked, and the message ends with
    // id/ncentral_layout.
    missingId: {
      id = R.id.arm_disarm_frame;
      // The declared variable type is the cast target, so a view with the right ID but a different
      // class throws ClassCastException here instead of reaching the NullPointerException path.
      ArmButtonsFrame armDisarmFrame = ViewBindings.findChildViewById(rootView, id);
      if (armDisarmFrame == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.event_bar;
      StatusBarView eventBar = ViewBindings.findChildViewById(rootView, id);
      if (eventBar == null) {
        break missingId;
      }

      id = R.id.keyboard;
      MySecurityKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.mezzo_arm_button_view;
      ArmDisarmButtonView mezzoArmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mezzoArmButtonView == null) {
        break missingId;
      }

      id = R.id.mezzo_arm_home_button;
      MezzoButtonItemView mezzoArmHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoArmHomeButton == null) {
        break missingId;
      }

      id = R.id.mezzo_disarm_button_view;
      ArmDisarmButtonView mezzoDisarmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mezzoDisarmButtonView == null) {
        break missingId;
      }

      id = R.id.mezzo_events_button;
      MezzoButtonItemView mezzoEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoEventsButton == null) {
        break missingId;
      }

      id = R.id.mezzo_layout;
      ConstraintLayout mezzoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mezzoLayout == null) {
        break missingId;
      }

      id = R.id.mezzo_panic_button;
      MezzoButtonItemView mezzoPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (mezzoPanicButton == null) {
        break missingId;
      }

      id = R.id.ncentral_arm_home_button;
      MaterialButton ncentralArmHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (ncentralArmHomeButton == null) {
        break missingId;
      }

      id = R.id.ncentral_events_button;
      MaterialButton ncentralEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (ncentralEventsButton == null) {
        break missingId;
      }

      id = R.id.ncentral_layout;
      LinearLayout ncentralLayout = ViewBindings.findChildViewById(rootView, id);
      if (ncentralLayout == null) {
        break missingId;
      }

      id = R.id.ncentral_panic_button;
      MaterialButton ncentralPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (ncentralPanicButton == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all fifteen
      // lookups succeeded.
      return new SecurityFragmentLayoutBinding((LinearLayout) rootView, armDisarmFrame, editText,
          eventBar, keyboard, mezzoArmButtonView, mezzoArmHomeButton, mezzoDisarmButtonView,
          mezzoEventsButton, mezzoLayout, mezzoPanicButton, ncentralArmHomeButton,
          ncentralEventsButton, ncentralLayout, ncentralPanicButton, textInput);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
