/*
 * Opens a remote unit connection in two layers: a websocket transit to the configured cloud URL,
 * authorised by the unit token, and a native MezzoCore remote connection for the unit user.
 * Packets produced by the core go out through toSend over the socket. Packets from the socket go
 * into MezzoCore.receive while a handle exists. disconnect tears down both layers, and a closed
 * socket reports to the owner through disconnectCallback. Each failure while building throws a
 * ConnectionFailedException subtype.
 */
package com.fenletor.android.mezzo.api.connection.implementation

import com.fenletor.android.mezzo.api.connection.utils.EventsCallback
import com.fenletor.android.mezzo.configuration.configurationProvider
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.callback.MezzoUnitCallback
import com.fenletor.mezzo_core.unit.ISocketConnection
import com.fenletor.mezzo_core.unit.SocketConnection
import com.fenletor.mezzo_core.unit.createSocketConnection
import java.util.concurrent.TimeUnit

/**
 * Remote connection to the unit through the transit websocket.
 */
internal class UnitConnection(
    private val disconnectCallback: () -> Unit
) : BaseConnection() {
    /**
     * Null when no socket is open, after disconnect, or after a failed connect.
     */
    private var socketConnection: ISocketConnection? = null
    /**
     * Read once when the object is built, so later configuration changes do not reach this
     * connection.
     */
    private val url: String = configurationProvider.cloudConfiguration.unitWebSocketUrl

    override val type: ConnectionType = ConnectionType.REMOTE
    private val eventsCallback: MezzoConnectionCallback = EventsCallback(type) { disconnectCallback() }

    /**
     * Whenever the base check fails, disconnect also closes the websocket, so no socket outlives
     * an invalid handle.
     */
    override fun isContextValid(): Boolean = super.isContextValid().also { isValid ->
        // with an invalid context the websocket is closed as well
        if (!isValid) {
            disconnect()
        }
    }

    override fun buildContext() {
        // The socket is opened first because toSend writes through socketConnection. With it null,
        // the safe call would silently drop outgoing packets.
        openTransitConnection()
        connectionInfo.unitUser?.let { user ->
            innerContext = MezzoCore.openRemoteConnection(
                user.number.toInt(),
                eventsCallback,
                object : MezzoUnitCallback {
                    override fun toSend(packet: ByteArray) {
                        socketConnection?.sendPacket(packet)
                    }
                }
            )
        } ?: run {
            // The websocket opened above is closed before throwing, so a missing user leaves
            // nothing open.
            disconnect()
            throw ConnectionFailedException.NoUnitUserException()
        }
    }

    override fun disconnect() {
        // The native handle is closed only when set, but the socket is always closed and cleared
        // afterwards.
        if (innerContext != -1L) {
            log("disconnect result = ${MezzoCore.closeRemoteConnection(innerContext)}")
            innerContext = -1L
        } else {
            log("invalid context, no need to native layer disconnect")
        }
        // for disconnect we also should clear websocket connection
        this.socketConnection?.disconnect()
        this.socketConnection = null
    }

    private fun openTransitConnection() {
        // A missing token fails before any socket is created.
        val token = connectionInfo.unitToken ?:
            run { throw ConnectionFailedException.NoUnitTokenException() }
        // The socket uses a 120 s read timeout and a 50 s ping period, so a silent link is noticed
        // after several missed pings.
        val connection = createSocketConnection(
            WS_READ_TIMEOUT_SECONDS,
            WS_PING_PERIOD_SECONDS,
            RxScheduler()
        ).also {
            // Stored before connect so that disconnect and toSend can reach the socket.
            this.socketConnection = it
        }
        // The != true check treats both a null connection and a false result as failure.
        if (connection?.connect(
                url,
                token,
                object : ISocketConnection.TransitListener {
                    override fun onInputPacket(transit: ByteArray) {
                        // Packets that arrive before openRemoteConnection returns a handle, or
                        // after disconnect, are dropped.
                        if (innerContext != -1L) {
                            MezzoCore.receive(innerContext, transit)
                        }
                    }
                },
                object : ISocketConnection.CloseListener {
                    override fun onClosed() {
                        log( "on close" )
                        // This only notifies the owner. innerContext is reset later, when
                        // disconnect is called.
                        disconnectCallback()
                    }
                }
            ) != true
        ) {
            // The failed socket reference is dropped without calling its disconnect.
            this.socketConnection = null
            throw ConnectionFailedException.OpenTransitServiceException()
        }
    }

    companion object {
        /**
         * Adapts SocketConnection.IScheduler to DisposableManager, taking every delay and interval
         * in milliseconds. clear empties the manager's composite, disposing whatever it holds.
         */
        private class RxScheduler :
            SocketConnection.IScheduler,
            DisposableManager by default() {
                override fun schedule(function: () -> Unit, delay: Long) {
                    this.delay(delay, TimeUnit.MILLISECONDS, block = function)
                }

                override fun schedulePeriodic(
                    function: () -> Unit,
                    delay: Long,
                    interval: Long
                ) {
                    this.periodic(delay, interval, TimeUnit.MILLISECONDS, block = function)
                }

                override fun clear() {
                    compositeDisposable.clear()
                }
            }
    }
}
