/*
 * Holds an ip, port and factoryUnitToken; each is nullable, so any may be absent.
 */
package com.fenletor.mezzo.wizard.dtos

data class ConnectionData(val ip: String?, val port: Int?, val factoryUnitToken: String?)
