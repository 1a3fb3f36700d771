/*
 * Defines the home screen's Moxy view contract: lasting screen state and one-off side effects each
 * reach the view through one method inherited from the MVI interfaces.
 */
package com.fenletor.android.mezzo.feature.home

import com.fenletor.android.mezzo.feature.evets.statusBar.EventState
import com.fenletor.android.mezzo.mvi.MviSideEffect
import com.fenletor.android.mezzo.mvi.MviState
import com.fenletor.android.mezzo.utils.UiArmStatus
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer
import moxy.MvpView

interface HomeScreenView : MvpView, MviState<HomeScreenView.HomeScreenState>, MviSideEffect<HomeScreenView.SideEffect> {

    /**
     * One-time events: an error text to show, or a prompt to check notification permission.
     */
    sealed interface SideEffect {
        class Error(override val message: UiText): SideEffect, UiTextContainer
        object CheckNotificationsPermission: SideEffect
    }
    /**
     * Arm status with its in-progress flag, unsealed-device flag and latest status event.
     */
    data class HomeScreenState(
        val armState: UiArmStatus,
        val isArmInProgress: Boolean,
        val isHaveUnsealedDevices: Boolean,
        val lastStatusEvent: EventState
    )
}
