/*
 * A text view drawn with the walkway selector background. When inflated from XML it sets only that
 * background and leaves everything else to attributes. When built in code with a label it also
 * sets a pixel text size from a dimension, centred single-line text cut with an ellipsis at the
 * end, and the button text colour.
 */
package com.fenletor.android.mezzo.mvp.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenletor.android.mezzo.R;

public class ButtonWalkwayExpandBold extends AppCompatTextView {

    public ButtonWalkwayExpandBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.button_walkway_selector);
    }

    public ButtonWalkwayExpandBold(Context context, String text){
        super(context);
        setBackgroundResource(R.drawable.button_walkway_selector);
        // getDimension already returns pixels scaled for the display, so the COMPLEX_UNIT_PX unit
        // keeps the size from being scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.walkway_button_text_size));
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextColor(ContextCompat.getColor(context, R.color.walkway_button_text_color));
    }
}
