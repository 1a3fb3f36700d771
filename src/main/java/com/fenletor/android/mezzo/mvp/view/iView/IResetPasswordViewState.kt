/*
 * Moxy view-state proxy for IResetPasswordView: each override wraps its arguments in a
 * ViewCommand, registers it with the queue, forwards it to every attached view and then reports it
 * as applied. Every command except showError uses AddToEndSingleStrategy, so the queue holds at
 * most one command of each kind. A re-attached view is therefore rebuilt from the last progress
 * flag, field errors, reset step and finish call.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IResetPasswordView$$State` : MvpViewState<IResetPasswordView>(), IResetPasswordView {

    /**
     * Latest-only like the rest, so once this runs, every later attach replays the finish call as
     * well, not just the first.
     */
    override fun resetPasswordFinishProcess() {
        val command = ResetPasswordFinishProcessCommand()
        this.viewCommands.beforeApply(command)
        // Nothing is delivered now, but the queued command reaches the next view that attaches.
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.resetPasswordFinishProcess()
        }
        this.viewCommands.afterApply(command)
    }

    inner class ResetPasswordFinishProcessCommand :
        ViewCommand<IResetPasswordView>(
            "resetPasswordFinishProcess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IResetPasswordView) {
            v.resetPasswordFinishProcess()
        }
    }

    /**
     * A new reset step replaces the queued ShowResetProcessStateCommand; the ResetPasswordState
     * object is kept by reference until it is replayed.
     */
    override fun showResetProcessState(state: ResetPasswordPresenter.ResetPasswordState) {
        val command = ShowResetProcessStateCommand(state)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showResetProcessState(state)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowResetProcessStateCommand(val state: ResetPasswordPresenter.ResetPasswordState) :
        ViewCommand<IResetPasswordView>(
            "showResetProcessState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IResetPasswordView) {
            v.showResetProcessState(state)
        }
    }

    /**
     * One command class covers both on and off: showProgress(true) then showProgress(false) leaves
     * only the false command, so a new view starts without progress.
     */
    override fun showProgress(isEnable: Boolean) {
        val command = ShowProgressCommand(isEnable)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showProgress(isEnable)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val isEnable: Boolean) :
        ViewCommand<IResetPasswordView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IResetPasswordView) {
            v.showProgress(isEnable)
        }
    }

    /**
     * Queued with OneExecutionStateStrategy: if no view is attached it waits, then it is shown
     * once and removed by afterApply.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showError(message)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IResetPasswordView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: IResetPasswordView) {
            v.showError(message)
        }
    }

    /**
     * Each field error has its own command class, so an email error does not replace a queued code
     * or password error, and all three can be replayed together.
     */
    override fun showInvalidEmail(error: String) {
        val command = ShowInvalidEmailCommand(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showInvalidEmail(error)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowInvalidEmailCommand(val error: String) :
        ViewCommand<IResetPasswordView>("showInvalidEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IResetPasswordView) {
            v.showInvalidEmail(error)
        }
    }

    /**
     * A newer code error replaces only the earlier ShowInvalidCodeCommand.
     */
    override fun showInvalidCode(error: String) {
        val command = ShowInvalidCodeCommand(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showInvalidCode(error)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowInvalidCodeCommand(val error: String) :
        ViewCommand<IResetPasswordView>("showInvalidCode", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IResetPasswordView) {
            v.showInvalidCode(error)
        }
    }

    override fun showInvalidPassword(error: String) {
        val command = ShowInvalidPasswordCommand(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showInvalidPassword(error)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowInvalidPasswordCommand(val error: String) :
        ViewCommand<IResetPasswordView>("showInvalidPassword", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IResetPasswordView) {
            v.showInvalidPassword(error)
        }

    }
}
