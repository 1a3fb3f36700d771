/*
 * View binding for a layout whose root is itself an AppCompatCheckedTextView, so the holder's root
 * and its text1 field are the same object. inflate builds walkway_multiple_choice_item detached
 * and attaches it only when asked. bind null-checks and casts the root without searching for any
 * child.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class WalkwayMultipleChoiceItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckedTextView rootView;

    @NonNull
    public final AppCompatCheckedTextView text1;

    private WalkwayMultipleChoiceItemBinding(@NonNull AppCompatCheckedTextView rootView,
                                             @NonNull AppCompatCheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public AppCompatCheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkwayMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkwayMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates detached and then adds the view, so bind receives the checked text view, not
        // the parent.
        View root = inflater.inflate(R.layout.walkway_multiple_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkwayMultipleChoiceItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check stops a holder from being built with two null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup; text1 is the root view itself.
        AppCompatCheckedTextView text1 = (AppCompatCheckedTextView) rootView;

        // The root has to be an AppCompatCheckedTextView, or the cast above throws
        // ClassCastException.
        return new WalkwayMultipleChoiceItemBinding((AppCompatCheckedTextView) rootView, text1);
    }
}
