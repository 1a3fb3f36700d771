/*
 * Implements the view interface as a recording proxy. Each call is wrapped in a ViewCommand,
 * recorded through beforeApply, forwarded to every attached view and then passed to afterApply.
 * The recorded commands are what Moxy replays when a view attaches, so the strategy named in each
 * command decides what survives. AddToEndSingle drops any earlier command of the same class and
 * appends the new one, while OneExecutionState removes its command after it has run. The early
 * return when no view is attached skips afterApply, which leaves a one-shot command queued until a
 * view arrives.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The MvpViewState base supplies viewCommands, views and hasNotView(), which every method below
 * relies on.
 */
class `CloudConnectionMethodView$$State` : MvpViewState<CloudConnectionMethodView>(),
    CloudConnectionMethodView {
    /**
     * beforeApply must record the command before the no-view check, or a list set while the screen
     * is detached would be missing on reattach.
     */
    override fun setList(newList: List<SimpleCheckedItem>) {
        SetListCommand(newList).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setList(newList)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the list so that replay can pass the same list to a view attached later.
     */
    inner class SetListCommand(val newList: List<SimpleCheckedItem>) :
        ViewCommand<CloudConnectionMethodView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CloudConnectionMethodView) {
            view.setList(newList)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.hideRefresh()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class HideRefreshCommand :
        ViewCommand<CloudConnectionMethodView>("hideRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CloudConnectionMethodView) {
            view.hideRefresh()
        }
    }

    /**
     * Comes from ITimerView. Under AddToEndSingle only the newest value stays queued, so a view
     * attaching mid-countdown gets, for example, 12 rather than every tick from 30 down to 12.
     */
    override fun updateRemainSeconds(seconds: Int) {
        UpdateRemainSecondsCommand(seconds).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.updateRemainSeconds(seconds)
            }
            viewCommands.afterApply(this)
        }
    }

    inner class UpdateRemainSecondsCommand(val seconds: Int) :
        ViewCommand<CloudConnectionMethodView>(
            "updateRemainSeconds",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.updateRemainSeconds(seconds)
        }
    }

    /**
     * Success and failure are different command classes, so neither replaces the other. After a
     * failure followed by a success, both stay queued and replay in that order.
     */
    override fun setConnectionSuccess() {
        SetConnectionSuccessCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setConnectionSuccess()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class SetConnectionSuccessCommand :
        ViewCommand<CloudConnectionMethodView>(
            "setConnectionSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.setConnectionSuccess()
        }
    }

    override fun setConnectionFailed(message: String) {
        SetConnectionFailedCommand(message).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setConnectionFailed(message)
            }
            viewCommands.afterApply(this)
        }
    }

    inner class SetConnectionFailedCommand(val message: String) :
        ViewCommand<CloudConnectionMethodView>(
            "setConnectionFailed",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.setConnectionFailed(message)
        }
    }

    /**
     * showProgress and hideProgressAndFinish also keep separate queue slots. Calling show, hide,
     * show leaves the queue as hide then show, because the second show removes the first and is
     * appended at the end.
     */
    override fun showProgress() {
        ShowProgressCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showProgress()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<CloudConnectionMethodView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.showProgress()
        }
    }

    override fun hideProgressAndFinish() {
        HideProgressAndFinishCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.hideProgressAndFinish()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class HideProgressAndFinishCommand :
        ViewCommand<CloudConnectionMethodView>(
            "hideProgressAndFinish",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.hideProgressAndFinish()
        }
    }

    /**
     * With a view attached, afterApply removes this command once it has run, so a later reattach
     * does not reopen the dialog. Without a view, it waits in the queue.
     */
    override fun showChangeConnectionMethodWarningDialog(value: PoCloudConnectionValue) {
        ShowChangeConnectionMethodWarningDialogCommand(value).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showChangeConnectionMethodWarningDialog(value)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries the chosen connection value so the dialog can be shown with it whenever the command
     * is applied.
     */
    inner class ShowChangeConnectionMethodWarningDialogCommand(val value: PoCloudConnectionValue) :
        ViewCommand<CloudConnectionMethodView>(
            "showChangeConnectionMethodWarningDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.showChangeConnectionMethodWarningDialog(value)
        }
    }

    override fun runWaitDialog() {
        RunWaitDialogCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.runWaitDialog()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class RunWaitDialogCommand :
        ViewCommand<CloudConnectionMethodView>(
            "runWaitDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CloudConnectionMethodView) {
            view.runWaitDialog()
        }
    }
}
