/*
 * Binds the icon button layout, giving callers its image, a frame layout and a text view over a
 * ConstraintLayout root. inflate builds the view tree, and bind resolves the three children by id.
 * bind returns a complete binding, or throws as soon as a lookup comes back empty.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonIconNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout lightFrame;
    @NonNull
    public final MaterialTextView text;

    private ButtonIconNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                                 @NonNull FrameLayout lightFrame, @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.lightFrame = lightFrame;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonIconNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout parameters are not filled in from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonIconNewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true the root is added just
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.button_icon_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonIconNewBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order image, lightFrame, text, and the first null stops the search.
        // When two views are absent, only the earlier one is reported.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lightFrame;
            FrameLayout lightFrame = ViewBindings.findChildViewById(rootView, id);
            if (lightFrame == null) {
                break missingId;
            }

            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout.
            return new ButtonIconNewBinding((ConstraintLayout) rootView, image, lightFrame, text);
        }
        // At this point id is the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
