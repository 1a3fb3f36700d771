/*
 * Converts a notification event into a ZWaveNotificationReceivedEvent stamped with the current UTC
 * time, appends it to the device's notificationEvents and calls updateDb.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationReceivedEvent
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.model.devices.zw.notification.findEvent
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo_core.model.zw.event.ZWaveNotificationEvent
import java.time.LocalDateTime
import java.time.ZoneOffset

fun ZWaveNotificationEvent.process(device: ZWaveDevice) {
    // fromCode falls back to UNKNOWN; findEvent resolves the event code within that type.
    val type = ZWaveNotificationType.values().fromCode(type, ZWaveNotificationType.UNKNOWN)
    val event = type.findEvent(event)
    val time = LocalDateTime.now(ZoneOffset.UTC)
    val notificationEvent = ZWaveNotificationReceivedEvent(type, event, time)
    // Copies into a new mutable list before appending; a null history becomes a one-element list.
    device.notificationEvents = device
        .notificationEvents
        ?.toMutableList()
        ?.apply { add(notificationEvent) }
        ?: mutableListOf(notificationEvent)

    device.updateDb()
}
