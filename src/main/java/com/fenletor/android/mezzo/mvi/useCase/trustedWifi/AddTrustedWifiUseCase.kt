/*
 * Adds an SSID to the current hub's trusted Wi-Fi list after rejecting duplicates. The hub's
 * stored trusted names are merged with its home SSID, which is read as a program option over a
 * live connection. A match throws IllegalArgumentException with a localized message; otherwise the
 * interactor's add completable is awaited. All of this runs through runWithContextAndCatch on the
 * injected dispatcher, which yields the Result.
 */
package com.fenletor.android.mezzo.mvi.useCase.trustedWifi

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dao.ITrustedWifiDatabase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class AddTrustedWifiUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ITrustedWifiInteractor,
    private val database: ITrustedWifiDatabase,
    private val poRequester: IPoSocketRequester,
    private val hubProvider: HubProvider,
    private val stringProvider: StringProvider,
    private val clientProvider: ClientProvider,
) {

    suspend fun addNewTrustedWiFi(wifiSsid: String): Result<Unit> =
        runWithContextAndCatch(dispatcher) {
            val trustedWifiList = database
                .getTrustedWifiList(hubProvider.requireHub().id)
                .map { it.name }

            // The home SSID joins the duplicate check only when it is present and not blank. For
            // example, stored [A, B] and home C give [A, B, C], so adding C is rejected.
            val allTrustedWifiList = getHomeWifiSsid()
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    trustedWifiList + listOf(it)
                } ?: trustedWifiList

            if (allTrustedWifiList.contains(wifiSsid)) {
                throw IllegalArgumentException(stringProvider.getString(R.string.trusted_wifis_already_exist))
            }
            interactor.addTrustedWifi(wifiSsid).blockingAwait()
        }

    private fun getHomeWifiSsid(): String? {
        // Returns null for hubs whose type reports isNessCentral, or when the client is neither
        // online nor able to connect. connect() is tried only when the state is not already
        // ONLINE, and an empty saved value also becomes null.
        return if (hubProvider.requireHub().type.isNessCentral()) {
            null
        } else if (
            clientProvider.state == ConnectionState.ONLINE ||
            clientProvider.connect() == OpenConnectionResult.ONLINE
        ) {
            poRequester.getPo(ProgramOption.HomeSsid).saveValue().value.takeIf { it.isNotEmpty() }
        } else {
            null
        }
    }

}
