/*
 * Stands in for the cellular operation mode view. Each call becomes a ViewCommand that is queued
 * through beforeApply, sent to every attached view and then passed to afterApply. As a result, the
 * queue Moxy replays to a newly attached view holds the latest list, error and refresh commands.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CellularOperationModeView$$State` : MvpViewState<CellularOperationModeView>(),
    CellularOperationModeView {
    override fun setList(list: List<SimpleCheckedItem>) {
        SetListCommand(list).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setList(list)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the list so that replay can hand it to a view attached later.
     */
    inner class SetListCommand(val list: List<SimpleCheckedItem>) :
        ViewCommand<CellularOperationModeView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CellularOperationModeView) {
            view.setList(list)
        }
    }

    /**
     * An error stays queued under AddToEndSingle, so a view attaching later sees the newest error
     * again. A later setList does not remove it, because only commands of the same class are
     * replaced.
     */
    override fun showError(error: UiText) {
        ShowErrorCommand(error).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showError(error)
            }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowErrorCommand(val error: UiText) :
        ViewCommand<CellularOperationModeView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CellularOperationModeView) {
            view.showError(error)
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
        ViewCommand<CellularOperationModeView>("hideRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CellularOperationModeView) {
            view.hideRefresh()
        }
    }

    /**
     * With no view attached, the early return skips afterApply, leaving the quit queued until a
     * view attaches. After it runs, OneExecutionStateStrategy drops it.
     */
    override fun quit() {
        QuitCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.quit()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class QuitCommand :
        ViewCommand<CellularOperationModeView>("quit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CellularOperationModeView) {
            view.quit()
        }
    }
}
