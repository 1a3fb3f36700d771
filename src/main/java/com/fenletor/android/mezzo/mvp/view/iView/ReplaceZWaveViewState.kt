/*
 * Routes ReplaceZWaveView calls through Moxy's command queue to the attached views. Both commands
 * use AddToEndSingleStrategy, so when a view reattaches it gets the latest render action and any
 * pending cancel call.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ReplaceZWaveView$$State` : MvpViewState<ReplaceZWaveView>(), ReplaceZWaveView {
    override fun render(action: ReplaceZWaveAction) {
        val command = RenderCommand(action)

        // The command is queued even if no view is attached, so a view attached later still
        // receives the latest action.
        viewCommands.beforeApply(command)

        // Without a view, afterApply is skipped and the command stays queued for the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.render(action)
        }

        viewCommands.afterApply(command)
    }

    override fun cancelIncludeExcludeAndFinish() {
        val command = CancelIncludeExcludeAndFinishCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cancelIncludeExcludeAndFinish()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest action is kept, so a failure rendered after a start action is the one a
     * recreated view receives.
     */
    inner class RenderCommand(val action: ReplaceZWaveAction) : ViewCommand<ReplaceZWaveView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplaceZWaveView) {
            view.render(action)
        }
    }

    inner class CancelIncludeExcludeAndFinishCommand : ViewCommand<ReplaceZWaveView>("cancelIncludeExcludeAndFinish", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplaceZWaveView) {
            view.cancelIncludeExcludeAndFinish()
        }
    }
}
