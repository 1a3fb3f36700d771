/*
 * Value pairing a device's IP address with its port number.
 */
package com.fenletor.mezzo.firmwareUpgrade.dtos

data class MezzoInfo(
        val ip: String,
        val port: Int
)
