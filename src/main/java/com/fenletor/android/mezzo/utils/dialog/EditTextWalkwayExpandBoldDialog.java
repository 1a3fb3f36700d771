package com.fenletor.android.mezzo.utils.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenletor.android.mezzo.mvp.view.view.EditTextWalkwayExpandBold;
import com.fenletor.android.mezzo.utils.Helper;

public class EditTextWalkwayExpandBoldDialog extends BaseEditDialog<EditText> {
    /**
     * Assigned in initEditView during the superclass constructor. It has no initialiser, so that
     * value is kept.
     */
    protected EditText editText;

    public EditTextWalkwayExpandBoldDialog(Context context, int titleId, EditDialogCallback<EditText> callback) {
        super(context, titleId, callback);
    }

    @Override
    protected EditText initEditView() {
        editText = new EditTextWalkwayExpandBold(getContext(), null);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // OK is enabled only while the text has a non-whitespace character; its state is
                // untouched until the first edit.
                positive.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return editText;
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with this single length limit.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    @Override
    public void show() {
        // The soft input mode and cursor are set before super.show() displays the dialog.
        DialogsHelper.showKeyboard(this);
        Helper.moveCursorToEnd(editText);
        super.show();
    }
}
