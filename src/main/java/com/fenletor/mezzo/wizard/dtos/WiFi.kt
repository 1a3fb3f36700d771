/*
 * Pairs a network ssid with the is5g flag and shares ssid handling through Ssidable.
 */
package com.fenletor.mezzo.wizard.dtos

data class WiFi(
    override val ssid: String,
    val is5g: Boolean
) : Ssidable
