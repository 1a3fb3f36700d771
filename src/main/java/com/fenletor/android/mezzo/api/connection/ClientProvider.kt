package com.fenletor.android.mezzo.api.connection

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

/**
 * Mezzo connection provider
 */
interface ClientProvider {
    val connectionPublishSubject: Observable<Pair<ConnectionType?, ConnectionState?>>
    // Boolean property if current connection type equals [ConnectionType.DIRECT]
    val isDirect: Boolean
    // Boolean property if current connection type equals [ConnectionType.REMOTE]
    val isRemote: Boolean
    // Boolean property if current connection state equals [ConnectionState.ONLINE]
    val isOnline: Boolean get() = state == ConnectionState.ONLINE
    // Get connection state
    val state: ConnectionState

    // Function to connecting to hub
    fun connect(): OpenConnectionResult
    // Function to disconnect from hub
    fun disconnect()

    /**
     * Queue a connect command to mezzo hub with [ClientFacade]
     */
    fun connectAsync() {
        // Returns immediately. The command runs at least commandDebounseMills later and is skipped
        // if another command follows within that time.
        ClientFacade.addCommand(ConnectionCommand.CONNECT)
    }

    /**
     * Queue a disconnect command from mezzo hub with [ClientFacade]
     */
    fun disconnectAsync() {
        // Subject to the same debounce as connectAsync, so a later command within the window
        // replaces it.
        ClientFacade.addCommand(ConnectionCommand.DISCONNECT)
    }

    /**
     * Execute block fun and return the result
     *  have to be in perform block because in it, communication and context has occur
     *
     *@param block - operation to call
     */
    fun <T> perform(block: (Long) -> T) : T
}
