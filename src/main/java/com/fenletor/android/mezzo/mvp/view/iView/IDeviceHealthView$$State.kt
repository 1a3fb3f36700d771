/*
 * Forwards IDeviceHealthView calls to attached views and queues them for replay. Progress start
 * and stop and the device list are add-to-end-single commands, so a reattaching view receives the
 * latest of each in the order they were last called. showError is one-execution and is dropped
 * after its first delivery.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IDeviceHealthView$$State` : MvpViewState<IDeviceHealthView>(), IDeviceHealthView {

    /**
     * SetDevicesCommand is declared at the end of the class; its position there does not affect
     * this call.
     */
    override fun setDevices(devices: List<DiagnosticStatusDto>) {
        val command = SetDevicesCommand(devices)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setDevices(devices)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Start and stop progress are different command classes, so both can stay queued. After start
     * then stop, replay runs start and then stop, and the view ends without progress.
     */
    inner class StartProgressCommand : ViewCommand<IDeviceHealthView>("startProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDeviceHealthView) {
            view.startProgress()
        }
    }

    override fun startProgress() {
        val command = StartProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling stop removes only an earlier stop entry, not the queued start, so the order of the
     * last calls decides the final replayed state.
     */
    inner class StopProgressCommand : ViewCommand<IDeviceHealthView>("stopProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDeviceHealthView) {
            view.stopProgress()
        }
    }

    override fun stopProgress() {
        val command = StopProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error stays queued only until a view shows it once; afterApply then removes it.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<IDeviceHealthView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceHealthView) {
            view.showError(error)
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent devices list stays queued; an empty list replaces an earlier one the
     * same way a non-empty list does.
     */
    inner class SetDevicesCommand(val devices: List<DiagnosticStatusDto>) : ViewCommand<IDeviceHealthView>("setDevices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDeviceHealthView) {
            view.setDevices(devices)
        }
    }
}
