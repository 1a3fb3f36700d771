/*
 * Decides whether the current Wi-Fi network is trusted or is the hub's own network, and resets the
 * stored hub connection info. Each check reads the current SSID from NetworkHelper and compares it
 * with a list built from the trusted-Wi-Fi repository, the home SSID option and the hub SSID held
 * by HubManager. Nothing is cached, so every call rebuilds that list.
 */
package com.fenletor.android.mezzo.utils

import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.ITrustedWifiRepository
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.core.Completable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TrustedWifiManager(
    private val trustedWifiRepository: ITrustedWifiRepository
) : KoinComponent, ILoggable, ITrustedWifiManager {

    override fun isConnectedToTrustedWifi(): Boolean {
        val currentSsid = getCurrentSsid()
        return isTrustedWifi(currentSsid)
    }

    override fun isConnectedToMezzoWifi(): Boolean {
        val currentSsid = getCurrentSsid()
        val mezzoSsid = getStoredMezzoWifiSsid()
        // Case-insensitive match, so hub "Home" and current "home" give true; a null hub SSID
        // gives false.
        val isCurrentMezzoHome = mezzoSsid?.equals(currentSsid, ignoreCase = true) ?: false
        if (isCurrentMezzoHome) {
            return true
        }
        return false
    }

    override fun clearTrustedNetworkDataCache(): Completable {
        val storedMezzoWifiSsid = getStoredMezzoWifiSsid()
        return if(storedMezzoWifiSsid != null) {
            val mezzoDatabase = get<IMezzoDataBase>()
            // Stores a HubDevice carrying only the hub SSID, with null and 0 for its other fields,
            // replacing the saved connection info.
            mezzoDatabase.updateMezzoConnectionInfo(
                HubDevice(null, 0, storedMezzoWifiSsid)
            )
        } else {
            log("Cannot clear trusted network cache: Mezzo ssid is null.")
            Completable.complete()
        }
    }

    private fun getTrustedSsids(): List<String> {
        // toBlocking().first() waits for the repository's first list, so this blocks the calling
        // thread until it emits.
        val trustedWifis = trustedWifiRepository.getTrustedWifisObservable()
            .map { it.map { it.name } }
            .toBlocking()
            .first()

        val homeSsid = ProgramOption.HomeSsid.get()
        val mezzoSsid = getStoredMezzoWifiSsid()

        // An empty home SSID is dropped, and listOfNotNull drops a null hub SSID; duplicates
        // across sources are kept.
        val addedSsids = listOfNotNull(
            homeSsid?.takeIf { it.isNotEmpty() },
            mezzoSsid,
        )

        val result = mutableListOf<String>()
        result.addAll(trustedWifis)
        result.addAll(addedSsids)

        log("Founded trusted SSIDs: $result")
        return result
    }

    private fun getStoredMezzoWifiSsid(): String? {
        return HubManager.hub?.ssid
    }

    private fun isTrustedWifi(newSsid: String?): Boolean {
        val ssids = getTrustedSsids()

        if (ssids.isEmpty()) {
            return false
        }
        var founded = false
        for (ssid in ssids) {
            // Exact, case-sensitive match, unlike isConnectedToMezzoWifi.
            if (ssid == newSsid) {
                founded = true
                break
            }
        }
        return founded
    }

    private fun getCurrentSsid(): String {
        val currentSsid = NetworkHelper.getCurrentSSID()
        log("Current Wifi SSID: ${currentSsid.ifEmpty { "empty" }}")
        return currentSsid
    }
}
