/*
 * Moxy view state standing between the sign-in presenter and its views: each call wraps its
 * arguments in a command, registers it with beforeApply, forwards it to every attached view, then
 * calls afterApply. When no view is attached the method returns right after beforeApply, so the
 * command stays queued and is applied once a view attaches. Each command class carries the same
 * strategy as its interface method, and that strategy decides whether the command is kept for
 * replay or dropped after one run.
 */
package com.fenletor.android.mezzo.mvp.view.iView.wizard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `WizardSignInView$$State` : MvpViewState<WizardSignInView>(), WizardSignInView {
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    override fun openMainScreen() {
        val command = OpenMainScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openMainScreen() }
        viewCommands.afterApply(command)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(isShow) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val error: String
    ) : ViewCommand<WizardSignInView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignInView) {
            view.showError(error)
        }
    }

    inner class OpenMainScreenCommand : ViewCommand<WizardSignInView>(
        "openMainScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: WizardSignInView) {
            view.openMainScreen()
        }
    }

    inner class ShowProgressCommand(
        val isShow: Boolean
    ) : ViewCommand<WizardSignInView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignInView) {
            view.showProgress(isShow)
        }
    }
}
