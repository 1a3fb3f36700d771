/*
 * One snapshot of the about screen: a progress flag, visibility of two version rows, and text plus
 * visibility for errors and two buttons.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class AboutFragmentUiState(
    val inProgress: Boolean,
    val zWaveVersionPo: ViewState,
    val voiceFileVersionPo: ViewState,
    val errors: ItemState,
    val fwUpgradeButton: ItemState,
    val firmwareUpdateModeButton: ItemState,
)
