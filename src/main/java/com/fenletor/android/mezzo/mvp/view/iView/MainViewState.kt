/*
 * Implements MainView by turning each call into a command object and sending it through Moxy's
 * view state. Every call is first recorded in the command queue and then forwarded to each
 * attached view. When no view is attached, the call stays queued so that a view attached later
 * receives it. The inner command classes hold the call's arguments and the strategy that decides
 * whether the command is replayed.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.model.Mezzo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun checkPermissionsForGeofences() {
        val command = CheckPermissionsForGeofencesCommand()
        // Recording comes before the view check, so a call made while no view is attached is still
        // delivered once one attaches.
        viewCommands.beforeApply(command)

        // Returning early also skips afterApply, so a one-execution command stays in the queue
        // until a view has actually received it.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.checkPermissionsForGeofences()
        }

        // For OneExecutionStateStrategy this drops the command once delivered, so a recreated view
        // does not run the permission check again.
        viewCommands.afterApply(command)
    }

    override fun syncAll(onDataSynced: () -> Unit) {
        val command = SyncAllCommand(onDataSynced)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.syncAll(onDataSynced)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the only command here with AddToEndSingleStrategy. A newer showProgress replaces the
     * queued one, so a reattached view gets the latest state, for example hidden after
     * showProgress(true) and then showProgress(false).
     */
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddMezzoDialog() {
        val command = ShowAddMezzoDialogCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAddMezzoDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectMezzoDialog(mezzoList: List<Mezzo>?) {
        val command = ShowSelectMezzoDialogCommand(mezzoList)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSelectMezzoDialog(mezzoList)
        }

        viewCommands.afterApply(command)
    }

    inner class CheckPermissionsForGeofencesCommand : ViewCommand<MainView>("checkPermissionsForGeofences", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.checkPermissionsForGeofences()
        }
    }

    /**
     * The queued command keeps a reference to the callback until the command is applied, and
     * through it whatever the lambda captures.
     */
    inner class SyncAllCommand(val onDataSynced: () -> Unit) : ViewCommand<MainView>("syncAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.syncAll(onDataSynced)
        }
    }

    inner class ShowProgressCommand(val isShow: Boolean) : ViewCommand<MainView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showProgress(isShow)
        }
    }

    inner class ShowAddMezzoDialogCommand : ViewCommand<MainView>("showAddMezzoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showAddMezzoDialog()
        }
    }

    /**
     * A null list is stored and forwarded as null; the view decides what to show for it.
     */
    inner class ShowSelectMezzoDialogCommand(val mezzoList: List<Mezzo>?) : ViewCommand<MainView>("showSelectMezzoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showSelectMezzoDialog(mezzoList)
        }
    }
}
