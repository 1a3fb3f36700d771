/*
 * The device-search screen's snapshot: devices found and whether a search is running.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.dtos.Device

internal data class SearchDevicesState(
    val devices: List<Device>,
    val isInProgress: Boolean
)
