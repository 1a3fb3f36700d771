/*
 * Binds the zwave_info_color_layout views, two card views and a message text view under a
 * LinearLayout root, to typed fields. The inflate methods build the view tree and hand it to bind,
 * which also serves callers that already hold the view. bind looks up card, colour_card and
 * message_text in that order and throws on the first one missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ZwaveInfoColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView colourCard;

  @NonNull
  public final MaterialTextView messageText;

  private ZwaveInfoColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView colourCard,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.card = card;
    this.colourCard = colourCard;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwaveInfoColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root it must add to
    // a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwaveInfoColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, which bind needs; the root
    // is then added to parent manually when asked.
    View root = inflater.inflate(R.layout.zwave_info_color_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwaveInfoColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup the break jumps past the constructor call with id still holding the
    // missing view's id, which becomes the exception message.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.colour_card;
      MaterialCardView colourCard = ViewBindings.findChildViewById(rootView, id);
      if (colourCard == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ZwaveInfoColorLayoutBinding((LinearLayout) rootView, card, colourCard,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
