/*
 * Activates the current hub and reports the outcome as a Result<Unit>, with the body run through
 * runWithContextAndCatch on the injected dispatcher. First it checks that activation is possible.
 * It then asks the unit API for a new unit token and sets up a connection to the cloud primary and
 * secondary domains with that token. Last, it waits for that setup to complete and then
 * disconnects the client.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.model.ClientAndUnitOptionsUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.internet.InternetUtils
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class HubActivationUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider,
    private val clientProvider: ClientProvider,
    private val stringProvider: StringProvider,
    private val cloudConfigurationProvider: ICloudConfigurationProvider,
    private val setConnectionOptionsUseCase: ClientAndUnitOptionsUseCase,
    private val unitApiRequester: IUnitDeviceApiRequester
) {
    suspend fun activateHub(): Result<Unit> = runWithContextAndCatch(dispatcher) {
        checkActivationAvailability()
        // Kotlin evaluates arguments left to right, so the token request runs after the three
        // configuration reads and before the connection call. blockingAwait blocks this thread
        // until the Completable finishes and rethrows its error, so a failed setup skips the
        // disconnect below.
        setConnectionOptionsUseCase.getCompletableConnectionWithEndpoint(
            cloudConfigurationProvider.getCloudPrimaryDomainName(),
            cloudConfigurationProvider.getCloudSecondaryDomainName(),
            cloudConfigurationProvider.defaultConnectionMethod,
            setupUnitTokenOnSphere()
        ).blockingAwait()
        // Reached only when the connection setup has completed without error.
        clientProvider.disconnect()
    }


    private fun setupUnitTokenOnSphere(): String {
        val response = unitApiRequester.generateNewUnitToken()
        // The response goes through EventProcessing.processResponse before its token is read, so
        // whatever that call throws stops activation before any connection is set up.
        EventProcessing.processResponse(response)
        return response.unitToken
    }

    /**
     * The checks run in a fixed order: hub present, connect if offline, internet reachable, hub
     * not yet activated. The connect call therefore happens even when a later check throws.
     */
    private fun checkActivationAvailability() {
        val hub = hubProvider.hub
            ?: throw java.lang.IllegalStateException(stringProvider.getString(R.string.add_mezzo_error))
        if (clientProvider.state == ConnectionState.OFFLINE) {
            clientProvider.connect()
        }
        if (!InternetUtils.isInternetAvailable()) {
            throw java.lang.IllegalStateException(
                stringProvider.getString(R.string.add_mezzo_no_internet_access_error)
            )
        }
        if (hub.isActivated) {
            throw java.lang.IllegalStateException(
                stringProvider.getString(
                    R.string.add_mezzo_error_device_already_activated,
                    hub.ssid
                )
            )
        }
    }

    companion object {
        const val PREF_KEY_WIZARD_IS_WIFI_5G = "PREF_KEY_WIZARD_IS_WIFI_5G"
    }
}
