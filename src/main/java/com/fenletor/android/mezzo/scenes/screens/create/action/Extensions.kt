/*
 * Converts between a scene delay duration and the duration dialog's TimeBundle, copying day, hour,
 * minute and second field for field with no normalizing.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelayDuration

fun MezzoDelayDuration.toTimeBundle(): TimeBundle {
    return TimeBundle(
        day = this.day,
        hour = this.hour,
        minute = this.minute,
        second = this.second
    )
}

/**
 * Arguments are positional, so MezzoDelay must take them in day, hour, minute, second order.
 */
fun TimeBundle.toDelay(): MezzoDelay {
    return MezzoDelay(day, hour, minute, second)
}
