/*
 * View binding for a layout whose root is a single MaterialTextView, so the holder's root and its
 * text1 field are the same object. inflate builds walkway_single_choice_item detached and attaches
 * it only when asked. bind null-checks and casts the root without looking up any child.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class WalkwaySingleChoiceItemBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView text1;

    private WalkwaySingleChoiceItemBinding(@NonNull MaterialTextView rootView,
                                           @NonNull MaterialTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkwaySingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkwaySingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates detached and then adds the view, so bind receives the text view rather than the
        // parent.
        View root = inflater.inflate(R.layout.walkway_single_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkwaySingleChoiceItemBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check prevents a holder with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child search; text1 is the root itself, and a root of another type throws
        // ClassCastException here.
        MaterialTextView text1 = (MaterialTextView) rootView;

        return new WalkwaySingleChoiceItemBinding((MaterialTextView) rootView, text1);
    }
}
