/*
 * Moxy view state for TimersView. Each view method wraps its arguments in a ViewCommand and hands
 * it to viewCommands so the command's strategy can queue or replace it. It then forwards the call
 * to every attached view and reports completion. The inner command classes hold the call's
 * arguments and replay them through apply when Moxy restores state to a view that attaches later.
 * The strategy class given to each command must match the annotation on TimersView, because the
 * command's own strategy decides how it is kept.
 */
package com.fenletor.android.mezzo.timers.screen.list

import com.fenletor.android.mezzo.timers.model.dto.TimersViewModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies viewCommands, the command log, and views, the currently attached views.
 * The presenter calls these overrides instead of a real view.
 */
class `TimersView$$State` : MvpViewState<TimersView>(), TimersView {
    override fun render(viewModel: TimersViewModel) {
        val command = RenderCommand(viewModel)
        // Logging first records the command even when no view is attached, so it can be replayed
        // on attach.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays in the log and afterApply is skipped.
        if (hasNotView())
            return

        views.forEach {
            it.render(viewModel)
        }

        // Lets the strategy update the log after delivery: a one-execution command is removed
        // here, while a render command stays for replay.
        viewCommands.afterApply(command)
    }

    /**
     * The name "render" is the command's tag, so AddToEndSingle drops any earlier render command
     * and only the newest model is replayed.
     */
    inner class RenderCommand(val viewModel: TimersViewModel) :
         ViewCommand<TimersView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.render(viewModel)
        }
    }

    /**
     * Same record, deliver and release order as render. If no view is attached, the command stays
     * queued and is delivered once to the next view that attaches.
     */
    override fun moveToEditing(number: Int) {
        val command = MoveToEditingCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.moveToEditing(number)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the timer number so the navigation can still be delivered if no view was attached at
     * call time.
     */
    inner class MoveToEditingCommand(val number: Int) :
        ViewCommand<TimersView>("moveToEditing", OneExecutionStateStrategy::class.java) {
         override fun apply(view: TimersView) {
            view.moveToEditing(number)
        }
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.stopRefreshing()
        }
        viewCommands.afterApply(command)
    }

    inner class StopRefreshingCommand :
        ViewCommand<TimersView>("stopRefreshing", OneExecutionStateStrategy::class.java){
        override fun apply(view: TimersView) {
            view.stopRefreshing()
        }

    }

    override fun showOkWarning(messageRes: Int) {
        val command = ShowOkWarningCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showOkWarning(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOkWarningCommand(val messageRes: Int) :
        ViewCommand<TimersView>("showOkWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showOkWarning(messageRes)
        }
    }

    /**
     * The onPositive lambda is stored in the command, so a replayed dialog still calls the
     * presenter callback captured at call time.
     */
    override fun showOkCancelWarning(messageRes: Int, onPositive: () -> Unit) {
        val command = ShowOkCancelWarningCommand(messageRes, onPositive)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showOkCancelWarning(messageRes, onPositive)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOkCancelWarningCommand(val messageRes: Int, val onPositive: () -> Unit) :
        ViewCommand<TimersView>("showOkCancelWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showOkCancelWarning(messageRes, onPositive)
        }
    }

    override fun showError(messageRes: Int) {
        val command = ShowErrorCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showError(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val messageRes: Int) :
        ViewCommand<TimersView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showError(messageRes)
        }
    }

    override fun showStringError(message: String) {
        val command = ShowStringErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showStringError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowStringErrorCommand(val message: String) :
        ViewCommand<TimersView>("showStringError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showStringError(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<TimersView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showToast(message)
        }
    }

    override fun showStartedTimerDialog(number: Int) {
        val command = ShowStartedTimerDialogCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showStartedTimerDialog(number)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStartedTimerDialogCommand(val number: Int) :
        ViewCommand<TimersView>("showStartedTimerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showStartedTimerDialog(number)
        }
    }

    /**
     * Unlike the other dialog methods, this one uses AddToEndSingle, so the last show or hide flag
     * persists and is reapplied to every view that attaches.
     */
    override fun showOrHideCheckTimerDialog(needToShow: Boolean) {
        val command = ShowOrHideCheckTimerDialogCommand(needToShow)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showOrHideCheckTimerDialog(needToShow)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag is shared with no other command, so only earlier calls of this same method are
     * replaced.
     */
    inner class ShowOrHideCheckTimerDialogCommand(val needToShow: Boolean) :
        ViewCommand<TimersView>("showOrHideCheckTimerDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimersView) {
            view.showOrHideCheckTimerDialog(needToShow)
        }
    }
}
