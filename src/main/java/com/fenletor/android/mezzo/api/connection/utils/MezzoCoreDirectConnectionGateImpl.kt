/*
 * Forwards both calls unchanged to MezzoCore. Opening returns a Long context, and closing takes a
 * Long context and returns the core's Int result.
 */
package com.fenletor.android.mezzo.api.connection.utils

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback

class MezzoCoreDirectConnectionGateImpl : MezzoCoreDirectConnectionGate {
    override fun openDirectConnection(
        ip: String,
        port: Int,
        address: Int,
        connectionCallback: MezzoConnectionCallback
    ): Long {
        return MezzoCore.openDirectConnection(ip, port, address, connectionCallback)
    }

    override fun closeDirectConnection(context: Long): Int {
        return MezzoCore.closeDirectConnection(context)
    }
}
