/*
 * Moxy view state for the sign-up screen: every method builds a command, registers it with
 * beforeApply, stops there if no view is attached, and otherwise calls each view and then
 * afterApply. All five commands use AddToEndSingle, so the queue holds at most the latest command
 * of each kind, in the order they were last issued, and a view that attaches receives them in that
 * order.
 */
package com.fenletor.android.mezzo.mvp.view.iView.wizard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WizardSignUpView$$State` : MvpViewState<WizardSignUpView>(), WizardSignUpView {
    /**
     * finishSignUp is stored like the other commands rather than run once, so a view attaching
     * after sign-up has finished receives it again with the same email.
     */
    override fun finishSignUp(email: String?) {
        val command = FinishSignUpCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.finishSignUp(email) }
        viewCommands.afterApply(command)
    }

    override fun showConnectionError() {
        val command = ShowConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * clearError is its own command kind, so it does not remove a stored showApiError or
     * showConnectionError; both stay queued, and a reattached view gets the error first and then
     * the clear, when the clear was issued later.
     */
    override fun clearError() {
        val command = ClearErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.clearError() }
        viewCommands.afterApply(command)
    }

    override fun showApiError(text: String?) {
        val command = ShowApiErrorCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showApiError(text) }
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

    inner class FinishSignUpCommand(
        val email: String?
    ) : ViewCommand<WizardSignUpView>(
        "finishSignUp",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignUpView) {
            view.finishSignUp(email)
        }
    }

    inner class ShowConnectionErrorCommand : ViewCommand<WizardSignUpView>(
        "showConnectionError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignUpView) {
            view.showConnectionError()
        }
    }

    inner class ClearErrorCommand : ViewCommand<WizardSignUpView>(
        "clearError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignUpView) {
            view.clearError()
        }
    }

    inner class ShowApiErrorCommand(
        val text: String?
    ) : ViewCommand<WizardSignUpView>(
        "showApiError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignUpView) {
            view.showApiError(text)
        }
    }

    inner class ShowProgressCommand(
        val isShow: Boolean
    ) : ViewCommand<WizardSignUpView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: WizardSignUpView) {
            view.showProgress(isShow)
        }
    }
}
