/*
 * Implements EditTimerView by wrapping each call in a command object and forwarding it to every
 * attached view. Each method builds its command and hands it to viewCommands.beforeApply, where
 * the command's strategy decides whether it is queued. It then returns if no view is attached, or
 * else calls the method on each view and finishes with afterApply. The inner command classes hold
 * the call's arguments and repeat the call in apply when the queue replays commands to a view that
 * attaches.
 */
package com.fenletor.android.mezzo.timers.screen.edit

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.timers.model.dto.EditTimerModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `EditTimerView$$State` : MvpViewState<EditTimerView>(), EditTimerView {

    override fun render(model: EditTimerModel) {
        val command = RenderCommand(model)
        // Must run before the view check, so a call made while no view is attached is still queued
        // when its strategy keeps it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply too, so a one-execution command stays queued until a
        // view attaches and runs it.
        if (hasNotView()) return
        // Forwards the call to each attached view.
        for (view in views) {
            view.render(model)
        }
        // Lets the strategy react after the views have run the call, such as
        // OneExecutionStateStrategy removing its command.
        viewCommands.afterApply(command)
    }

    override fun finishFragment() {
        val command = FinishFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishFragment()
        }
        viewCommands.afterApply(command)
    }

    override fun showWarning(message: Int) {
        val command = ShowWarningCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWarning(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun openDurationDialog(bundle: TimeBundle) {
        val command = OpenDurationDialogCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openDurationDialog(bundle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class passed to ViewCommand decide how the queue treats this
     * command against earlier ones.
     */
    inner class RenderCommand(val model: EditTimerModel) : ViewCommand<EditTimerView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditTimerView) {
            view.render(model)
        }
    }

    /**
     * Carries no data, and since SkipStrategy never queues it, apply runs only on views attached
     * when finishFragment is called.
     */
    inner class FinishFragmentCommand : ViewCommand<EditTimerView>("finishFragment", SkipStrategy::class.java) {

        override fun apply(view: EditTimerView) {
            view.finishFragment()
        }
    }

    inner class ShowWarningCommand(val message: Int) : ViewCommand<EditTimerView>("showWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTimerView) {
            view.showWarning(message)
        }
    }

    inner class ShowMessageCommand(val message: Int) : ViewCommand<EditTimerView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTimerView) {
            view.showMessage(message)
        }

    }

    /**
     * Keeps the bundle so a view attaching later can still open the dialog once.
     */
    inner class OpenDurationDialogCommand(val bundle: TimeBundle) : ViewCommand<EditTimerView>("openDurationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditTimerView) {
            view.openDurationDialog(bundle)
        }
    }
}
