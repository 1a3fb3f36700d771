package com.fenletor.android.mezzo.protocol.events.processing.mezzo

import android.util.Log
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.mezzo_core.model.EventData

/**
 * Sets virtual switch's status from [EventData] to the specified hub
 *
 * @param hub Given [Mezzo] to set status to
 *
 * @throws IllegalArgumentException In case the event code is wrong
 * @see EventData
 */
fun EventData.processResultEvent(hub: Mezzo) {
    // Only ids 1..10 map to virtual switches; other ids are logged and dropped without checking
    // the event code.
    if (id in 1..10) {
        Log.d("EventData", "Process Aux event:[" +
                "$this" +
                "] for Hub: ${hub.ssid}")
        // 49 means on and 50 off. Stored inverted as isOff, so 49 gives isOff = false.
        val res = when (event) {
            49 -> true
            50 -> false
            else -> throw IllegalArgumentException("Wrong event code:$event")
        }
        // A number with no switch on this hub is skipped silently.
        VirtualSwitch.byNumberAndSpecifiedHub(hub.id, id.toLong())?.let {
            it.isOff = !res
            it.updateDb()
        }
    } else {
        Log.d("EventData", "Received unprocessable Result event:$this")
    }
}
