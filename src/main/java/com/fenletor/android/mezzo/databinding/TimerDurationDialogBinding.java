/*
 * View binding for the timer_duration_dialog layout, whose root must be a LinearLayout. Every
 * inflate path goes through bind, which finds the title, the four NumberPickers and the two
 * MaterialButtons by id and stores them in public final fields. Nothing here sets picker ranges or
 * listeners, so callers configure the views themselves.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The duration dialog: its title, one picker each for days, hours, minutes and seconds, and the
 * cancel and set buttons.
 */
public final class TimerDurationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final NumberPicker dayScroll;

  @NonNull
  public final NumberPicker hourScroll;

  @NonNull
  public final NumberPicker minScroll;

  @NonNull
  public final NumberPicker secScroll;

  @NonNull
  public final MaterialButton setButton;

  @NonNull
  public final MaterialTextView title;

  private TimerDurationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull NumberPicker dayScroll,
      @NonNull NumberPicker hourScroll,
      @NonNull NumberPicker minScroll,
      @NonNull NumberPicker secScroll,
      @NonNull MaterialButton setButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dayScroll = dayScroll;
    this.hourScroll = hourScroll;
    this.minScroll = minScroll;
    this.secScroll = secScroll;
    this.setButton = setButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added only afterwards, because with true
    // the inflater would return parent and bind would cast the wrong view. With attachToParent
    // true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.timer_duration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDurationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order title, dayScroll, hourScroll, minScroll, secScroll,
    // cancelButton, setButton, and id always holds the id being tried. The first absent view
    // therefore decides the message: with hourScroll absent, the lookup never reaches minScroll
    // and the exception names hourScroll's resource.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dayScroll;
      NumberPicker dayScroll = ViewBindings.findChildViewById(rootView, id);
      if (dayScroll == null) {
        break missingId;
      }

      id = R.id.hourScroll;
      NumberPicker hourScroll = ViewBindings.findChildViewById(rootView, id);
      if (hourScroll == null) {
        break missingId;
      }

      id = R.id.minScroll;
      NumberPicker minScroll = ViewBindings.findChildViewById(rootView, id);
      if (minScroll == null) {
        break missingId;
      }

      id = R.id.secScroll;
      NumberPicker secScroll = ViewBindings.findChildViewById(rootView, id);
      if (secScroll == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.setButton;
      MaterialButton setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      // The constructor takes the views in field order, not lookup order, so title goes last here.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TimerDurationDialogBinding((LinearLayout) rootView, cancelButton, dayScroll, hourScroll, minScroll, secScroll, setButton, title);
    }
    // getResourceName gives the full package:type/name form of the id, which is what the message
    // ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
