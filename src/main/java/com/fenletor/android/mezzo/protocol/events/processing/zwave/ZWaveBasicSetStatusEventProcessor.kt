/*
 * Handles a Basic Set status event in one of two ways. A device with an ACCESS_CONTROL
 * notification and a window/door open or closed event gets the value appended as an access control
 * notification event; any other device only has lastBasicSetEventTimestamp set to the current UTC
 * time. Both branches call updateDb.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationReceivedEvent
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.model.devices.zw.notification.findEvent
import com.fenletor.mezzo_core.model.zw.event.ZWaveBasicSetStatusEvent
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * ON and OFF are the only Basic Set values the window/door path accepts; the two codes go to
 * findEvent for ACCESS_CONTROL.
 */
private const val ON = 255
private const val OFF = 0
private const val CODE_WINDOW_DOOR_IS_OPEN = 0x16
private const val CODE_WINDOW_DOOR_IS_CLOSED = 0x17

fun ZWaveBasicSetStatusEvent.process(device: ZWaveDevice) {
    var isWindowEvent = false
    device.notifications.let { notifications ->
        if (!notifications.isNullOrEmpty()) {
            // Devices with an access control window/door event get the Basic Set value as a notification
            val eventType = if (notifications.any { notification ->
                    notification.type == ZWaveNotificationType.ACCESS_CONTROL
                }) {
                // Searches events of all notifications, not only ACCESS_CONTROL ones; the result
                // serves only as a flag.
                notifications.flatMap { notification -> notification.events }.firstOrNull { event ->
                    event.type == ZWaveNotificationEventType.WINDOW_DOOR_IS_OPEN  ||
                            event.type == ZWaveNotificationEventType.WINDOW_DOOR_IS_CLOSED
                }
            } else {
                null
            }
            if (eventType != null) {
                // For example 255 gives 0x16 and 0 gives 0x17; any other value throws, so no
                // timestamp is set.
                val code = when (value) {
                    ON -> CODE_WINDOW_DOOR_IS_OPEN
                    OFF -> CODE_WINDOW_DOOR_IS_CLOSED
                    else -> throw IllegalStateException("Unexpected BasicSetStatusEvent value: $value")
                }

                val type = ZWaveNotificationType.ACCESS_CONTROL
                val event = type.findEvent(code)
                val notificationEvent = ZWaveNotificationReceivedEvent(
                    type, event, LocalDateTime.now(
                        ZoneOffset.UTC
                    )
                )
                device.notificationEvents = device
                    .notificationEvents
                    ?.toMutableList()
                    ?.apply { add(notificationEvent) }
                    ?: mutableListOf(notificationEvent)

                device.updateDb()
                // Skips the timestamp fallback below.
                isWindowEvent = true
            }
        }
    }

    if (!isWindowEvent) {
        device.lastBasicSetEventTimestamp = LocalDateTime.now(ZoneOffset.UTC)
        device.updateDb()
    }
}
