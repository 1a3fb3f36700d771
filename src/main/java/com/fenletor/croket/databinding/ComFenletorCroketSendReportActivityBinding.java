/*
 * Gives typed access to each view in the send-report layout, so callers need not look the views up
 * themselves. Instances come only from bind, and both inflate overloads end there. bind searches
 * the view tree for each required ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID. Once an instance is built, every field is non-null and
 * points into the same tree, whose top is the FrameLayout returned by getRoot.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.croket.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this class.
 */
public final class ComFenletorCroketSendReportActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout comFenletorCrashcatcherButtonNo;

  @NonNull
  public final TextView comFenletorCrashcatcherButtonNoText;

  @NonNull
  public final LinearLayout comFenletorCrashcatcherButtonYes;

  @NonNull
  public final TextView comFenletorCrashcatcherButtonYesText;

  @NonNull
  public final LinearLayout comFenletorCrashcatcherButtonsLayout;

  @NonNull
  public final LinearLayout comFenletorCrashcatcherContentRoot;

  @NonNull
  public final EditText comFenletorCrashcatcherEditTextComment;

  @NonNull
  public final FrameLayout comFenletorCrashcatcherEditTextLayout;

  @NonNull
  public final FrameLayout comFenletorCrashcatcherHeader;

  @NonNull
  public final ImageView comFenletorCrashcatcherLogo;

  @NonNull
  public final LinearLayout comFenletorCrashcatcherPanel;

  @NonNull
  public final TextView comFenletorCrashcatcherPrivacy;

  @NonNull
  public final FrameLayout comFenletorCrashcatcherRoot;

  @NonNull
  public final Spinner comFenletorCrashcatcherSpinner;

  @NonNull
  public final TextView comFenletorCrashcatcherTitleText;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked are non-null.
   */
  private ComFenletorCroketSendReportActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout comFenletorCrashcatcherButtonNo,
      @NonNull TextView comFenletorCrashcatcherButtonNoText,
      @NonNull LinearLayout comFenletorCrashcatcherButtonYes,
      @NonNull TextView comFenletorCrashcatcherButtonYesText,
      @NonNull LinearLayout comFenletorCrashcatcherButtonsLayout,
      @NonNull LinearLayout comFenletorCrashcatcherContentRoot,
      @NonNull EditText comFenletorCrashcatcherEditTextComment,
      @NonNull FrameLayout comFenletorCrashcatcherEditTextLayout,
      @NonNull FrameLayout comFenletorCrashcatcherHeader, @NonNull ImageView comFenletorCrashcatcherLogo,
      @NonNull LinearLayout comFenletorCrashcatcherPanel, @NonNull TextView comFenletorCrashcatcherPrivacy,
      @NonNull FrameLayout comFenletorCrashcatcherRoot, @NonNull Spinner comFenletorCrashcatcherSpinner,
      @NonNull TextView comFenletorCrashcatcherTitleText) {
    this.rootView = rootView;
    this.comFenletorCrashcatcherButtonNo = comFenletorCrashcatcherButtonNo;
    this.comFenletorCrashcatcherButtonNoText = comFenletorCrashcatcherButtonNoText;
    this.comFenletorCrashcatcherButtonYes = comFenletorCrashcatcherButtonYes;
    this.comFenletorCrashcatcherButtonYesText = comFenletorCrashcatcherButtonYesText;
    this.comFenletorCrashcatcherButtonsLayout = comFenletorCrashcatcherButtonsLayout;
    this.comFenletorCrashcatcherContentRoot = comFenletorCrashcatcherContentRoot;
    this.comFenletorCrashcatcherEditTextComment = comFenletorCrashcatcherEditTextComment;
    this.comFenletorCrashcatcherEditTextLayout = comFenletorCrashcatcherEditTextLayout;
    this.comFenletorCrashcatcherHeader = comFenletorCrashcatcherHeader;
    this.comFenletorCrashcatcherLogo = comFenletorCrashcatcherLogo;
    this.comFenletorCrashcatcherPanel = comFenletorCrashcatcherPanel;
    this.comFenletorCrashcatcherPrivacy = comFenletorCrashcatcherPrivacy;
    this.comFenletorCrashcatcherRoot = comFenletorCrashcatcherRoot;
    this.comFenletorCrashcatcherSpinner = comFenletorCrashcatcherSpinner;
    this.comFenletorCrashcatcherTitleText = comFenletorCrashcatcherTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFenletorCroketSendReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFenletorCroketSendReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets it build layout params for the root, and the attaching is done just below.
    View root = inflater.inflate(R.layout.com_fenletor_croket_send_report_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind does the ID checks, a layout that lacks a required view fails here rather than
    // at a later use.
    return bind(root);
  }

  @NonNull
  public static ComFenletorCroketSendReportActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block acts as a set of early exits. Each failed lookup breaks out with id still
    // set to the ID that failed. The block cannot be left by falling off its end, because it
    // finishes with a return.
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest in the order is
      // reported. For example, if button_no is found but button_no_text is not, id holds the
      // button_no_text ID at the break.
      id = R.id.com_fenletor_crashcatcher_button_no;
      // findChildViewById searches the tree under rootView, and its generic result is cast to the
      // variable's type. A view of some other class carrying this ID therefore fails with
      // ClassCastException, not null.
      LinearLayout comFenletorCrashcatcherButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonNo == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_button_no_text;
      TextView comFenletorCrashcatcherButtonNoText = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonNoText == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_button_yes;
      LinearLayout comFenletorCrashcatcherButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonYes == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_button_yes_text;
      TextView comFenletorCrashcatcherButtonYesText = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonYesText == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_buttons_layout;
      LinearLayout comFenletorCrashcatcherButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherButtonsLayout == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_content_root;
      LinearLayout comFenletorCrashcatcherContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherContentRoot == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_edit_text_comment;
      EditText comFenletorCrashcatcherEditTextComment = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherEditTextComment == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_edit_text_layout;
      FrameLayout comFenletorCrashcatcherEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherEditTextLayout == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_header;
      FrameLayout comFenletorCrashcatcherHeader = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherHeader == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_logo;
      ImageView comFenletorCrashcatcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherLogo == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_panel;
      LinearLayout comFenletorCrashcatcherPanel = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherPanel == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_privacy;
      TextView comFenletorCrashcatcherPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherPrivacy == null) {
        break missingId;
      }

      // No lookup is made for this view; rootView itself is used, cast to FrameLayout.
      FrameLayout comFenletorCrashcatcherRoot = (FrameLayout) rootView;

      // This lookup comes after the root cast, so a root that is not a FrameLayout fails with
      // ClassCastException before the spinner and title are checked.
      id = R.id.com_fenletor_crashcatcher_spinner;
      Spinner comFenletorCrashcatcherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherSpinner == null) {
        break missingId;
      }

      id = R.id.com_fenletor_crashcatcher_titleText;
      TextView comFenletorCrashcatcherTitleText = ViewBindings.findChildViewById(rootView, id);
      if (comFenletorCrashcatcherTitleText == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and comFenletorCrashcatcherRoot are the same object.
      return new ComFenletorCroketSendReportActivityBinding((FrameLayout) rootView,
          comFenletorCrashcatcherButtonNo, comFenletorCrashcatcherButtonNoText,
          comFenletorCrashcatcherButtonYes, comFenletorCrashcatcherButtonYesText,
          comFenletorCrashcatcherButtonsLayout, comFenletorCrashcatcherContentRoot,
          comFenletorCrashcatcherEditTextComment, comFenletorCrashcatcherEditTextLayout,
          comFenletorCrashcatcherHeader, comFenletorCrashcatcherLogo, comFenletorCrashcatcherPanel,
          comFenletorCrashcatcherPrivacy, comFenletorCrashcatcherRoot, comFenletorCrashcatcherSpinner,
          comFenletorCrashcatcherTitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if the
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view reaches callers as a NullPointerException whose message carries that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
