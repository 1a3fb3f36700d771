/*
 * Suspending contract for loading the timers of the hub that is currently selected.
 */
package com.fenletor.android.mezzo.feature.timers.storage

import com.fenletor.android.mezzo.model.Timer

interface TimerStorage {
    suspend fun fetchAllForCurrentMezzo(): List<Timer>
}
