/*
 * An edit text whose input length is limited by a Utf8MaxLengthFilter and which falls back to a
 * themed background. Both constructors read the utf8_max_length and background attributes in init,
 * and setMaxUtf8Length can change the limit later without disturbing other filters.
 */
package com.fenletor.android.mezzo.mvp.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.utils.Utf8MaxLengthFilter;

import java.util.ArrayList;
import java.util.List;

public class EditTextWalkwayExpandBold extends AppCompatEditText {

    public EditTextWalkwayExpandBold(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextWalkwayExpandBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setMaxUtf8Length(int length) {
        InputFilter [] filters = getFilters();
        List<InputFilter> resFilters = new ArrayList<>();
        // Other filters are kept and any earlier Utf8MaxLengthFilter is dropped, so repeated calls
        // leave exactly one, holding the latest length.
        for (InputFilter inputFilter : filters) {
            if (!(inputFilter instanceof Utf8MaxLengthFilter)) {
                resFilters.add(inputFilter);
            }
        }
        resFilters.add(new Utf8MaxLengthFilter(length));
        setFilters(resFilters.toArray(new InputFilter[resFilters.size()]));
    }

    protected void init(Context context, AttributeSet attrs) {
        // The position in this array is the index later read from the TypedArray: 0 is the
        // background and 1 is utf8_max_length.
        int[] set = {android.R.attr.background, R.attr.utf8_max_length};
        TypedArray a;
        if (attrs == null) {
            a = context.obtainStyledAttributes(set);
        } else {
            a = context.obtainStyledAttributes(attrs, set);
        }
        // A value of -1 means the attribute was not given. When it is given, setFilters replaces
        // any filters set so far instead of adding to them.
        int maxUtf8Length = a.getInt(1, -1);
        if (-1 != maxUtf8Length) {
            setFilters(new InputFilter[]{ new Utf8MaxLengthFilter(maxUtf8Length) });
        }
        // The default background is applied only when neither the layout nor the style supplied
        // one.
        if (!a.hasValue(0)) {
            setBackgroundResource(R.drawable.greentheme_edit_text_holo_dark);
        }
        // The TypedArray must be recycled once reading is done, and no reads may follow this call.
        a.recycle();
    }
}
