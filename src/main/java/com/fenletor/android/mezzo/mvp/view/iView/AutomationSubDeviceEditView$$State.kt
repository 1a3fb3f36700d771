/*
 * Forwards AutomationSubDeviceEditView calls to attached views and queues them according to their
 * strategy. The name, the hide flag and the edit state are add-to-end-single commands, so the
 * latest of each is replayed to a view that attaches later. finish and showError use SkipStrategy:
 * beforeApply does not queue them, so they reach only views attached at call time and are
 * otherwise lost.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceChange
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceEditState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AutomationSubDeviceEditView$$State` : MvpViewState<AutomationSubDeviceEditView>(), AutomationSubDeviceEditView {

    /**
     * A later setName replaces any earlier queued one, so after "A" then "B" a reattaching view
     * receives only "B".
     */
    inner class SetNameCommand(val name: String) : ViewCommand<AutomationSubDeviceEditView>("setName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomationSubDeviceEditView) {
            view.setName(name)
        }
    }

    override fun setName(name: String) {
        val command = SetNameCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setName(name)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The hide flag keeps its own single queued entry, separate from the name and the full edit
     * state.
     */
    inner class SetHideDeviceCommand(val hide: Boolean) : ViewCommand<AutomationSubDeviceEditView>("setHideDevice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomationSubDeviceEditView) {
            view.setHideDevice(hide)
        }
    }

    override fun setHideDevice(hide: Boolean) {
        val command = SetHideDeviceCommand(hide)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setHideDevice(hide)
        }

        viewCommands.afterApply(command)
    }

    /**
     * change is nullable and is passed through as is; since the strategy is SkipStrategy, the
     * finish request is not stored for replay.
     */
    inner class FinishCommand(val change: MultichannelSubDeviceChange?) : ViewCommand<AutomationSubDeviceEditView>("finish", SkipStrategy::class.java) {
        override fun apply(view: AutomationSubDeviceEditView) {
            view.finish(change)
        }
    }

    override fun finish(change: MultichannelSubDeviceChange?) {
        val command = FinishCommand(change)
        viewCommands.beforeApply(command)

        // For skipped commands this early return means the call is dropped, not deferred, so a
        // finish sent while no view is attached never runs later.
        if (hasNotView()) return

        for (view in views) {
            view.finish(change)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent edit state stays queued; an older state set while detached is discarded
     * when a newer one arrives.
     */
    inner class SetStateCommand(val uiState: MultichannelSubDeviceEditState) : ViewCommand<AutomationSubDeviceEditView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomationSubDeviceEditView) {
            view.setState(uiState)
        }
    }

    override fun setState(uiState: MultichannelSubDeviceEditState) {
        val command = SetStateCommand(uiState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setState(uiState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors are skipped, not queued, so a message raised while no view is attached is never shown
     * and none is repeated on reattach.
     */
    inner class ShowErrorCommand(val msg: String) : ViewCommand<AutomationSubDeviceEditView>("showError", SkipStrategy::class.java) {
        override fun apply(view: AutomationSubDeviceEditView) {
            view.showError(msg)
        }
    }

    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(msg)
        }

        viewCommands.afterApply(command)
    }
}
