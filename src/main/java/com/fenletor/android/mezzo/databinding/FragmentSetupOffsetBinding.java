/*
 * Gives typed access to the views of the fragment_setup_offset layout, so callers use fields
 * instead of repeated ID lookups. Both inflate methods end in bind, and bind can also be handed a
 * root that was already inflated. bind finds nine child views by ID in a fixed order and calls the
 * private constructor only when all of them are found, so each public field of a returned object
 * holds a view. If a view is missing, the lookup stops and an exception names the first ID that
 * was not found.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * A view binding for the fragment_setup_offset.xml layout file.
 */
public final class FragmentSetupOffsetBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot. bind casts the given root to
     * ConstraintLayout, so a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final Guideline guidelineLeft;

    /**
     * Bound to the view whose ID is guideline_view, not guidelineView, unlike the other fields,
     * whose IDs match their names.
     */
    @NonNull
    public final Guideline guidelineView;

    @NonNull
    public final MaterialTextView maxValueTextView;

    @NonNull
    public final MaterialTextView minValueTextView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialTextView zeroTextView;

    /**
     * Private, so instances come only from bind after every lookup succeeded; it stores the
     * references as given without checking them.
     */
    private FragmentSetupOffsetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton editButton, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineView, @NonNull MaterialTextView maxValueTextView, @NonNull MaterialTextView minValueTextView, @NonNull MaterialButton nextButton, @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView zeroTextView) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineView = guidelineView;
        this.maxValueTextView = maxValueTextView;
        this.minValueTextView = minValueTextView;
        this.nextButton = nextButton;
        this.seekBar = seekBar;
        this.titleTextView = titleTextView;
        this.zeroTextView = zeroTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupOffsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent supplies layout parameters
        // for the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupOffsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses the parent only to build the
        // root's layout parameters and the attach happens through addView below. With
        // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_setup_offset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupOffsetBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still identifies the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labelled block on its first null result, and later IDs
        // are never checked. For example, if both seekBar and zeroTextView are absent, only
        // R.id.seekBar appears in the message.
        missingId: {
            id = R.id.editButton;
            MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_view;
            Guideline guidelineView = ViewBindings.findChildViewById(rootView, id);
            if (guidelineView == null) {
                break missingId;
            }

            id = R.id.maxValueTextView;
            MaterialTextView maxValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxValueTextView == null) {
                break missingId;
            }

            id = R.id.minValueTextView;
            MaterialTextView minValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (minValueTextView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.zeroTextView;
            MaterialTextView zeroTextView = ViewBindings.findChildViewById(rootView, id);
            if (zeroTextView == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new FragmentSetupOffsetBinding((ConstraintLayout) rootView, editButton,
                    guidelineLeft, guidelineView, maxValueTextView, minValueTextView, nextButton,
                    seekBar, titleTextView, zeroTextView);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
