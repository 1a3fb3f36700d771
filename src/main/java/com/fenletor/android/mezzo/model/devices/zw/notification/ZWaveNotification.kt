package com.fenletor.android.mezzo.model.devices.zw.notification

/**
 * Equal only when the type matches and the events match in the same order.
 */
data class ZWaveNotification(
        val type: ZWaveNotificationType,
        val events: List<ZWaveNotificationEvent>)
