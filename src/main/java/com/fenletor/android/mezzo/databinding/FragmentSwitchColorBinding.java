/*
 * Gives typed access to the seven child views of the fragment_switch_color layout. The inflate
 * methods inflate the layout and hand the root to bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up each child by ID in order and creates the object only when
 * none is missing. The first missing view ends the search with a NullPointerException carrying its
 * resource name. Once built, the object exposes the references as public final fields and changes
 * nothing on the views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.DefaultColorSet;

/**
 * A view binding for the fragment_switch_color.xml layout file.
 */
public final class FragmentSwitchColorBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot. bind casts its argument to
     * ConstraintLayout, so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DefaultColorSet defaultColorSet;

    /**
     * Spelled with "Colour", unlike defaultColorSet above; each field has its own ID, and bind
     * looks them up separately.
     */
    @NonNull
    public final MaterialTextView defaultColourSetTextView;

    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references; it is
     * found by ID like any other child.
     */
    @NonNull
    public final Group durationGroup;

    @NonNull
    public final MaterialTextView durationTextView;

    @NonNull
    public final ImageView lampImageView;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Declared as a plain View, so any view type under this ID satisfies the lookup.
     */
    @NonNull
    public final View separator;

    private FragmentSwitchColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultColorSet defaultColorSet,
            @NonNull MaterialTextView defaultColourSetTextView, @NonNull Group durationGroup,
            @NonNull MaterialTextView durationTextView, @NonNull ImageView lampImageView,
            @NonNull MaterialButton nextButton, @NonNull View separator) {
        this.rootView = rootView;
        this.defaultColorSet = defaultColorSet;
        this.defaultColourSetTextView = defaultColourSetTextView;
        this.durationGroup = durationGroup;
        this.durationTextView = durationTextView;
        this.lampImageView = lampImageView;
        this.nextButton = nextButton;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwitchColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters, and addView attaches below.
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_switch_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwitchColorBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so it still identifies the missing view after a break.
        int id;
        // The first null result leaves this labelled block and skips every later lookup. For
        // example, if durationGroup and separator are both absent, only R.id.durationGroup is
        // named.
        missingId: {
            id = R.id.defaultColorSet;
            DefaultColorSet defaultColorSet = ViewBindings.findChildViewById(rootView, id);
            if (defaultColorSet == null) {
                break missingId;
            }

            id = R.id.defaultColourSetTextView;
            MaterialTextView defaultColourSetTextView = ViewBindings.findChildViewById(rootView, id);
            if (defaultColourSetTextView == null) {
                break missingId;
            }

            id = R.id.durationGroup;
            Group durationGroup = ViewBindings.findChildViewById(rootView, id);
            if (durationGroup == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            MaterialTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.lampImageView;
            ImageView lampImageView = ViewBindings.findChildViewById(rootView, id);
            if (lampImageView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new FragmentSwitchColorBinding((ConstraintLayout) rootView, defaultColorSet,
                    defaultColourSetTextView, durationGroup, durationTextView, lampImageView,
                    nextButton, separator);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
