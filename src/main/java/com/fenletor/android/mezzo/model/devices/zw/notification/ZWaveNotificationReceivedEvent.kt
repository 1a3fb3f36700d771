/*
 * Bundles a notification type, its event and a local timestamp into one immutable value.
 */
package com.fenletor.android.mezzo.model.devices.zw.notification

import java.time.LocalDateTime

data class ZWaveNotificationReceivedEvent(
    val type: ZWaveNotificationType,
    val event: ZWaveNotificationEvent,
    val timestamp: LocalDateTime
)
