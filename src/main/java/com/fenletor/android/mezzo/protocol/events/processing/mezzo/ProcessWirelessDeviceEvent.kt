package com.fenletor.android.mezzo.protocol.events.processing.mezzo

import android.util.Log
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.wireless.WirelessBatteryLevel
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.protocol.events.HubEventSource
import com.fenletor.android.mezzo.protocol.events.parser.HubEventCatcher
import com.fenletor.mezzo_core.model.EventData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sets device's seal/unseal from [EventData] to the specified hub
 *
 * @param hub Given hub's [Mezzo] to set status to
 * @param wirelessStorage Given storage for [WirelessDevice]s
 *
 * @see EventData
 */
fun EventData.processWirelessDeviceSealedUnsealedEvent(
    hub: Mezzo,
    wirelessStorage: ITwrProvider
) {
    Log.d("EventData", "Process wireless device sealed/unsealed event:[" +
            "number=${id}," +
            "event=$event" +
            "] for Hub: ${hub.ssid}")
    // Event 0 stores unsealed, 1 sealed; other codes throw before any lookup.
    val res = when (event) {
        0 -> false
        1 -> true
        else -> throw IllegalArgumentException("Wrong event code: $event")
    }
    // The raw id goes through keyDecoding before lookup; an unknown device gives null and nothing
    // is stored.
    wirelessStorage.getWireless(hub.id, WirelessDevice.keyDecoding(
        id.toLong(),
        true
    ).toInt())?.let { wireless ->
        wireless.isSealed = res
        // Stamped in UTC, so the value does not depend on the phone's time zone.
        wireless.lastStateEventTimestamp = LocalDateTime.now(ZoneOffset.UTC)
        wireless.updateDb()
        // Only a motion sensor going unsealed schedules this. After 10 s the receiver itself is
        // mutated to event 1, and it is handled again as a hub event, so the sensor returns to
        // sealed. Any other holder of this EventData sees the change.
        if (wireless.wirelessType == WirelessType.MOTION_SENSOR && !res) {
            // Re-dispatch the same event as code 1 after the delay
            Completable
                .timer(10, TimeUnit.SECONDS)
                .subscribeBy(
                    onError = {
                        Log.d("EventData", "An error occurred while event handling", it)
                    },
                    onComplete = {
                        event = 1
                        HubEventCatcher.getInstance().handle(
                            hub,
                            this@processWirelessDeviceSealedUnsealedEvent,
                            Date(System.currentTimeMillis()),
                            HubEventSource.HUB
                        )
                    }
                )
        }
    }
}

/**
 * Sets device's battery level from [EventData] to the specified hub
 *
 * @param hub Given hub's [Mezzo] to set status to
 * @param wirelessStorage Given storage for [WirelessDevice]s
 *
 * @see EventData
 */
fun EventData.processWirelessDeviceBatteryEvent(
    hub: Mezzo,
    wirelessStorage: ITwrProvider
) {
    Log.d("EventData", "Process wireless device battery event:[" +
            "number=${id}," +
            "event=$event" +
            "] for Hub: ${hub.ssid}")
    // Event 18 means low battery, 19 normal; other codes throw before any lookup.
    val res = when (event) {
        18 -> false
        19 -> true
        else -> throw IllegalArgumentException("Wrong event code: $event")
    }
    // Same keyDecoding lookup as the seal event; an unknown device leaves the battery level
    // unchanged.
    wirelessStorage.getWireless(hub.id, WirelessDevice.keyDecoding(
        id.toLong(),
        true
    ).toInt())?.let { wireless ->
        wireless.batteryLevel = if (res) WirelessBatteryLevel.NORMAL else WirelessBatteryLevel.LOW
        wireless.updateDb()
    }
}
