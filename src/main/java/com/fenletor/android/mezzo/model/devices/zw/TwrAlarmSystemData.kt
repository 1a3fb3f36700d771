/*
 * Serializable triple of wireless, notification and event type codes for one device.
 */
package com.fenletor.android.mezzo.model.devices.zw

import java.io.Serializable

data class TwrAlarmSystemData(
    val wirelessType: Int,
    val notificationType: Int,
    val eventType: Int
): Serializable
