/*
 * Connection lifecycle states; CONNECTING is set while `connect` runs.
 */
package com.fenletor.android.mezzo.api.connection

enum class ConnectionState {
    ONLINE,
    OFFLINE,
    CONNECTING
}
