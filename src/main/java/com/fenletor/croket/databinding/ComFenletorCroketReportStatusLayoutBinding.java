/*
 * Binds the report status layout, a LinearLayout root whose three TextViews are found by ID in a
 * fixed order by bind after inflate creates the tree. The first view not found stops binding with
 * a NullPointerException naming its resource, so callers get either all three references or an
 * exception.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.croket.R;

/**
 * Holds the three text views of com_fenletor_croket_report_status_layout.
 */
public final class ComFenletorCroketReportStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; the layout's view under this ID must be a TextView or a subclass, or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView comFenletorCrashcatcherButtonClose;

  @NonNull
  public final TextView comFenletorCrashcatcherButtonRetry;

  @NonNull
  public final TextView comFenletorCrashcatcherStatus;

  /**
   * Private, so bind is the only caller.
   */
  private ComFenletorCroketReportStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comFenletorCrashcatcherButtonClose,
      @NonNull TextView comFenletorCrashcatcherButtonRetry,
      @NonNull TextView comFenletorCrashcatcherStatus) {
    this.rootView = rootView;
    this.comFenletorCrashcatcherButtonClose = comFenletorCrashcatcherButtonClose;
    this.comFenletorCrashcatcherButtonRetry = comFenletorCrashcatcherButtonRetry;
    this.comFenletorCrashcatcherStatus = comFenletorCrashcatcherStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static ComFenletorCroketReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFenletorCroketReportStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the root is the inflated view. With
    // attachToParent it is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.com_fenletor_croket_report_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFenletorCroketReportStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, with id naming the missing view.
    missingId: {
      id = R.id.com_fenletor_crashcatcher_button_close;
      TextView comFenletorCrashcatcherButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonClose == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_button_retry;
      TextView comFenletorCrashcatcherButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonRetry == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_status;
      TextView comFenletorCrashcatcherStatus = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherStatus == null) {
        break missingId;
      }

      // All three views were found; the cast requires a LinearLayout root.
      return new ComFenletorCroketReportStatusLayoutBinding((LinearLayout) rootView,
          comFenletorCrashcatcherButtonClose, comFenletorCrashcatcherButtonRetry,
          comFenletorCrashcatcherStatus);
    }
    // The resource name makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
