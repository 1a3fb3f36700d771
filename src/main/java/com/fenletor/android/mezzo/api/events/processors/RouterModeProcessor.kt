/*
 * Stores the router mode, then stores or clears the home Wi-Fi settings, may add the home SSID to
 * the trusted list, and clears the trusted network cache. Its Rx calls block the calling thread,
 * so processEvent returns only after they finish.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.annotation.SuppressLint
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.base.BaseProcessor
import com.fenletor.android.mezzo.api.response.RouterModeResponse
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RouterModeProcessor : BaseProcessor<RouterModeResponse>(), KoinComponent {

    private val trustedWifiInteractor by inject<ITrustedWifiInteractor>()
    private val trustedWifiManager by inject<ITrustedWifiManager>()

    @SuppressLint("CheckResult")
    override fun processEvent(event: RouterModeResponse, processing: EventProcessing) {
        // The mode is saved before the branch, so a mode outside 0 to 3 is still stored and only
        // skips the Wi-Fi settings.
        ProgramOption.RouterMode.saveValue(event.routerMode.toString())
        when (event.routerMode) {

            0 -> {
                clearHomeWifiSettings()
            }

            1, 2 -> {
                // Missing values are stored as empty strings. For mode 2 with ssid "Home" and no
                // password, HomeSsid becomes "Home" and HomePassword becomes "".
                ProgramOption.HomeSsid.saveValue(event.ssid ?: "")
                ProgramOption.HomePassword.saveValue(event.pass ?: "")
                ProgramOption.HomeProtection.saveValue(event.protection.toString())
                event.ssid?.let { addTrustedWifiIfNeed(it) }
            }

            3 -> {
                clearHomeWifiSettings()
            }
        }
        clearNetworkCache()
    }

    private fun clearHomeWifiSettings() {
        ProgramOption.HomeSsid.saveValue("")
        ProgramOption.HomePassword.saveValue("")
        ProgramOption.HomeProtection.saveValue("0")
    }

    @SuppressLint("CheckResult")
    private fun clearNetworkCache() {
        trustedWifiManager.clearTrustedNetworkDataCache().blockingAwait()
    }

    @SuppressLint("CheckResult")
    private fun addTrustedWifiIfNeed(ssid: String) {
        // Reads the first emitted list of trusted networks and returns early on an exact name
        // match, so an SSID already in the list is not added again.
        val trustedWifi = trustedWifiInteractor.getTrustedWifisObservable().toBlocking().first()
        for (wifi in trustedWifi) if (wifi.name == ssid) return
        trustedWifiInteractor.addTrustedWifi(ssid).blockingAwait()

    }
}
