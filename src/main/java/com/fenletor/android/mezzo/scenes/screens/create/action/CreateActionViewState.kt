/*
 * Forwards renderActionChanges to every attached view by wrapping it in a command under the skip
 * strategy. Because that strategy does not keep the command, a view that attaches later never
 * receives it.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import com.fenletor.android.mezzo.scenes.element.SceneAction

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `CreateActionView$$State` : MvpViewState<CreateActionView>(), CreateActionView {
    override fun renderActionChanges(action: SceneAction) {
        val command = RenderActionChangesCommand(action)
        viewCommands.beforeApply(command)

        // With no view attached, the call is dropped and afterApply is never reached.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderActionChanges(action)
        }
        viewCommands.afterApply(command)
    }

    inner class RenderActionChangesCommand(
        val action: SceneAction
    ) : ViewCommand<CreateActionView>("renderActionChanges", SkipStrategy::class.java) {
        override fun apply(view: CreateActionView) {
            view.renderActionChanges(action)
        }

    }
}
