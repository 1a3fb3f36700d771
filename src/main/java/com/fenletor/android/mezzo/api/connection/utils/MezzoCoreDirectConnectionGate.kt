/*
 * Abstracts opening and closing a direct core connection, which is identified by a Long context.
 */
package com.fenletor.android.mezzo.api.connection.utils

import com.fenletor.mezzo_core.callback.MezzoConnectionCallback

interface MezzoCoreDirectConnectionGate {
    fun openDirectConnection(ip: String, port: Int, address: Int, connectionCallback: MezzoConnectionCallback): Long
    fun closeDirectConnection(context: Long): Int
}
