/*
 * Holds the zones panel's entered and original zone count as text, plus input-validity, save and
 * progress flags; initial() starts empty, valid, with save off and progress on.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

data class ZonesPanelState(
    val zonesNumber: String,
    val initialZonesNumber: String,
    val isZonesInputValid: Boolean,
    val isSaveEnabled: Boolean,
    val isProgress: Boolean,
) {
    companion object {
        fun initial(): ZonesPanelState {
            return ZonesPanelState(
                zonesNumber = "",
                initialZonesNumber = "",
                isZonesInputValid = true,
                isSaveEnabled = false,
                isProgress = true
            )
        }
    }
}
