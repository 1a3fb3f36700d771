/*
 * Keeps one active connection, chosen from a direct and a remote one, and publishes its type and
 * state to two Rx subjects. `connect` selects the connection by type, marks it CONNECTING and asks
 * it to connect. On success the `ConnectionChecker` result decides the state. Connection failures
 * are mapped to OFFLINE_ERROR or SETUP_ERROR. `checkConnectionAvailability` can also run on its
 * own: it moves the state to ONLINE, tears the connection down, or just marks it OFFLINE.
 */
package com.fenletor.android.mezzo.api.connection

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionFailedException
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import com.fenletor.android.mezzo.api.connection.implementation.IConnection
import com.fenletor.android.mezzo.api.connection.implementation.INVALID_CONTEXT
import com.fenletor.android.mezzo.api.connection.utils.ConnectionChecker
import com.fenletor.android.mezzo.mvi.useCase.FixHubTimeUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class ConnectionHolder constructor(private val connectionChecker: ConnectionChecker) : KoinComponent, ILoggable {
    private var currentConnection: IConnection? = null
    // Each connection gets a callback that disconnects this holder
    private val connections: Map<ConnectionType, IConnection> = mapOf(
        ConnectionType.DIRECT to get<IConnection>(named("DIRECT_CONNECTION")) { parametersOf(::disconnect) },
        ConnectionType.REMOTE to get<IConnection>(named("REMOTE_CONNECTION")) { parametersOf(::disconnect) }
    )
    /**
     * Volatile so that `connectionState` read on another thread sees the last state written.
     */
    @Volatile
    private var state = ConnectionState.OFFLINE
    /**
     * Replays the latest pair to new subscribers and starts at DIRECT/OFFLINE before any
     * connection exists.
     */
    val connectionStateBS: BehaviorSubject<Pair<ConnectionType?, ConnectionState?>> =
        BehaviorSubject.createDefault(ConnectionType.DIRECT to ConnectionState.OFFLINE)
    /**
     * Has no initial value and only reaches subscribers present at emission time.
     */
    val connectionPublishSubject: PublishSubject<Pair<ConnectionType?, ConnectionState?>> = PublishSubject.create()

    /**
     * With no current connection this yields -1 (INVALID_CONTEXT).
     */
    val context: Long get() = currentConnection?.getContext() ?: INVALID_CONTEXT

    val connectionState: ConnectionState get() = state

    /**
     * The state field is always updated, but nothing is emitted when no connection is current,
     * since each pair needs the connection's type.
     */
    private fun setConnectionState(value: ConnectionState) {
        state = value
        currentConnection?.let {
            connectionStateBS.onNext(it.type to value)
            connectionPublishSubject.onNext(it.type to value)
        }
    }

    val currentConnectionType: ConnectionType? get() = currentConnection?.type

    fun connect(type: ConnectionType): Client.Result {
        currentConnection = connections[type]
        return try {
            currentConnection?.let {
                setConnectionState(ConnectionState.CONNECTING)
                // A false return means the subclass built no valid context. In that case the
                // result is OFFLINE_ERROR without running the checker.
                if (it.connect()) checkConnectionAvailability()
                else ConnectionState.OFFLINE.also(::setConnectionState).let { Client.Result.OFFLINE_ERROR }
            } ?: Client.Result.SETUP_ERROR
        } catch (connectionFailedException: ConnectionFailedException) {
            ConnectionState.OFFLINE.also { setConnectionState(it) }
            log("Connection failed", connectionFailedException)
            // The `when` is exhaustive over the sealed exception class, so adding a subclass
            // requires a branch here.
            return when (connectionFailedException) {
                is ConnectionFailedException.MezzoNotFoundByHLKException -> Client.Result.OFFLINE_ERROR
                is ConnectionFailedException.NoUnitUserException,
                is ConnectionFailedException.NoUnitTokenException,
                is ConnectionFailedException.NoActiveHubException,
                is ConnectionFailedException.OpenTransitServiceException -> Client.Result.SETUP_ERROR
            }
        }
    }

    fun disconnect() {
        currentConnection?.disconnect()
        // Must run before `currentConnection` is cleared so the OFFLINE pair still carries the old
        // connection's type.
        setConnectionState(ConnectionState.OFFLINE)
        currentConnection = null
    }

    fun checkConnectionAvailability(): Client.Result {
        return connectionChecker.check().also {
            when (it) {
                // ONLINE is set only on a transition, so the hub-time fix runs once per transition
                // to ONLINE, not on every check that returns OK.
                Client.Result.OK -> if (connectionState != ConnectionState.ONLINE) {
                    setConnectionState(ConnectionState.ONLINE)
                    // A hub reached directly takes the cloud's time when its clock or offset is off.
                    get<FixHubTimeUseCase>().fixHubTimeIfNecessary()
                }
                // OFFLINE_ERROR drops the connection entirely. SETUP_ERROR below keeps
                // `currentConnection` and only marks it OFFLINE.
                Client.Result.OFFLINE_ERROR -> disconnect()
                Client.Result.SETUP_ERROR -> setConnectionState(ConnectionState.OFFLINE)
            }
        }
    }
}
