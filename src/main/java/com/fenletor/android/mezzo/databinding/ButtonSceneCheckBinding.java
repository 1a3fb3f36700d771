/*
 * Binds the scene check layout: a Material check box and a text view inside a LinearLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind looks both children up by
 * id and throws, naming the first one not found.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonSceneCheckBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final MaterialTextView textView;

    private ButtonSceneCheckBinding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonSceneCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonSceneCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added by hand only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.button_scene_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonSceneCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check box is looked up first, so when both children are absent the error names
            // checkBox.
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws before a binding exists.
            return new ButtonSceneCheckBinding((LinearLayout) rootView, checkBox, textView);
        }
        // id still holds the failing lookup, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
