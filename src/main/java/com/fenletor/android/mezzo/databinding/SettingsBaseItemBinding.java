/*
 * Binds a LinearLayout settings row that holds an icon, a title, a hint text and an arrow image,
 * and gives each as a field. bind resolves the children in declaration order and treats the root
 * itself as settingsBaseParent, so every successful binding exposes the root twice: through
 * getRoot and through that field. A child that cannot be found stops binding with a
 * NullPointerException naming its id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SettingsBaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView settingsBaseArrow;

  @NonNull
  public final MaterialTextView settingsBaseHint;

  @NonNull
  public final ImageView settingsBaseIcon;

  /**
   * Same view as the root LinearLayout, not a separate child.
   */
  @NonNull
  public final LinearLayout settingsBaseParent;

  @NonNull
  public final MaterialTextView settingsBaseTitle;

  private SettingsBaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView settingsBaseArrow, @NonNull MaterialTextView settingsBaseHint,
      @NonNull ImageView settingsBaseIcon, @NonNull LinearLayout settingsBaseParent,
      @NonNull MaterialTextView settingsBaseTitle) {
    this.rootView = rootView;
    this.settingsBaseArrow = settingsBaseArrow;
    this.settingsBaseHint = settingsBaseHint;
    this.settingsBaseIcon = settingsBaseIcon;
    this.settingsBaseParent = settingsBaseParent;
    this.settingsBaseTitle = settingsBaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBaseItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought. Breaking out of the labeled block skips construction and
    // drops to the error path with that id.
    missingId: {
      id = R.id.settings_base_arrow;
      AppCompatImageView settingsBaseArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsBaseArrow == null) {
        break missingId;
      }

      id = R.id.settings_base_hint;
      MaterialTextView settingsBaseHint = ViewBindings.findChildViewById(rootView, id);
      if (settingsBaseHint == null) {
        break missingId;
      }

      id = R.id.settings_base_icon;
      ImageView settingsBaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsBaseIcon == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is not changed here and this step cannot trigger
      // the error path. A root that is not a LinearLayout fails with ClassCastException instead.
      LinearLayout settingsBaseParent = (LinearLayout) rootView;

      id = R.id.settings_base_title;
      MaterialTextView settingsBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsBaseTitle == null) {
        break missingId;
      }

      return new SettingsBaseItemBinding((LinearLayout) rootView, settingsBaseArrow, settingsBaseHint,
          settingsBaseIcon, settingsBaseParent, settingsBaseTitle);
    }
    // For instance, with the arrow, hint and icon found but no title, id holds
    // R.id.settings_base_title and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
