/*
 * Binds the scene element type button, exposing a picture, a title, a description and an arrow
 * over a ConstraintLayout root. Callers either inflate, which creates the tree and then calls
 * bind, or call bind directly on an existing view. bind looks up the four children by id in
 * alphabetical order and throws on the first absent one.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonSceneElementTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final MaterialTextView descriptionTextView;
    /**
     * pictureImageView and arrowImageView are both ImageView, so swapping their ids in the layout
     * would still bind without error; only the id decides which field receives which view.
     */
    @NonNull
    public final ImageView pictureImageView;
    @NonNull
    public final MaterialTextView titleTextView;

    private ButtonSceneElementTypeBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView arrowImageView, @NonNull MaterialTextView descriptionTextView,
                                          @NonNull ImageView pictureImageView, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.descriptionTextView = descriptionTextView;
        this.pictureImageView = pictureImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonSceneElementTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached and has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonSceneElementTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters here. Attaching is done by hand when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.button_scene_element_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonSceneElementTypeBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run arrow, description, picture, title. A break leaves id on the first
        // failure, so with description and title both missing, only description is named.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.pictureImageView;
            ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (pictureImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Casting assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ButtonSceneElementTypeBinding((ConstraintLayout) rootView, arrowImageView,
                    descriptionTextView, pictureImageView, titleTextView);
        }
        // Converts the failing id to its resource name and reports it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
