/*
 * Gives typed access to the views of the fragment_single_scene_multilevel layout. Either inflate
 * method inflates the layout and passes the result to bind, or a caller passes an existing root to
 * bind directly. bind looks up fourteen child views by ID, one after another, and builds the
 * object only if none of them is missing. The first lookup that returns null ends the search, and
 * a NullPointerException names that view's resource. Once built, the object only holds references;
 * it adds no listeners and sets no state on the views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.GradientArc;

/**
 * A view binding for the fragment_single_scene_multilevel.xml layout file.
 */
public final class FragmentSingleSceneMultilevelBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot. bind casts its argument to
     * ConstraintLayout, so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root and separate from it; bind finds it by ID like any
     * other child.
     */
    @NonNull
    public final ConstraintLayout centralConstraintLayout;

    @NonNull
    public final MaterialTextView centralTextView;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final GradientArc gradientArc;

    /**
     * The two radio buttons are held independently, and nothing in this class groups them or keeps
     * their checked states exclusive.
     */
    @NonNull
    public final MaterialRadioButton greaterThanRadioButton;

    @NonNull
    public final MaterialTextView greaterThanTextView;

    @NonNull
    public final MaterialButton infoButton;

    @NonNull
    public final MaterialRadioButton lessThanRadioButton;

    @NonNull
    public final MaterialTextView lessThanTextView;

    @NonNull
    public final MaterialTextView maxProgressTextView;

    @NonNull
    public final MaterialTextView minProgressTextView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final MaterialTextView titleTextView;

    /**
     * Private, so instances come only from bind after all fourteen lookups succeeded; the
     * references are stored exactly as passed.
     */
    private FragmentSingleSceneMultilevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout centralConstraintLayout,
            @NonNull MaterialTextView centralTextView, @NonNull MaterialButton editButton,
            @NonNull GradientArc gradientArc,
            @NonNull MaterialRadioButton greaterThanRadioButton,
            @NonNull MaterialTextView greaterThanTextView, @NonNull MaterialButton infoButton,
            @NonNull MaterialRadioButton lessThanRadioButton,
            @NonNull MaterialTextView lessThanTextView,
            @NonNull MaterialTextView maxProgressTextView,
            @NonNull MaterialTextView minProgressTextView, @NonNull MaterialButton nextButton,
            @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.centralConstraintLayout = centralConstraintLayout;
        this.centralTextView = centralTextView;
        this.editButton = editButton;
        this.gradientArc = gradientArc;
        this.greaterThanRadioButton = greaterThanRadioButton;
        this.greaterThanTextView = greaterThanTextView;
        this.infoButton = infoButton;
        this.lessThanRadioButton = lessThanRadioButton;
        this.lessThanTextView = lessThanTextView;
        this.maxProgressTextView = maxProgressTextView;
        this.minProgressTextView = minProgressTextView;
        this.nextButton = nextButton;
        this.seekBar = seekBar;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleSceneMultilevelBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleSceneMultilevelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses the parent only for layout
        // parameters and addView below does the attach. With attachToParent true, parent must not
        // be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_single_scene_multilevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleSceneMultilevelBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labelled block, and the lookups after it are skipped.
        // For example, if gradientArc and seekBar are both absent, the search stops at
        // R.id.gradientArc and only that ID is reported.
        missingId: {
            id = R.id.centralConstraintLayout;
            // The lookup result is cast to the declared type when it is assigned, so a view of the
            // wrong type under an expected ID throws a ClassCastException here rather than
            // reaching the null check.
            ConstraintLayout centralConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (centralConstraintLayout == null) {
                break missingId;
            }

            id = R.id.centralTextView;
            MaterialTextView centralTextView = ViewBindings.findChildViewById(rootView, id);
            if (centralTextView == null) {
                break missingId;
            }

            id = R.id.editButton;
            MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.gradientArc;
            GradientArc gradientArc = ViewBindings.findChildViewById(rootView, id);
            if (gradientArc == null) {
                break missingId;
            }

            id = R.id.greaterThanRadioButton;
            MaterialRadioButton greaterThanRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (greaterThanRadioButton == null) {
                break missingId;
            }

            id = R.id.greaterThanTextView;
            MaterialTextView greaterThanTextView = ViewBindings.findChildViewById(rootView, id);
            if (greaterThanTextView == null) {
                break missingId;
            }

            id = R.id.infoButton;
            MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.lessThanRadioButton;
            MaterialRadioButton lessThanRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lessThanRadioButton == null) {
                break missingId;
            }

            id = R.id.lessThanTextView;
            MaterialTextView lessThanTextView = ViewBindings.findChildViewById(rootView, id);
            if (lessThanTextView == null) {
                break missingId;
            }

            id = R.id.maxProgressTextView;
            MaterialTextView maxProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxProgressTextView == null) {
                break missingId;
            }

            id = R.id.minProgressTextView;
            MaterialTextView minProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (minProgressTextView == null) {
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

            // Reached only after every one of the fourteen lookups found a view.
            return new FragmentSingleSceneMultilevelBinding((ConstraintLayout) rootView,
                    centralConstraintLayout, centralTextView, editButton, gradientArc,
                    greaterThanRadioButton, greaterThanTextView, infoButton, lessThanRadioButton,
                    lessThanTextView, maxProgressTextView, minProgressTextView, nextButton,
                    seekBar, titleTextView);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
