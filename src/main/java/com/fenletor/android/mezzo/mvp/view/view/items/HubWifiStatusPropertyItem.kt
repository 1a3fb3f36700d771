/*
 * Puts a WifiStatusView that fills the item's right container inside a property row. The owner
 * must call onStartObserving and onStopObserving, which pass straight through to that view.
 */
package com.fenletor.android.mezzo.mvp.view.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.fenletor.android.mezzo.mvp.view.view.status.WifiStatusView

class HubWifiStatusPropertyItem(
    context: Context,
    attrs: AttributeSet
) : RightImagePropertyItem(context, attrs) {

    private val image = WifiStatusView(context, attrs)

    init {
        // The -1 values mean MATCH_PARENT in both directions.
        image.layoutParams = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        rightView.addView(image)
    }

    fun onStartObserving() {
        image.startObserving()
    }

    fun onStopObserving() {
        image.stopObserving()
    }
}
