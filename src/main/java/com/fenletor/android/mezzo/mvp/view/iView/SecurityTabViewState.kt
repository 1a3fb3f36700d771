/*
 * Moxy view state for SecurityTabView. Each override wraps its arguments in a command, lets that
 * command's strategy update the stored queue, calls every attached view directly, and then lets
 * the strategy finish. When no view is attached the method stops after queuing, so the command
 * waits and is applied through its apply method once a view attaches. The strategy passed to each
 * command matches the annotation on the same interface method, so the two must be changed
 * together.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SecurityTabView$$State`: MvpViewState<SecurityTabView>(), SecurityTabView {

    override fun showError(message: UiText) {
        val command = ShowErrorCommand(message)
        // beforeApply must run first, even when no view is attached, because that is how the
        // command enters the queue that is replayed to views attaching later.
        viewCommands.beforeApply(command)
        // With no view the method ends here and afterApply is skipped, so a one-execution command
        // stays queued until a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        // For a one-execution command, afterApply removes it from the queue so it is not delivered
        // again.
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
            val message: UiText
    ) : ViewCommand<SecurityTabView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.showError(message)
        }
    }

    override fun armPerimeter() {
        val command = ArmPerimeterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.armPerimeter()
        }
        viewCommands.afterApply(command)
    }

    inner class ArmPerimeterCommand : ViewCommand<SecurityTabView>("armPerimeter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.armPerimeter()
        }
    }

    override fun panicClicked() {
        val command = PanicClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.panicClicked()
        }
        viewCommands.afterApply(command)
    }

    inner class PanicClickedCommand : ViewCommand<SecurityTabView>("panicClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.panicClicked()
        }
    }

    override fun setState(state: SecurityTabState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setState keeps only the latest call: calling it with state A and then B leaves only the B
     * command queued, so a view attaching later receives B alone.
     */
    inner class SetStateCommand(
            val state: SecurityTabState
    ) : ViewCommand<SecurityTabView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.setState(state)
        }
    }

    override fun moveToEvents() {
        val command = MoveToEventsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToEvents()
        }
        viewCommands.afterApply(command)
    }

    inner class MoveToEventsCommand : ViewCommand<SecurityTabView>("moveToEvents", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.moveToEvents()
        }
    }

    override fun showSentMessage(code: String) {
        val command = ShowSentMessageCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSentMessage(code)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSentMessageCommand(
            val code: String
    ) : ViewCommand<SecurityTabView>("showSentMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.showSentMessage(code)
        }
    }

    override fun showPanicDialog(show: Boolean) {
        val command = ShowPanicDialogCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPanicDialog(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPanicDialogCommand(
            val show: Boolean
    ) : ViewCommand<SecurityTabView>("showPanicDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.showPanicDialog(show)
        }
    }

    override fun updatePanicTimer(seconds: Long) {
        val command = UpdatePanicTimerCommand(seconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updatePanicTimer(seconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest timer value is kept: calls with 10, 9 and 8 leave one command holding 8 for
     * any view that attaches later.
     */
    inner class UpdatePanicTimerCommand(
            val seconds: Long
    ) : ViewCommand<SecurityTabView>("updatePanicTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SecurityTabView) {
            view.updatePanicTimer(seconds)
        }
    }
}
