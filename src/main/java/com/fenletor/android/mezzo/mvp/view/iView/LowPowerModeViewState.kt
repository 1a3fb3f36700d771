/*
 * Moxy view-state proxy for LowPowerModeView: each override queues a command under its strategy,
 * forwards the call to every attached view and then reports it as applied.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `LowPowerModeView$$State` : MvpViewState<LowPowerModeView>(), LowPowerModeView {

    /**
     * Latest-only: a second error replaces the queued dialog command, and the last message is
     * shown again to each view that attaches.
     */
    override fun showErrorDialog(message: String) {
        val command = ShowErrorDialogCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showErrorDialog(message)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val message: String) :
        ViewCommand<LowPowerModeView>(
            "showErrorDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: LowPowerModeView) {
            v.showErrorDialog(message)
        }
    }

    /**
     * One-execution: queued while no view is attached, delivered to the next view that attaches,
     * then removed by afterApply.
     */
    override fun finish() {
        val command = FinishCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.finish()
        }
        this.viewCommands.afterApply(command)
    }

    inner class FinishCommand :
        ViewCommand<LowPowerModeView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(v: LowPowerModeView) {
            v.finish()
        }
    }
}
