/*
 * Holds the LinearLayout root of rebooting_dialog with its title, subtitle and timer texts and two
 * progress bars. inflate inflates without attaching, adds the root to parent when asked, and hands
 * it to bind. bind reads each child with findViewById and passes the results straight to the
 * constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The reboot countdown dialog: title, subtitle, remaining time and its bar, and a spinner for the
 * check after the reboot.
 */
public final class RebootingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar checkingProgress;

  private RebootingDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView timer,
      @NonNull ProgressBar progress, @NonNull ProgressBar checkingProgress) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.timer = timer;
    this.progress = progress;
    this.checkingProgress = checkingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebootingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view that bind expects.
    View root = inflater.inflate(R.layout.rebooting_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebootingDialogBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout for the cast. The generic findViewById searches rootView and
    // its descendants, and its result type is inferred from each constructor parameter.
    return new RebootingDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.timer), rootView.findViewById(R.id.progress),
        rootView.findViewById(R.id.checking_progress));
  }
}
