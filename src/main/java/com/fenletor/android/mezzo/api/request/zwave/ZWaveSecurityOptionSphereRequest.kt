/*
 * Holds the fields of a security option request for a numbered entry, where possibility, enable,
 * value and the condition list may each be null. Each condition is built from a
 * TwrAlarmSystemDataType by copying its wireless type and command class and, for non-binary
 * sensors, wrapping its notification type and event types in a notification list.
 */
package com.fenletor.android.mezzo.api.request.zwave

import com.fenletor.android.mezzo.model.devices.zw.TwrAlarmSystemDataType

class ZWaveSecurityOptionSphereRequest(
    @Suppress("CanBeParameter") private val number: Int,
    @Suppress("CanBeParameter") private val possibility: Boolean?,
    @Suppress("CanBeParameter") private val enable: Boolean?,
    @Suppress("CanBeParameter") private val value: Int?,
    @Suppress("CanBeParameter") private val conditions: List<SecureOptionConditionData>?
) {
    class SecureOptionConditionData(data: TwrAlarmSystemDataType) {
        private val alarmType: Int = data.wirelessType
        private val commandClass: Int = data.commandClass
        private val notifications: List<Notification>? = transformNotifications(data)

        // Binary sensors carry no notification data
        private fun transformNotifications(data: TwrAlarmSystemDataType): List<Notification>? {
            return if (!data.isBinarySensor()) {
                // The list always has exactly one entry, so a non-binary sensor never yields an
                // empty list.
                listOf(Notification(data.notificationType, data.eventTypes))
            } else {
                null
            }
        }

        private class Notification(
            val notificationType: Int,
            val eventTypes: List<Int>
        )
    }
}
