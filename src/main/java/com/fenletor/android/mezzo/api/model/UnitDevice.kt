/*
 * Immutable record of one unit device: its serial number, position, Wi-Fi and sync settings,
 * activation and wizard progress, and an optional linked user.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.android.mezzo.api.request.HubActivationStatus

/**
 * As a data class, equals, hashCode and copy cover all fourteen properties. The only nullable ones
 * are name, token, unitUser and firmwareVersion.
 */
data class UnitDevice(val creatorId: String,
                      val serialNumber: String,
                      val latitude: Double,
                      val longitude: Double,
                      val ssid: String,
                      val name: String?,
                      val timeSyncEnabled: Boolean,
                      val locationSyncEnabled: Boolean,
                      val homeWifiSsids: List<String>,
                      val activation: HubActivationStatus,
                      val wizardStatus: WizardStatus,
                      val token: String?,
                      val unitUser: UnitUser?,
                      val firmwareVersion : String?)
