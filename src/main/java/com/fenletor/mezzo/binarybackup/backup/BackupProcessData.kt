/*
 * Holds the mutable state shared by the backup steps: the hub connection, the two backup buffers
 * with their sizes, and the current state. Every assignment to the state is passed synchronously
 * to a listener.
 */
package com.fenletor.mezzo.binarybackup.backup

import com.fenletor.mezzo.sharedClient.connection.IHubConnection
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort

internal class BackupProcessData(
    state: State,
    hubConnection: IHubConnection? = null,
    zwaveBackup: ByteArray? = null,
    eepromBackup: ByteArray? = null,
    mezzoEndpoint: IpPort,
    userAddress: Int,
    eerpromDataSize: Int = 0,
    zwaveDataSize: Int = 0,
    stateChangedListener: (newState: State) -> Unit
) {

    var hubConnection: IHubConnection? = hubConnection
    var zwaveBackup: ByteArray? = zwaveBackup
    var eepromBackup: ByteArray? = eepromBackup
    val mezzoEndpoint: IpPort = mezzoEndpoint
    val userAddress: Int = userAddress
    var eerpromDataSize: Int = eerpromDataSize
    var zwaveDataSize: Int = zwaveDataSize
    private val stateChangedListener: (newState: State) -> Unit = stateChangedListener
    /**
     * The constructor value goes straight into the backing field, so the initial state is not
     * reported. Each later assignment is reported, even if the value is unchanged.
     */
    var state: State = state
        set(value) {
            field = value
            notifyStateChanged(value)
        }


    val hubConnectionRequired: IHubConnection
        // Throws IllegalStateException if read before a connection has been set.
        get() = hubConnection ?: throw IllegalStateException("Connection should be not null")

    /**
     * Closes the connection if one is set, but leaves the reference in place.
     */
    public fun closeConnectionIfExist() {
        hubConnection?.close()
    }

    private fun notifyStateChanged(newState: State) {
        stateChangedListener(newState)
    }

}
