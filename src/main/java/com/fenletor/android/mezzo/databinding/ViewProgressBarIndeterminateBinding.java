/*
 * View binding for a layout whose root is a single ProgressBar, with no child views to look up.
 * inflate builds view_progress_bar_indeterminate detached and attaches it only when asked. bind
 * only null-checks and casts the root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class ViewProgressBarIndeterminateBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    private ViewProgressBarIndeterminateBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProgressBarIndeterminateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProgressBarIndeterminateBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view, so root stays the ProgressBar rather than the
        // parent. attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_progress_bar_indeterminate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProgressBarIndeterminateBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so without this check a holder with a null root could be
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root has to be a ProgressBar, or this cast throws ClassCastException.
        return new ViewProgressBarIndeterminateBinding((ProgressBar) rootView);
    }
}
