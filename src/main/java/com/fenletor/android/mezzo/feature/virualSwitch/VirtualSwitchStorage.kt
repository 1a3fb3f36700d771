package com.fenletor.android.mezzo.feature.virualSwitch

import com.fenletor.android.mezzo.model.VirtualSwitch

/**
 * Virtual switch lookups limited to the current hub.
 */
interface VirtualSwitchStorage {
    suspend fun fetchAllForCurrentMezzo(): List<VirtualSwitch>
}
