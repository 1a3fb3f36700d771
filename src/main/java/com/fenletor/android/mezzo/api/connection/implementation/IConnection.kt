package com.fenletor.android.mezzo.api.connection.implementation

/**
 * Connection that provides its context.
 */
internal interface IConnection{
    /**
     * Distinguishes direct hub connections from remote ones.
     */
    val type: ConnectionType

    fun connect(): Boolean
    /**
     * disconnect
     */
    fun disconnect()


    /**
     * retrieve valid context
     * @return valid context or -1
     */
    fun getContext(): Long
}
