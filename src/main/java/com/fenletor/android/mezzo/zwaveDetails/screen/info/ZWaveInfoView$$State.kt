/*
 * Queues every ZWaveInfoView call as a command before it is delivered, so a view that attaches
 * later can be replayed into the current screen. Each method builds its command, hands it to
 * viewCommands.beforeApply, returns early if no view is attached, and otherwise calls every
 * attached view before afterApply. All four commands use AddToEndSingleStrategy: a new command of
 * a class replaces the earlier one of that class at the end of the queue. For example,
 * showImageProgress(true) followed by showImageProgress(false) leaves only the false command for a
 * newly attached view.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import android.graphics.drawable.Drawable
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfoViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ZWaveInfoView$$State` : MvpViewState<ZWaveInfoView>(), ZWaveInfoView {

    override fun showInfo(viewModel: ZWaveInfoViewModel) {
        val command = ShowInfoCommand(viewModel)
        viewCommands.beforeApply(command)
        // The command is already recorded by beforeApply, so returning here does not lose it. It
        // is applied when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showInfo(viewModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorView() {
        val command = ShowErrorViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorView()
        }
        viewCommands.afterApply(command)
    }

    override fun setImage(drawable: Drawable) {
        val command = SetImageCommand(drawable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setImage(drawable)
        }
        viewCommands.afterApply(command)
    }

    override fun showImageProgress(isShow: Boolean) {
        val command = ShowImageProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showImageProgress(isShow)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored viewModel into a view that attaches after the original call.
     */
    inner class ShowInfoCommand(val viewModel: ZWaveInfoViewModel) : ViewCommand<ZWaveInfoView>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ZWaveInfoView) {
            view.showInfo(viewModel)
        }
    }

    inner class ShowErrorViewCommand : ViewCommand<ZWaveInfoView>("showErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ZWaveInfoView) {
            view.showErrorView()
        }
    }

    /**
     * Keeps a reference to the drawable so the last image can be set again on a re-attached view.
     */
    inner class SetImageCommand(val img: Drawable) : ViewCommand<ZWaveInfoView>("setImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ZWaveInfoView) {
            view.setImage(img)
        }
    }

    inner class ShowImageProgressCommand(val isShow: Boolean) : ViewCommand<ZWaveInfoView>("showImageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ZWaveInfoView) {
            view.showImageProgress(isShow)
        }
    }
}
