/*
 * Moxy view-state proxy for IZWaveInfoView. Each call is wrapped in a command and recorded in
 * viewCommands before delivery, so a view that attaches later gets it replayed. The call is then
 * forwarded to every attached view, and afterApply lets the strategy update its stored queue.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IZWaveInfoView$$State` : MvpViewState<IZWaveInfoView>(), IZWaveInfoView {
    override fun processAction(action: ZWaveInfoAction) {
        val command = ProcessActionCommand(action)
        viewCommands.beforeApply(command)

        // Returning here still leaves the command recorded, so it is applied once a view attaches.
        if (hasNotView()) return

        views.forEach { it.processAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Replays a stored action. The name and strategy let the queue replace an earlier entry of the
     * same command.
     */
    inner class ProcessActionCommand(val action: ZWaveInfoAction):
            ViewCommand<IZWaveInfoView>("processAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IZWaveInfoView) {
            view.processAction(action)
        }

    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressDialog() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand():
            ViewCommand<IZWaveInfoView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IZWaveInfoView) {
            view.hideProgressDialog()
        }
    }

}
