/*
 * Carries what the device info screen shows: device details, null when none are loaded, plus
 * progress and error flags that the fragment checks in order.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ZWaveInfoViewModel(
    val info: ZWaveInfo?,
    val isProgress: Boolean,
    val isError: Boolean,
) {
    data class ZWaveInfo(
        val nodeId: String,
        val firmware: String,
        val hardware: String,
        val description: String,
        val inclusionNote: String,
        val productName: String,
        val brandName: String,
        val productLine: String,
        val productCode: String,
        val imageLink: String,
        val nessId: String,
    )
}
