/*
 * View binding for mezzo_button_item_layout, a LinearLayoutCompat row that holds an icon, a text
 * view and an arrow image. inflate creates the row and bind looks up the three children by id,
 * failing with the resource name of the first one missing. The binding keeps the root for
 * getRoot() and exposes the three children as fields.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MezzoButtonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView text;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private MezzoButtonItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowView, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconImage = iconImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MezzoButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MezzoButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the layout's root reaches bind, and then
    // added to parent on request. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mezzo_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MezzoButtonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order arrow, icon, text, and the first null ends the block with id
    // still pointing at that view.
    missingId: {
      id = R.id.arrow_view;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, which is what the layout inflates
      // to.
      return new MezzoButtonItemLayoutBinding((LinearLayoutCompat) rootView, arrowView, iconImage,
          text);
    }
    // Reports a missing view, for instance R.id.text when only the text view is absent, as a
    // NullPointerException naming its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
