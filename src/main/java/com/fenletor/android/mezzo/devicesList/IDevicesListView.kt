/*
 * Defines the contract between the device-list presenter and its screen. The screen sends Action
 * values in, and the presenter pushes back either a whole DeviceListState or a one-off SideEffect,
 * each with its own Moxy state strategy.
 */
package com.fenletor.android.mezzo.devicesList

import com.fenletor.android.mezzo.devicesList.model.DeviceListState
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IDevicesListView : MvpView {

    sealed interface Action {
        object RefreshState : Action
        object TryLoadDevicesList : Action
        object RefreshDeviceList : Action

        /**
         * hideReplaceDialogCallback defaults to null, so callers with no dialog to close can leave
         * it out.
         */
        class DeleteDevice(
            val device: DeviceState,
            val hideReplaceDialogCallback: (() -> Unit)? = null
        ) : Action

        object CancelDeleteZWave : Action
        class ClickOnDelete(val deviceState: DeviceState) : Action
        class ChangeDeviceState(val device: DeviceState) : Action
    }

    sealed interface SideEffect {
        class ShowMessage(override val message: UiText) : SideEffect, UiTextContainer
        class ShowDeleteDeviceDialog(val deviceState: DeviceState) : SideEffect
        object ShowErrorDialog : SideEffect
    }

    /**
     * Each side effect runs once, so a message or dialog is not shown again when the view
     * re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun processSideEffect(sideEffect: SideEffect)

    /**
     * Only the latest state is kept and replayed, so a re-attached view gets the current list
     * without earlier states.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(state: DeviceListState)

}
