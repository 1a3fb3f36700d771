/*
 * Actions the info screen sends through onAction; Refresh is the only one.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi

sealed interface ZWaveInfoAction {

  object Refresh : ZWaveInfoAction
}
