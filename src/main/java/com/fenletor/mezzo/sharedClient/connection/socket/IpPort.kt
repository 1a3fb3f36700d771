package com.fenletor.mezzo.sharedClient.connection.socket

/**
 * Host (name or address) and TCP port of the hub's raw socket.
 */
data class IpPort(val ip: String, val port: Int)
