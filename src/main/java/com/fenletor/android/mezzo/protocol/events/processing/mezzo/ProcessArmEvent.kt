/*
 * Applies arm and disarm events to the hub's arm statuses and then persists the hub. Event 36 arms
 * area one or two according to the data value. Event 37 sets home armed. Event 47 disarms the
 * matching area and also clears home armed.
 */
package com.fenletor.android.mezzo.protocol.events.processing.mezzo

import android.util.Log
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.mezzo_core.model.EventData

/**
 * Sets status from [EventData] to the specified hub
 *
 * @param hub Given [Mezzo] object
 *
 * @see EventData
 */
fun EventData.processArmEvent(hub: Mezzo) {
    Log.d("EventData", "Process arm event:[" +
            "event=$event" +
            "] for Hub: ${hub.ssid}")
    when (event) {
        36 -> {
            when (data) {
                // Data 0 and data 1 both map to area one.
                MEZZO_AREA_1_ID,
                AREA_1_ID -> {
                    hub.allArmStatuses?.isAreaOneArmed = true
                }
                AREA_2_ID -> {
                    hub.allArmStatuses?.isAreaTwoArmed = true
                }
            }
        }
        37 -> {
            hub.allArmStatuses?.isHomeArmed = true
        }
        47 -> {
            when (data) {
                MEZZO_AREA_1_ID,
                AREA_1_ID -> {
                    hub.allArmStatuses?.isAreaOneArmed = false
                }
                AREA_2_ID -> {
                    hub.allArmStatuses?.isAreaTwoArmed = false
                }
            }
            // Runs for any data value under code 47, even one that matches no area.
            hub.allArmStatuses?.isHomeArmed = false
        }
    }
    // Runs for every event code, including codes that changed nothing. When allArmStatuses is
    // null, the ?. calls skip every write.
    hub.updateDb()
}

private const val MEZZO_AREA_1_ID = 0
private const val AREA_1_ID = 1
private const val AREA_2_ID = 2
private const val HOME_ID = 3
