/*
 * Opens a direct connection to a hub through MezzoCoreDirectConnectionGate and keeps the returned
 * handle in innerContext. buildContext first fixes the hub endpoint in connectionData, then the
 * user address, and only then opens the connection unless BlockDirectConnectionHelper blocks it.
 * isContextValid treats a handle above zero as valid. If the endpoint came from the cached ip and
 * port in connectionInfo and the handle is invalid, it clears the trusted network cache and runs
 * buildContext once more. disconnect closes the handle and resets it to -1.
 */
package com.fenletor.android.mezzo.api.connection.implementation

import com.fenletor.android.mezzo.api.connection.utils.EventsCallback
import com.fenletor.android.mezzo.api.connection.utils.IStaticAddressSettingsProvider
import com.fenletor.android.mezzo.api.connection.utils.MezzoCoreDirectConnectionGate
import com.fenletor.android.mezzo.utils.BlockDirectConnectionHelper
import com.fenletor.android.mezzo.utils.HlkSearchHelper
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.model.HubDevice

internal class HubConnection(
    private val staticSettingsProvider: IStaticAddressSettingsProvider,
    private val trustedWifiManager: ITrustedWifiManager,
    private val mezzoCoreDirectConnectionGate: MezzoCoreDirectConnectionGate,
    private val disconnectCallback: () -> Unit
) : BaseConnection() {

    /**
     * Assigned only in setupHubConnectionData, which buildContext calls before anything reads it.
     */
    private lateinit var connectionData: HubDevice
    /**
     * True only when the endpoint came from connectionInfo's cached ip and port; it decides
     * whether an invalid handle earns one rebuild in isContextValid.
     */
    private var isUsedTrustedCache: Boolean = false

    override val type = ConnectionType.DIRECT

    /**
     * The callback invokes the owner's disconnectCallback through the lambda given to
     * EventsCallback.
     */
    private val eventsCallback: MezzoConnectionCallback = EventsCallback(type) { disconnectCallback() }

    override fun buildContext() {
        setupHubConnectionData()
        val userNumber = setupUserAddress()

        log(
            "-> going connect with" +
                    "\nip: ${connectionData.ip}" +
                    "\nport: ${connectionData.port}" +
                    "\nssid: ${connectionData.ssid}" +
                    "\naddress: $userNumber"
        )

        if (BlockDirectConnectionHelper.isDirectConnectionBlocked()) {
            log("Direct connection is blocked in BlockDirectConnectionHelper")
            // Clearing the flag stops isContextValid from retrying, so a blocked connection stays
            // at -1 instead of being rebuilt.
            isUsedTrustedCache = false
            innerContext = -1L
            return
        }

        innerContext = mezzoCoreDirectConnectionGate.openDirectConnection(
            ip = connectionData.ip,
            port = connectionData.port,
            address = userNumber,
            connectionCallback = eventsCallback
        )
    }

    override fun isContextValid(): Boolean {
        // Both -1 and 0 count as invalid here.
        val isConnectionValid = innerContext > 0L

        if (isConnectionValid) {
            return true
        }

        if (isUsedTrustedCache.not()) {
            return super.isContextValid()
        }

        // the cached hub address may be outdated, so search the hub again
        retryWithHLKSearch()
        return super.isContextValid()
    }

    private fun retryWithHLKSearch() {
        isUsedTrustedCache = false
        // blockingAwait blocks the calling thread until the cache is cleared, so the rebuild below
        // cannot start before that finishes.
        trustedWifiManager.clearTrustedNetworkDataCache().blockingAwait()
        buildContext()
    }

    override fun disconnect() {
        // Only -1 is skipped, so a handle of 0 would still be passed to closeDirectConnection.
        if (innerContext != -1L) {
            log("disconnect result = ${mezzoCoreDirectConnectionGate.closeDirectConnection(innerContext)}")
            innerContext = -1L
        } else {
            log("invalid context, no need to disconnect")
        }
    }

    private fun setupHubConnectionData() {
        isUsedTrustedCache = false
        val connectedSsid = connectionInfo.ssid
        // The first matching branch wins: static settings, then the hub's own Wi-Fi with the fixed
        // endpoint, then the cached address, then a search. If the chosen branch yields null,
        // connecting fails with MezzoNotFoundByHLKException.
        connectionData =
            when {
                staticSettingsProvider.isEnabled ->
                    HubDevice(
                        staticSettingsProvider.staticIp,
                        staticSettingsProvider.staticPort,
                        connectedSsid
                    )

                trustedWifiManager.isConnectedToMezzoWifi() ->
                    HubDevice(
                        MEZZO_IP_ON_MEZZO_SSID,
                        MEZZO_PORT_ON_MEZZO_SSID,
                        connectedSsid
                    )

                connectionInfo.isPossibleToUseCache() -> {
                    // Set before the cached device is built so that a failed handle can trigger
                    // retryWithHLKSearch.
                    isUsedTrustedCache = true
                    connectionInfo.getHubDevice()
                }

                else -> HlkSearchHelper.searchAndSaveHub(connectedSsid.orEmpty(), true)
            }
                ?: throw ConnectionFailedException.MezzoNotFoundByHLKException()
    }

    /**
     * WIZARD_ADMIN always connects as address 1, DEFAULT uses the unit user's number and fails
     * without a user, and every other mode uses ANONYMOUS_INDEX (255).
     */
    private fun setupUserAddress(): Int {
        when (connectionInfo.connectionMode) {
            ConnectionMode.WIZARD_ADMIN -> return 1

            ConnectionMode.DEFAULT -> {
                val unitUser = connectionInfo.unitUser
                    ?: throw ConnectionFailedException.NoUnitUserException()
                log("valid user with address: ${unitUser.number}")
                return unitUser.number.toInt()
            }

            else -> {
                log("user is unavailable. Connect as anonymous.")
                return ANONYMOUS_INDEX
            }
        }
    }

    /**
     * Example: a null port becomes 0 and an ip of "  " is blank, so either one rejects the cache.
     * getHubDevice's non-null assertions rely on these checks.
     */
    private fun ConnectionInfo.isPossibleToUseCache(): Boolean =
        connectionMode == ConnectionMode.DEFAULT
                && (port ?: 0) != 0
                && ip.isNullOrBlank().not()

    private fun ConnectionInfo.getHubDevice() = HubDevice(
        ip!!,
        port!!,
        ssid
    )
}
