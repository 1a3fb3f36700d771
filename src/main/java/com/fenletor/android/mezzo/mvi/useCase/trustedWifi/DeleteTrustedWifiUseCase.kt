/*
 * Removes an SSID from the trusted Wi-Fi list unless it equals the hub's home SSID, which throws
 * IllegalArgumentException with a localized warning. The check and the interactor call run through
 * runWithContextAndCatch on the injected dispatcher.
 */
package com.fenletor.android.mezzo.mvi.useCase.trustedWifi

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class DeleteTrustedWifiUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ITrustedWifiInteractor,
    private val poRequester: IPoSocketRequester,
    private val hubProvider: HubProvider,
    private val stringProvider: StringProvider,
) {

    suspend fun deleteTrustedWifi(wifiSsid: String): Result<Unit> =
        runWithContextAndCatch(dispatcher) {
            if (wifiSsid == getHomeWifiSsid()) {
                throw IllegalArgumentException(stringProvider.getString(R.string.trusted_wifis_warning_home_ssid))
            }
            interactor.deleteTrustedWifi(wifiSsid)
        }

    private fun getHomeWifiSsid(): String? {
        // isNessCentral hubs have no home SSID here, so any SSID may be deleted. Otherwise the
        // HomeSsid option is read without first checking or opening a connection, and an empty
        // value maps to null so it matches nothing.
        return if (hubProvider.requireHub().type.isNessCentral()) {
            null
        } else {
            poRequester.getPo(ProgramOption.HomeSsid).saveValue().value.takeIf { it.isNotEmpty() }
        }
    }

}
