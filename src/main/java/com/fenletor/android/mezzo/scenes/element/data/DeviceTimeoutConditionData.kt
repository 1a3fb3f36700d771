/*
 * Immutable ConditionData tying a timer number to an observing and a triggering device; data class
 * equality compares all three fields.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.condition.data.ObservingDevice
import com.fenletor.android.mezzo.scenes.element.condition.data.TriggeringDevice

data class DeviceTimeoutConditionData(
    val timerNumber: Int,
    val observingDevice: ObservingDevice,
    val triggeringDevice: TriggeringDevice,
) : ConditionData
