/*
 * Describes one supported TWR sensor type with its command class and event codes. The two checks
 * classify it by comparing commandClass with the binary-sensor and notification constants.
 */
package com.fenletor.android.mezzo.model.devices.zw

import java.io.Serializable

data class TwrAlarmSystemDataType(
    val wirelessType: Int,
    val notificationType: Int,
    val commandClass: Int,
    val eventTypes: List<Int>
) : Serializable {

    companion object {
        const val REED_SWITCH_TYPE = 3
        const val PIR_TYPE = 1

        const val COMMAND_CLASS_SENSOR_BINARY = 0x30
        const val COMMAND_CLASS_NOTIFICATION = 0x71
    }

    fun isBinarySensor() = commandClass == COMMAND_CLASS_SENSOR_BINARY

    fun isNotification() = commandClass == COMMAND_CLASS_NOTIFICATION
}
