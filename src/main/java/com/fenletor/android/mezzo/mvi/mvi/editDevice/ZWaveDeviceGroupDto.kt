/*
 * Group reference held by a device: model id, number and display name.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

data class ZWaveDeviceGroupDto(
    val modelId: Long,
    val number: Long,
    val name: String,
)
