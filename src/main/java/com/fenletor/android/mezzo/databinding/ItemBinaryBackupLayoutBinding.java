/*
 * Wraps a backup list item whose FrameLayout root holds an icon, a title and a restore button of
 * type ButtonWalkwayExpandBold. Both inflate overloads funnel into bind. bind resolves the three
 * children by id in a fixed order and returns a binding only when all of them exist. Otherwise it
 * throws, naming the first missing id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.ButtonWalkwayExpandBold;

public final class ItemBinaryBackupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconText;

  @NonNull
  public final ButtonWalkwayExpandBold restoreButton;

  @NonNull
  public final MaterialTextView titleText;

  private ItemBinaryBackupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconText, @NonNull ButtonWalkwayExpandBold restoreButton,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.restoreButton = restoreButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinaryBackupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. It must be non-null when
   * attachToParent is true, since the root is then added to it directly.
   */
  @NonNull
  public static ItemBinaryBackupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_binary_backup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinaryBackupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon_text;
      AppCompatImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.restore_button;
      // The lookup is generic and its result is typed by this variable, so a view under
      // restore_button that is not a ButtonWalkwayExpandBold throws ClassCastException at this
      // assignment.
      ButtonWalkwayExpandBold restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBinaryBackupLayoutBinding((FrameLayout) rootView, iconText, restoreButton,
          titleText);
    }
    // Example: with icon_text and restore_button present but title_text absent, id is
    // R.id.title_text when the block is left, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
