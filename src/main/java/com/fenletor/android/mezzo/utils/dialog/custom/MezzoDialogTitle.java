/*
 * A Material text view for dialog titles that measures normally, then, if the last line ends in an
 * ellipsis, allows up to two lines, and if the text already spans more than one line, switches to
 * a smaller size from resources.
 */
package com.fenletor.android.mezzo.utils.dialog.custom;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public class MezzoDialogTitle extends MaterialTextView {

    public MezzoDialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Lets an ellipsized title wrap to two lines and shrinks the text when it does
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if(null != layout) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                // Only the last line is checked, since a capped layout ellipsizes there.
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if(0 < ellipsisCount ) {
                    setSingleLine(false);
                    setMaxLines(2);
                }
                if( 1 < lineCount ) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.mezzo_dialog_title_text_size_medium));
                }
                // Measures again so the new line limit and size count in this same pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
