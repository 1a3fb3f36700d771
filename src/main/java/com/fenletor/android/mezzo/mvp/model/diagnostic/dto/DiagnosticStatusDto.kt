/*
 * Holds one device's diagnostic snapshot: open or closed status, signal and battery levels, and an
 * optional last-update date. It also defines a constant of -1 named SIGNAL_LEVEL_NOT_AVAILABLE.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.dto

import java.util.Date

data class DiagnosticStatusDto(
        val deviceNumber: Long,
        val name: String,
        val status: Status,
        val signalLevel: Int,
        val batteryLevel: Int,
        val lastUpdatedDate: Date?
) {
    enum class Status {
        OPENED, CLOSED
    }

    companion object {
        const val SIGNAL_LEVEL_NOT_AVAILABLE = -1
    }
}
