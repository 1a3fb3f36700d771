/*
 * Holds the pager's state, with the INFO tab selected by default.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi

data class ZWaveDetailsPagerState(
    val selectedTab: ZWaveDetailsTab = ZWaveDetailsTab.INFO
)
