/*
 * Finds Mezzo hubs on the network and returns them as HubDevice values. A single-hub lookup first
 * tries an emulator shortcut, then sends SSIDs containing "Nessbp" to NsdSearchHelper, and
 * otherwise asks MezzoCore, optionally with a fast profile of 2 attempts and timeout 1.
 * searchAndSaveHub wraps that lookup and saves the found hub's connection info in the background.
 * A flag kept in preferences can turn off multi-hub searches.
 */
package com.fenletor.android.mezzo.utils

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object HlkSearchHelper : KoinComponent, ILoggable {

    private const val HLK_SEARCH_TIMEOUT = 1
    private const val HLK_SEARCH_ATTEMPTS = 2
    private const val KEY_IS_HLK_BROADCAST_BLOCKED = "KEY_IS_HLK_BROADCAST_BLOCKED"

    private val mezzoDatabase: IMezzoDataBase by inject()

    /**
     * The database update runs asynchronously on the computation scheduler and only logs its
     * outcome, so the hub is returned before the save finishes. A null search result skips saving.
     */
    fun searchAndSaveHub(ssid: String, isFastSearch: Boolean = false): HubDevice? {
        return searchHub(ssid, isFastSearch)?.let { foundHub ->
            mezzoDatabase.updateMezzoConnectionInfo(foundHub)
                .subscribeOn(computationThread)
                .subscribeBy(
                    onError = {
                        log("Update Mezzo connection info error", it)
                    },
                    onComplete = {
                        log("Update Mezzo connection info complete")
                    }
                )
            foundHub
        }
    }

    fun searchHub(ssid: String, isFastSearch: Boolean = false): HubDevice? {
        if (EmulatorHelper.isRunOnEmulator() && EmulatorHelper.mezzoSsid == ssid){
            return HubDevice(EmulatorHelper.mezzoIp, EmulatorHelper.mezzoPort, EmulatorHelper.mezzoSsid)
        }

        if (ssid.contains("Nessbp")){
            return NsdSearchHelper.searchHub(ssid)
        }

        val list = if (isFastSearch){
            MezzoCore.searchHubDevices(
                context = appContext,
                ssid = ssid,
                searchAttempts = HLK_SEARCH_ATTEMPTS,
                searchTimeout = HLK_SEARCH_TIMEOUT
            )
        } else {
            MezzoCore.searchHubDevices(appContext, ssid)
        }
        // Only the first match is kept, and an empty result gives null.
        return list.firstOrNull()
    }

    fun searchHubs(isFastSearch: Boolean = false): List<HubDevice> {
        if (isHlkBroadcastBlocked) {
            log("Hlk broadcast blocked. Return empty list")
            return emptyList()
        }
        if (isFastSearch){
            // Only the fast path calls stopSearchHubDevices before searching.
            MezzoCore.stopSearchHubDevices()
            return MezzoCore.searchHubDevices(
                context = appContext,
                ssid = null,
                searchAttempts = HLK_SEARCH_ATTEMPTS,
                searchTimeout = HLK_SEARCH_TIMEOUT
            ).toList()
        }
        return MezzoCore.searchHubDevices(appContext, null).toList()
    }

    /**
     * Defaults to false when unset. apply writes to disk in the background, but SharedPreferences
     * updates its in-memory values at once, so the getter sees the new value immediately.
     */
    var isHlkBroadcastBlocked: Boolean
        get() = preferences.getBoolean(KEY_IS_HLK_BROADCAST_BLOCKED, false)
        set(value) {
            with(preferences.edit()) {
                putBoolean(KEY_IS_HLK_BROADCAST_BLOCKED, value)
                apply()
            }
        }
}
