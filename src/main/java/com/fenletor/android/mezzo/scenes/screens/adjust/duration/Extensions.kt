/*
 * Converts between a MezzoDuration and the day, hour, minute and second fields of a TimeBundle
 * used by the duration dialog. toTimeBundle reads the four fields from any duration.
 * fromTimeBundle writes them back into a copy of the same concrete type.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.DoorLockDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoMultilevelDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration

internal fun MezzoDuration.toTimeBundle(): TimeBundle {
    // Only these four fields are carried over; any other field of the duration is left out of the
    // bundle.
    return TimeBundle(day, hour, minute, second)
}

/**
 * Returns a copy of the receiver with its day, hour, minute and second taken from timeBundle,
 * while every other constructor field keeps its value. For example, a ToggleDuration given
 * TimeBundle(0, 2, 30, 0) comes back as a ToggleDuration with hour 2, minute 30 and day and second
 * 0. Calling fromTimeBundle on the result of toTimeBundle gives the same four time values.
 */
internal fun MezzoDuration.fromTimeBundle(timeBundle: TimeBundle): MezzoDuration {
    // This when is an expression with no else branch, so the compiler requires these branches to
    // cover every MezzoDuration subtype. A new subtype needs its own copy branch here.
    return when (this) {

        is MezzoActionColourDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is MezzoActionDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is MezzoActionDurationValue -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is ToggleDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is BinarySwitchDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is MezzoMultilevelDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is DoorLockDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )

        is VirtualSwitchDuration -> copy(
            day = timeBundle.day,
            hour = timeBundle.hour,
            minute = timeBundle.minute,
            second = timeBundle.second
        )
    }
}
