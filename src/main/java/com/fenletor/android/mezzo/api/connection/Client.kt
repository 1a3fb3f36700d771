/*
 * Client is a process-wide singleton that chooses how to reach the hub, directly or remotely. It
 * drives ConnectionHolder to open and close that connection and runs caller blocks against the
 * holder's context id. Connection state, current type and context id all live in ConnectionHolder,
 * so Client keeps only its two locks. connect() first checks authorization and network, then
 * branches on the holder's state under a lock. From OFFLINE it picks a type, asks the holder to
 * connect, and falls back once from DIRECT to REMOTE if the direct attempt comes back offline.
 */
package com.fenletor.android.mezzo.api.connection

import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import com.fenletor.android.mezzo.api.connection.utils.IStaticAddressSettingsProvider
import com.fenletor.android.mezzo.di.KoinScopeProvider
import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.android.mezzo.utils.analytics.Analytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.Pair
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class Client private constructor(
    private val trustedWifiManager: ITrustedWifiManager,
    private val staticAddressProvider: IStaticAddressSettingsProvider,
    private val connectionHolder: ConnectionHolder
) : ClientProvider, ILoggable {
    /**
     * commandLock serialises perform blocks and connectionLock serialises connect attempts;
     * because they are separate, a running command and a connection attempt do not wait for each
     * other.
     */
    private val commandLock = Object()
    private val connectionLock = Object()

    override val connectionPublishSubject: Observable<Pair<ConnectionType?, ConnectionState?>>
        get() = connectionHolder.connectionPublishSubject

    val connectionSubject: BehaviorSubject<Pair<ConnectionType?, ConnectionState?>>
        get() = connectionHolder.connectionStateBS

    companion object Companion : KoinComponent, ILoggable {
        /**
         * Volatile makes an instance assigned under the lock visible to threads that read it
         * without taking the lock in getInstance.
         */
        @Volatile
        private var innerInstance: Client? = null

        /**
         * The second null check inside synchronized stops two threads that both saw null from
         * building two clients; dependencies are resolved from Koin only on that first creation.
         */
        fun getInstance() = innerInstance ?: synchronized(this) {
            innerInstance ?: Client(
                get<ITrustedWifiManager>(),
                get<IStaticAddressSettingsProvider>(),
                get<ConnectionHolder>()
            ).also {
                innerInstance = it
            }
        }

        /**
         * Clearing the reference does not disconnect the existing client; the next getInstance
         * builds a new one with freshly resolved dependencies.
         */
        fun freeClient() {
            innerInstance = null
        }
    }

    /**
     * Result is what ConnectionHolder.connect and checkConnectionAvailability return;
     * connectWithType maps OK, OFFLINE_ERROR and SETUP_ERROR to ONLINE, OFFLINE and SETUP_FAILED.
     */
    enum class Result {
        OK, OFFLINE_ERROR, SETUP_ERROR
    }

    override val isDirect get() = connectionHolder.currentConnectionType == ConnectionType.DIRECT
    override val isRemote get() = connectionHolder.currentConnectionType == ConnectionType.REMOTE

    /**
     * Current connection state
     */
    override val state: ConnectionState
        get() = connectionHolder.connectionState

    /**
     * Return the core context id from [ConnectionHolder]
     */
    private val coreContext: Long
        get() = connectionHolder.context

    /**
     * Perform commands to [Context]
     * If another command is already being executed, waits until it finishes
     *
     * @param block - The function to execute command
     */
    override fun <T> perform(block: (contextID: Long) -> T): T {
        synchronized(commandLock) {
            // A context of zero or below makes require throw IllegalArgumentException before the
            // block runs, and the lock is released as the exception leaves.
            require(coreContext > 0) {
                "Context is invalid"
            }
            return block(coreContext)
        }
    }

    /**
     * Initiate connection to [HubConnection]
     *
     * @return
     * [OpenConnectionResult.ONLINE] if connection successes
     * [OpenConnectionResult.OFFLINE] if has errors while connecting
     * [OpenConnectionResult.SETUP_FAILED] if not authorized, no active network, a connection
     * is in progress or there is an error in context
     */
    override fun connect(): OpenConnectionResult {
        // These two checks run before taking connectionLock, so a caller without authorization or
        // network gets SETUP_FAILED without waiting for another connect in progress.
        if (!HubManager.isAuthorized) return OpenConnectionResult.SETUP_FAILED
        if (!NetworkHelper.isAppHasActiveNetwork()) return OpenConnectionResult.SETUP_FAILED
        // Concurrent connect calls run one after another, so a second caller usually finds the
        // state ONLINE and returns ONLINE without opening another connection.
        synchronized(connectionLock) {
            when (state) {
                ConnectionState.ONLINE -> {
                    log("already connected")
                    return OpenConnectionResult.ONLINE
                }
                ConnectionState.CONNECTING -> {
                    log("connection in progress")
                    return OpenConnectionResult.SETUP_FAILED
                }
                ConnectionState.OFFLINE -> {
                    // Only IllegalStateException is turned into SETUP_FAILED; any other exception
                    // from opening the connection reaches the caller.
                    try {
                        return openConnection()
                    } catch (e: IllegalStateException) {
                        log("gor error while open connection", e)
                        return OpenConnectionResult.SETUP_FAILED
                    }
                }

            }
        }
    }

    /**
     * Close current connection to [HubConnection]
     */
    override fun disconnect() {
        // Both CONNECTING and ONLINE reach ConnectionHolder.disconnect; only OFFLINE returns
        // early.
        if (state == ConnectionState.OFFLINE) {
            log("already disconnected")
            return
        }
        connectionHolder.disconnect()
    }

    /**
     * Reconnect
     */
    fun reconnect(): OpenConnectionResult {
        // connect repeats its authorization and network checks, so if either fails after the
        // disconnect, reconnect returns SETUP_FAILED.
        disconnect()
        return connect()
    }

    /**
     * If online, reconnects when the chosen connection type differs from the current one,
     * otherwise checks the connection availability and connects again if it is not available
     */
    fun smartReconnect(): OpenConnectionResult {
        // Example: online over REMOTE and now on trusted Wi-Fi, chooseConnectionType gives DIRECT,
        // the types differ, and a full reconnect follows. With an unchanged type, only an
        // availability check runs, and connect is called when that check does not return OK.
        return when (state) {
                    ConnectionState.ONLINE -> {
                        val currentConnectionType = connectionHolder.currentConnectionType
                        val type = chooseConnectionType()
                        if (currentConnectionType != type) {
                            reconnect()
                        } else {
                            when (connectionHolder.checkConnectionAvailability()) {
                                Result.OK -> {
                                    log("no need to reconnect target and current type is: $type")
                                    OpenConnectionResult.ONLINE
                                }
                                Result.OFFLINE_ERROR, Result.SETUP_ERROR -> {
                                    connect()
                                }
                            }
                        }

                    }
                    ConnectionState.CONNECTING -> {
                        OpenConnectionResult.SETUP_FAILED
                    }
                    ConnectionState.OFFLINE -> {
                        connect()
                    }

        }
    }

    private fun openConnection(): OpenConnectionResult {
        val type = chooseConnectionType()
        return handleFirstConnectionResult(connectWithType(type), type)
    }

    private fun connectWithType(selectedType: ConnectionType): OpenConnectionResult {
        return when (connectionHolder.connect(selectedType)) {
            Result.OK -> OpenConnectionResult.ONLINE
            Result.OFFLINE_ERROR -> {
                OpenConnectionResult.OFFLINE
            }
            Result.SETUP_ERROR -> {
                OpenConnectionResult.SETUP_FAILED
            }
        }
    }

    private fun chooseConnectionType(): ConnectionType {
        // Any one of these conditions selects DIRECT, tested left to right with short-circuiting;
        // while the wizard is in progress, the hub and the Wi-Fi state are not queried at all.
        val selectedType = if (KoinScopeProvider.wizardInteractor.isWizardInProgress() ||
            !HubManager.requireHub().isActivated || staticAddressProvider.isEnabled ||
            trustedWifiManager.isConnectedToTrustedWifi()
        ) {
            ConnectionType.DIRECT
        } else ConnectionType.REMOTE
        log("Select type ~> ${selectedType} for connection")
        return selectedType
    }

    private fun handleFirstConnectionResult(
        result: OpenConnectionResult,
        selectedType: ConnectionType
    ): OpenConnectionResult {
        return when (result) {
            OpenConnectionResult.ONLINE -> result
            OpenConnectionResult.SETUP_FAILED -> result
            // The fallback happens at most once: the REMOTE attempt's result is returned as is,
            // while a REMOTE first attempt that comes back offline is reported as SETUP_FAILED
            // rather than OFFLINE.
            OpenConnectionResult.OFFLINE -> {
                // if the direct connection failed, try to connect remotely
                if (selectedType == ConnectionType.DIRECT) {
                    // The analytics event is skipped on staging builds.
                    if (!BuildConfig.IS_STAGING) {
                        Analytics.logDirectConnectionFailed()
                    }
                    log("First connection setup failed. Try connect to UNIT")
                    return connectWithType(ConnectionType.REMOTE)
                } else {
                    return OpenConnectionResult.SETUP_FAILED
                }
            }
        }
    }
}
