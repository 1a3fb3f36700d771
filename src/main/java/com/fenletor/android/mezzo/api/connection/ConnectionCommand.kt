/*
 * Commands that ClientFacade maps onto Client operations.
 */
package com.fenletor.android.mezzo.api.connection

enum class ConnectionCommand {
    CONNECT, DISCONNECT, RECONNECT, SMART_RECONNECT
}
