/*
 * Moxy view state for ConnectivityView, covering its own methods and those inherited from
 * RebootRouterView. Every override queues a command through its strategy, forwards the call to
 * each attached view if one exists, and then runs the strategy's afterApply. Without a view, the
 * command stays queued and is applied later through its apply method. All commands keep only the
 * latest call except ShowError1Command, which is delivered once.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.presenter.menu.ConnectivityUiState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ConnectivityView$$State` : MvpViewState<ConnectivityView>(), ConnectivityView {

    override fun showError(message: UiText) {
        // The UiText error keeps the latest call, so the last error is shown again whenever a view
        // reattaches, unlike the String overload below.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // With no view attached the method returns here; beforeApply has already queued the
        // command for later replay.
        if(hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val message: UiText
    ) : ViewCommand<ConnectivityView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.showError(message)
        }
    }

    override fun setSwipeRefreshViewEnabled(enabled: Boolean) {
        val command = SetSwipeRefreshViewEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.setSwipeRefreshViewEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSwipeRefreshViewEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<ConnectivityView>("setSwipeRefreshViewEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.setSwipeRefreshViewEnabled(enabled)
        }
    }

    override fun setUiState(uiState: ConnectivityUiState) {
        val command = SetUiStateCommand(uiState)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.setUiState(uiState)
        }
        viewCommands.afterApply(command)
    }

    inner class SetUiStateCommand(
        val uiState: ConnectivityUiState
    ) : ViewCommand<ConnectivityView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.setUiState(uiState)
        }
    }

    override fun setRouterProgressDialogTimer(seconds: Int) {
        val command = SetRouterProgressDialogTimerCommand(seconds)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) {
            view.setRouterProgressDialogTimer(seconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest countdown value stays in the queue: calls with 60, 59 and 58 leave one
     * command holding 58.
     */
    inner class SetRouterProgressDialogTimerCommand(
        val seconds: Int
    ) : ViewCommand<ConnectivityView>("setRouterProgressDialogTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.setRouterProgressDialogTimer(seconds)
        }
    }

    override fun enableRouterProgressDialog(enabled: Boolean) {
        val command = EnableRouterProgressDialogCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableRouterProgressDialog(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * enableRouterProgressDialog(true) followed by false leaves only the false command, so a
     * reattached view does not reopen the dialog.
     */
    inner class EnableRouterProgressDialogCommand(
        val enabled: Boolean
    ) : ViewCommand<ConnectivityView>("enableRouterProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.enableRouterProgressDialog(enabled)
        }
    }

    /**
     * This String overload comes from RebootRouterView. Its command needs a class name distinct
     * from ShowErrorCommand; both commands pass the method name showError but use different
     * strategies.
     */
    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
        val message: String
    ) : ViewCommand<ConnectivityView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectivityView) {
            view.showError(message)
        }
    }

}
