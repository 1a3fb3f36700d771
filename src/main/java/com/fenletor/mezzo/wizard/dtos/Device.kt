/*
 * Describes a device at an ip and port; only serial may be null, and ssid fulfils Ssidable.
 */
package com.fenletor.mezzo.wizard.dtos

data class Device(override val ssid: String, val serial: String?, val ip: String, val port: Int) : Ssidable
