/*
 * Handles a hub's alarm restore event: only event code 3 with data 0x83 (the medical ID) acts,
 * stopping both the alert worker and the fused location worker on the given WorkManager. Every
 * other code or data value is only logged.
 */
package com.fenletor.android.mezzo.protocol.events.processing.mezzo

import android.util.Log
import androidx.work.WorkManager
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.workers.AlertWorker
import com.fenletor.android.mezzo.workers.FusedLocationWorker
import com.fenletor.mezzo_core.model.EventData

fun EventData.processAlarmEvent(hub: Mezzo, workManager: WorkManager) {
    Log.d("EventData", "Process alarm restore event:[event=$event] for Hub: ${hub.ssid}")
    when(event){
        3 -> {
            when(data){
                MEDICAL_EVENT_ID -> {
                    AlertWorker.stopAlarm(workManager)
                    FusedLocationWorker.stopWork(workManager)
                }
            }
        }
    }
}

private const val FIRE_EVENT_ID = 0x81
private const val PANIC_EVENT_ID = 0x82
private const val MEDICAL_EVENT_ID = 0x83
private const val DURESS_EVENT_ID = 0x84
