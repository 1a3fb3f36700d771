/*
 * Binds the retriggerable timer button layout, exposing an enabled and a disabled arrow image,
 * three text views, and a ConstraintLayout Group over the title and description. The root is
 * exposed as both rootView and frame. bind resolves six children by id in field order and returns
 * the binding only when all are found; frame needs no lookup. Because inflation always goes
 * through bind, a layout change that drops or retypes one of these views fails at bind time, not
 * at first use.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonRetriggerableTimerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final ImageView disabledArrowImage;
    /**
     * The same object as rootView, kept under a second name.
     */
    @NonNull
    public final ConstraintLayout frame;
    @NonNull
    public final MaterialTextView hint;
    @NonNull
    public final MaterialTextView title;
    /**
     * A Group applies its visibility to each view it references, so toggling it shows or hides the
     * title and description together.
     */
    @NonNull
    public final Group titleDescription;

    private ButtonRetriggerableTimerBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView arrowImage, @NonNull MaterialTextView description,
                                            @NonNull ImageView disabledArrowImage, @NonNull ConstraintLayout frame,
                                            @NonNull MaterialTextView hint, @NonNull MaterialTextView title,
                                            @NonNull Group titleDescription) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.description = description;
        this.disabledArrowImage = disabledArrowImage;
        this.frame = frame;
        this.hint = hint;
        this.title = title;
        this.titleDescription = titleDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRetriggerableTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRetriggerableTimerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is attached by hand below only when requested, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.button_retriggerable_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRetriggerableTimerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits on the first null lookup, and id then names that view. For
        // example, if hint and title are both missing, only hint is reported because it is checked
        // first.
        missingId: {
            id = R.id.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.disabledArrowImage;
            ImageView disabledArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (disabledArrowImage == null) {
                break missingId;
            }

            // The root view itself is the frame
            ConstraintLayout frame = (ConstraintLayout) rootView;

            id = R.id.hint;
            MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleDescription;
            // A missing Group fails the bind just like a missing visible view.
            Group titleDescription = ViewBindings.findChildViewById(rootView, id);
            if (titleDescription == null) {
                break missingId;
            }

            // frame and the first argument are the same root object. The lookups above search only
            // below rootView, which is why frame is taken from the root instead of being found by
            // id.
            return new ButtonRetriggerableTimerBinding((ConstraintLayout) rootView, arrowImage,
                    description, disabledArrowImage, frame, hint, title, titleDescription);
        }
        // Turns the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
