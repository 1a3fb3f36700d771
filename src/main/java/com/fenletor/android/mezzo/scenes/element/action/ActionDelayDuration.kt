/*
 * Holds a day, hour, minute and second span and converts it into the Mezzo duration and delay
 * models. Each converter returns null when all four parts are zero. The colour and virtual-switch
 * converters also attach a caller-supplied value to the time.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour

data class ActionDelayDuration(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
) {
    /**
     * True only when all four parts are zero. Negative or oversized parts are not checked.
     */
    val isEmpty: Boolean
        get() = day == 0 && hour == 0 && minute == 0 && second == 0

    fun toMezzoDuration(): MezzoActionDuration? {
        // takeIf yields null on an empty span, so the elvis returns null; otherwise day keeps the
        // field's value. The same guard opens each converter below.
        val day = day.takeIf { !isEmpty } ?: return null
        return MezzoActionDuration(day, hour, minute, second)
    }

    fun toMezzoChannelDuration(colour: MezzoChannelColour): MezzoActionColourDuration? {
        val day = day.takeIf { !isEmpty } ?: return null
        return MezzoActionColourDuration(day, hour, minute, second, colour)
    }

    fun toMezzoDelay(): MezzoDelay? {
        val day = day.takeIf { !isEmpty } ?: return null
        return MezzoDelay(day, hour, minute, second)
    }

    fun toToggleDelay(): ToggleDuration? {
        val day = day.takeIf { !isEmpty } ?: return null
        return ToggleDuration(day, hour, minute, second)
    }

    fun toVirtualSwitchDuration(valueAfter: VirtualSwitchValue): VirtualSwitchDuration? {
        val day = day.takeIf { !isEmpty } ?: return null
        return VirtualSwitchDuration(day, hour, minute, second, valueAfter)
    }

    companion object {
        /**
         * Builds a fresh all-zero instance on each read, so every converter called on it returns
         * null.
         */
        val absent: ActionDelayDuration
            get() = ActionDelayDuration(0, 0, 0, 0)
    }
}
