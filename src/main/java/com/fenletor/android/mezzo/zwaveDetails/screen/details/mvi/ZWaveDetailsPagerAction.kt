/*
 * Lists the user intents for the details pager; tab selection is the only one.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi

sealed interface ZWaveDetailsPagerAction {
    data class SelectTab(val tab: ZWaveDetailsTab) : ZWaveDetailsPagerAction
}
