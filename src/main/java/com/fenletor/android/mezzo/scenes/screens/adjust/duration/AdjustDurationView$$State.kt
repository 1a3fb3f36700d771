/*
 * Implements the view interface for Moxy: each call is wrapped in a command, logged to
 * viewCommands, then passed to every attached view. Both commands use SkipStrategy, so they reach
 * only the views attached at that moment and are not replayed later.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `AdjustDurationView$$State` : MvpViewState<AdjustDurationView>(), AdjustDurationView {

    override fun render(duration: MezzoDuration) {
        val command = RenderCommand(duration)
        // beforeApply records the command under its strategy before any view is called.
        viewCommands.beforeApply(command)

        // When no view is attached the method returns before afterApply, so with SkipStrategy the
        // call is simply lost.
        if (hasNotView()) return

        views.forEach { it.render(duration = duration) }

        viewCommands.afterApply(command)
    }

    override fun showDurationDialog(bundle: TimeBundle) {
        val command = ShowDurationDialogCommand(bundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDurationDialog(bundle) }

        viewCommands.afterApply(command)
    }

    /**
     * Replays render with the captured duration when Moxy applies this command to a view.
     */
    inner class RenderCommand(val duration: MezzoDuration)
        : ViewCommand<AdjustDurationView>("render", SkipStrategy::class.java) {

        override fun apply(view: AdjustDurationView) {
            view.render(duration = duration)
        }
    }

    inner class ShowDurationDialogCommand(val time: TimeBundle)
        : ViewCommand<AdjustDurationView>("showDurationDialog", SkipStrategy::class.java) {

        override fun apply(view: AdjustDurationView) {
            view.showDurationDialog(time)
        }
    }
}
