/*
 * Moxy view state for MyNetworkSettingsView, including updateRemainSeconds inherited from
 * ITimerView. Each override builds a command from its arguments, lets the keep-latest strategy
 * replace the earlier command of the same method in the queue, calls every attached view directly
 * and then runs afterApply; with no view it stops after queuing. Every command here uses
 * AddToEndSingleStrategy, so after recreation a view receives one replay per method called so far,
 * ordered by each method's latest call.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.model.menu.HomeWifiSecurity
import com.fenletor.android.mezzo.mvp.model.menu.NetworkMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyNetworkSettingsView$$State` : MvpViewState<MyNetworkSettingsView>(), MyNetworkSettingsView {

    override fun setHomeWifi(homeWifi: String) {
        val command = SetHomeWifiCommand(homeWifi)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which changes nothing for keep-latest commands because
        // their afterApply does nothing.
        if (hasNotView()) return
        for (view in views) {
            view.setHomeWifi(homeWifi)
        }
        viewCommands.afterApply(command)
    }

    inner class SetHomeWifiCommand(
        val homeWifi: String
    ) : ViewCommand<MyNetworkSettingsView>("setHomeWifi", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.setHomeWifi(homeWifi)
        }
    }

    override fun setHomeWifiPassword(password: String) {
        val command = SetHomeWifiPasswordCommand(password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setHomeWifiPassword(password)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The password stays in this command and is passed again to each view that attaches, until a
     * newer setHomeWifiPassword call replaces it.
     */
    inner class SetHomeWifiPasswordCommand(
        val password: String
    ) : ViewCommand<MyNetworkSettingsView>("setHomeWifiPassword", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.setHomeWifiPassword(password)
        }
    }

    override fun settingsChanged(
        isCurrentSettings: Boolean,
        routerMode: NetworkMode?,
        security: HomeWifiSecurity?
    ) {
        val command = SettingsChangedCommand(isCurrentSettings, routerMode, security)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.settingsChanged(isCurrentSettings, routerMode, security)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments, nulls included, are stored together, so a replay restores the exact
     * combination from the last call instead of merging it with earlier calls.
     */
    inner class SettingsChangedCommand(
        val isCurrentSettings: Boolean,
        val routerMode: NetworkMode?,
        val security: HomeWifiSecurity?
    ) : ViewCommand<MyNetworkSettingsView>("settingsChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.settingsChanged(isCurrentSettings, routerMode, security)
        }
    }

    override fun showProgressDialog(enabled: Boolean) {
        val command = ShowProgressDialogCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressDialog(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showProgressDialog(true) followed by false leaves only the false command, so a view
     * attaching after the operation sees no dialog.
     */
    inner class ShowProgressDialogCommand(
        val enabled: Boolean
    ) : ViewCommand<MyNetworkSettingsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.showProgressDialog(enabled)
        }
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

    /**
     * The message id is kept like any other keep-latest command, so the last message is shown
     * again on every reattach until another showMessage call replaces it.
     */
    inner class ShowMessageCommand(
        val message: Int
    ) : ViewCommand<MyNetworkSettingsView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.showMessage(message)
        }
    }

    override fun showConfirmDialog(wifi: String, password: String) {
        val command = ShowConfirmDialogCommand(wifi, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmDialog(wifi, password)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay order follows the latest calls: showConfirmDialog then dismissConfirmationDialog
     * replays as show then dismiss. A second showConfirmDialog moves its command to the end, so a
     * reattached view ends with the dialog open.
     */
    inner class ShowConfirmDialogCommand(
        val wifi: String,
        val password: String
    ) : ViewCommand<MyNetworkSettingsView>("showConfirmDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.showConfirmDialog(wifi, password)
        }
    }

    override fun showSetRouterModeErrorWindow() {
        val command = ShowSetRouterModeErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSetRouterModeErrorWindow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command takes no arguments; repeated calls still leave one queued entry, which is
     * replayed on every reattach.
     */
    inner class ShowSetRouterModeErrorWindowCommand : ViewCommand<MyNetworkSettingsView>("showSetRouterModeErrorWindow", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.showSetRouterModeErrorWindow()
        }
    }

    override fun dismissConfirmationDialog() {
        val command = DismissConfirmationDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissConfirmationDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command does not remove a queued ShowConfirmDialogCommand; both stay queued and replay
     * in call order.
     */
    inner class DismissConfirmationDialogCommand : ViewCommand<MyNetworkSettingsView>("dismissConfirmationDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.dismissConfirmationDialog()
        }
    }

    override fun updateRemainSeconds(seconds: Int) {
        val command = UpdateRemainSecondsCommand(seconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateRemainSeconds(seconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Countdown ticks replace each other in the queue: calls with 30, 29 and 28 leave a single
     * command holding 28, so a reattached view resumes from the newest value.
     */
    inner class UpdateRemainSecondsCommand(
            val seconds: Int
    ) : ViewCommand<MyNetworkSettingsView>("updateRemainSeconds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyNetworkSettingsView) {
            view.updateRemainSeconds(seconds)
        }
    }

}
