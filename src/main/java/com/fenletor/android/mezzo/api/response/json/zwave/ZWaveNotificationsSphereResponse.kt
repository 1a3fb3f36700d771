/*
 * Holds a parsed list of Z-Wave devices, each with its notifications, and picks the latest
 * notification event for a device. ZWave.getLastEvent keeps only notifications that have an event,
 * a timestamp and params. It finds the one with the latest parsed timestamp and asks it for
 * lastNotificationEvent. Notification turns its timestamp string into a date-time and builds an
 * event only when that time is earlier than the current UTC time.
 */
package com.fenletor.android.mezzo.api.response.json.zwave

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationReceivedEvent
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.model.devices.zw.notification.findEvent
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

class ZWaveNotificationsSphereResponse(
    val zwaveDevices: List<ZWave>
) : BaseJsonResponse() {

    class ZWave(
        private val id: Int,
        val number: Int,
        private val notifications: List<Notification>
    ) {
        /**
         * Returns null if no notification passes hasLastEvent, or if the latest one is not before
         * now.
         */
        fun getLastEvent(): ZWaveNotificationReceivedEvent? =
            notifications
                .filter { it.hasLastEvent() }
                .takeIf { it.isNotEmpty() }
                ?.run {
                    var withMaxDate = this[0]
                    forEach {
                        // The strict comparison keeps the first one in list order when timestamps
                        // are equal.
                        if (it.localDateTime > withMaxDate.localDateTime) withMaxDate = it
                    }
                    withMaxDate.lastNotificationEvent
                }
    }

    class Notification(
        private val id: Int,
        private val notificationType: Int,
        private val eventTypes: List<Int>,
        private val lastEvent: Int? = null,
        private val lastEventTimestamp: String? = null,
        private val lastEventParams: List<Int>? = null
    ) {
        /**
         * getLastEvent filters on this, so localDateTime is only parsed where a timestamp exists.
         */
        fun hasLastEvent(): Boolean =
            lastEvent != null && lastEventTimestamp != null && lastEventParams != null

        /**
         * Reads localDateTime before checking lastEvent, so the timestamp must be present. A
         * timestamp equal to or after now gives null. An unrecognised notificationType becomes
         * UNKNOWN.
         */
        val lastNotificationEvent : ZWaveNotificationReceivedEvent?
            get() {
                val now = LocalDateTime.now(ZoneOffset.UTC)
                val isBefore = localDateTime.isBefore(now)
                return if (lastEvent == null || !isBefore) {
                    null
                } else {
                    ZWaveNotificationType.values().fromCode(notificationType,
                        ZWaveNotificationType.UNKNOWN)
                        .run {
                            ZWaveNotificationReceivedEvent(
                            this,
                            findEvent(lastEvent),
                            localDateTime
                            )
                    }
                }
            }

        /**
         * Parses an ISO offset date-time and keeps its wall-clock part as written, without
         * shifting it by the offset.
         */
        val localDateTime : LocalDateTime
            get() = OffsetDateTime.parse(lastEventTimestamp).toLocalDateTime()
    }
}
