/*
 * Immutable ActionData pairing a device number, type and value with one GeneralDelayDuration
 * duration.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration

data class DeviceDurationActionData(
    val number: Int,
    val value: Int,
    val type: Int,
    val duration: GeneralDelayDuration,
) : ActionData
