/*
 * Forwards HardwareSettingsView calls to attached views and queues them for replay. startSync,
 * stopSync and setUiState are add-to-end-single commands, so each keeps its latest entry in call
 * order. showError is one-execution: it is held only until some view shows it.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.HardwareUiState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `HardwareSettingsView$$State` : MvpViewState<HardwareSettingsView>(), HardwareSettingsView {

    /**
     * startSync and stopSync are separate command classes, so each keeps its own entry. After
     * start, stop and start while detached, the queue is stop then start, and replay ends in the
     * syncing state.
     */
    inner class StartSyncCommand : ViewCommand<HardwareSettingsView>("startSync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HardwareSettingsView) {
            view.startSync()
        }
    }

    override fun startSync() {
        val command = StartSyncCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startSync()
        }

        viewCommands.afterApply(command)
    }

    inner class StopSyncCommand : ViewCommand<HardwareSettingsView>("stopSync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HardwareSettingsView) {
            view.stopSync()
        }
    }

    override fun stopSync() {
        val command = StopSyncCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopSync()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-execution error waits in the queue while no view is attached and is removed after its
     * first delivery.
     */
    inner class ShowErrorCommand(val msg: String) : ViewCommand<HardwareSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HardwareSettingsView) {
            view.showError(msg)
        }
    }

    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest hardware UI state remains queued for replay.
     */
    inner class SetUiStateCommand(val uiState: HardwareUiState) : ViewCommand<HardwareSettingsView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HardwareSettingsView) {
            view.setUiState(uiState)
        }
    }

    override fun setUiState(uiState: HardwareUiState) {
        val command = SetUiStateCommand(uiState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUiState(uiState)
        }

        viewCommands.afterApply(command)
    }
}
