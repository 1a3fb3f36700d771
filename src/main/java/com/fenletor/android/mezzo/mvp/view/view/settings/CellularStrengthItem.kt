/*
 * Shows a signal strength number as this item's text and colors it by band, doing nothing when the
 * same value is set again.
 */
package com.fenletor.android.mezzo.mvp.view.view.settings

import android.content.Context
import android.util.AttributeSet

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.view.items.LeftImagePropertyItem
import com.fenletor.android.mezzo.utils.ILoggable

class CellularStrengthItem(context: Context, attrs: AttributeSet) : LeftImagePropertyItem(context, attrs), ILoggable {

    private var currentValue: Int? = null

    fun setValue(value: Int) {
        if (currentValue != value) {
            currentValue = value
            // Values outside 0..9 match no branch, so the text still updates but the color stays
            // whatever was set last; for example, 5 gives orange, 0 red and 8 green.
            when (value) {
                6, 5, 4 -> setTextColor(context.getColor(R.color.cellular_strength_orange))
                3, 2, 1 -> setTextColor(context.getColor(R.color.cellular_strength_yellow))
                0 -> setTextColor(context.getColor(R.color.acid_red))
                7, 8, 9 -> setTextColor(context.getColor(R.color.acid_green))
            }
            text = context.getString(R.string.settings_signal_strength, "$value")
        }
    }
}
