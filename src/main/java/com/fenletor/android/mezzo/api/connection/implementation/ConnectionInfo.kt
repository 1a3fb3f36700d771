/*
 * Details a connection uses to reach a hub, returned by `BaseConnection.connectionInfo`.
 */
package com.fenletor.android.mezzo.api.connection.implementation

import com.fenletor.android.mezzo.api.model.UnitUser

interface ConnectionInfo {
    var unitToken: String?
    var unitUser: UnitUser?
    val ssid: String?
    var ip: String?
    var port: Int?
    val connectionMode: ConnectionMode
}
