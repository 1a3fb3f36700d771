/*
 * Shows a property row with a green-styled switch placed in the inherited right-hand container,
 * 16dp in from its right edge. The checked property is the single path for state. A tap flips it,
 * and its setter pushes the value to the switch and notifies the change listener. The separate
 * click listener then runs, and it runs only for taps.
 */
package com.fenletor.android.mezzo.mvp.view.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx

class SwitchPropertyItem(context: Context, attrs: AttributeSet) : SimplePropertyItem(context, attrs) {

    private val newSwitch: SwitchCompat
    private var listener: ((Boolean) -> Unit)? = null
    private var clickListener: (() -> Unit)? = null

    init {
        newSwitch = SwitchCompat(context, attrs).apply {
            thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.switch_green_selector)
            trackDrawable = AppCompatResources.getDrawable(context, R.drawable.switch_green_track_selector)
            val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 16.dpToPx(), 0)
            this.layoutParams = layoutParams
        }

        // The setter runs before clickListener, so a tap reports the new state to the change
        // listener first.
        newSwitch.setOnClickListener {
            checked = !checked
            clickListener?.invoke()
        }

        rightView.addView(newSwitch)
    }

    /**
     * Every assignment, including ones made from code and repeats of the same value, updates the
     * switch and calls the change listener. The false initializer bypasses the setter, so nothing
     * fires at construction.
     */
    var checked = false
    set(value) {
        field = value
        newSwitch.isChecked = value
        listener?.invoke(value)
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setOnSwitchClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
