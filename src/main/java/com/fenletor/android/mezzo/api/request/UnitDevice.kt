package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that holds the unit device fields of a unit device update request.
 */
data class UnitDevice(
    val name: String? = null,
    val activation: String? = null,
    val homeWifiSsid: String? = null,
    val firmwareVersion: String? = null,
    val locationSyncEnabled: Boolean? = null
)
