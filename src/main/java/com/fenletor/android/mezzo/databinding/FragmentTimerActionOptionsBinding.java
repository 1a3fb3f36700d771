/*
 * Gives typed access to the views of the fragment_timer_action_options layout: a title, a
 * separator and two option buttons under a LinearLayout root. Both inflate methods end in bind,
 * which finds the four children by ID and builds the object only if all of them exist. The first
 * missing child raises a NullPointerException naming its resource.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

/**
 * A view binding for the fragment_timer_action_options.xml layout file.
 */
public final class FragmentTimerActionOptionsBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot. bind casts its argument to LinearLayout,
     * so another root type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so any view type under this ID satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final SceneOptionButton turnOffButton;

    @NonNull
    public final SceneOptionButton turnOnButton;

    private FragmentTimerActionOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull View separator, @NonNull MaterialTextView titleTextView,
            @NonNull SceneOptionButton turnOffButton, @NonNull SceneOptionButton turnOnButton) {
        this.rootView = rootView;
        this.separator = separator;
        this.titleTextView = titleTextView;
        this.turnOffButton = turnOffButton;
        this.turnOnButton = turnOnButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimerActionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimerActionOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters, and addView attaches below.
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_timer_action_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimerActionOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here and skips the rest. For example, if titleTextView and
        // turnOnButton are both missing, only R.id.titleTextView is reported.
        missingId: {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.turnOffButton;
            SceneOptionButton turnOffButton = ViewBindings.findChildViewById(rootView, id);
            if (turnOffButton == null) {
                break missingId;
            }

            id = R.id.turnOnButton;
            SceneOptionButton turnOnButton = ViewBindings.findChildViewById(rootView, id);
            if (turnOnButton == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new FragmentTimerActionOptionsBinding((LinearLayout) rootView, separator,
                    titleTextView, turnOffButton, turnOnButton);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
