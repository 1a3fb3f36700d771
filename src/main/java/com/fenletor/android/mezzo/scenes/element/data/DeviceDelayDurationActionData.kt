/*
 * Immutable action payload pairing a device type and number with a GeneralDelayDuration duration
 * and delay.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration

data class DeviceDelayDurationActionData(
    val type: Int,
    val number: Int,
    val duration: GeneralDelayDuration,
    val delay: GeneralDelayDuration,
) : ActionData
