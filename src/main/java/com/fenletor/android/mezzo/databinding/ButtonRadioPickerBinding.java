/*
 * Pairs a Material radio button with a text view inside a LinearLayout root and hands both out as
 * fields. Inflation goes through bind, which requires both children to be present and otherwise
 * throws with the name of the first absent one.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonRadioPickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final MaterialTextView textView;

    private ButtonRadioPickerBinding(@NonNull LinearLayout rootView,
                                     @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRadioPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the returned root free to be added
        // to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRadioPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the manual addView below runs only on request and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.button_radio_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRadioPickerBinding bind(@NonNull View rootView) {
        int id;
        // The radio button is checked first, so if it and the text view are both missing, the
        // error names radioButton.
        missingId: {
            id = R.id.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails before any binding is returned.
            return new ButtonRadioPickerBinding((LinearLayout) rootView, radioButton, textView);
        }
        // getResourceName throws its own exception if the id has no resource name, and that error
        // would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
