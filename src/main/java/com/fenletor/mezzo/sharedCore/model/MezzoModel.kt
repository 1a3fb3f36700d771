/*
 * Immutable value with ssid, serial, a nullable unitToken and two flags.
 */
package com.fenletor.mezzo.sharedCore.model

data class MezzoModel(
    val ssid: String,
    val serial: String,
    val unitToken: String?,
    val isCurrent: Boolean,
    val isNCentral: Boolean
)
