/*
 * Raw starting values for a wizard; port is text here, not Int.
 */
package com.fenletor.mezzo.wizard.dtos

data class WizardInitialData(
    val serial: String,
    val ssid: String,
    val ip: String?,
    val port: String?,
    val password: String?,
    val factoryUnitToken: String?
)
