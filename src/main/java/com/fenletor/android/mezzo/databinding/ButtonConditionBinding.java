/*
 * Wraps the button condition layout, whose root must be a ConstraintLayout, and exposes its arrow
 * image and two text views as fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and either builds the binding or reports the first id it could not find.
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

public final class ButtonConditionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final MaterialTextView conditionTextView;
    @NonNull
    public final MaterialTextView prefixTextView;

    private ButtonConditionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView, @NonNull MaterialTextView conditionTextView, @NonNull MaterialTextView prefixTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.conditionTextView = conditionTextView;
        this.prefixTextView = prefixTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters, and attaching is
        // done by hand next. So parent must be non-null whenever attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.button_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonConditionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the failing id,
        // so the code after it names exactly that view. For example, if conditionTextView is
        // absent, the message carries its resource name rather than the arrow's.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.conditionTextView;
            MaterialTextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
            if (conditionTextView == null) {
                break missingId;
            }

            id = R.id.prefixTextView;
            MaterialTextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (prefixTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ButtonConditionBinding((ConstraintLayout) rootView, arrowImageView,
                    conditionTextView, prefixTextView);
        }
        // Resolves the numeric id to its package:type/name string for the message; the failure
        // surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
