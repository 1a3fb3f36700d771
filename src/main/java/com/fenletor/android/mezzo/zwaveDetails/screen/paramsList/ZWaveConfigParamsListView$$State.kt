/*
 * Records each call on ZWaveConfigParamsListView as a Moxy command and forwards it to every
 * attached view. Each method builds a command and passes it to viewCommands.beforeApply so its
 * strategy can update the queue. If views are attached, it calls each one and then afterApply.
 * Without a view it returns early, so the command stays queued and replays once a view attaches.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamsListViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ZWaveConfigParamsListView$$State` : MvpViewState<ZWaveConfigParamsListView>(), ZWaveConfigParamsListView {


    override fun showModel(model: ConfigParamsListViewModel) {
        val command = ShowModelCommand(model)
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps the command queued, so a view attached later still
        // receives it.
        if (hasNotView()) return

        views.forEach {
            it.showModel(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier command with the same tag, so after two showModel
     * calls only the second model replays.
     */
    inner class ShowModelCommand internal constructor(val model: ConfigParamsListViewModel) : ViewCommand<ZWaveConfigParamsListView>("showModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ZWaveConfigParamsListView) {
            view.showModel(model)
        }
    }

    override fun onTimeoutErrorAccused() {
        val command = OnTimeoutErrorAccusedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onTimeoutErrorAccused()
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once views have received
        // it, so reattaching a view does not repeat the error.
        viewCommands.afterApply(command)
    }

    inner class OnTimeoutErrorAccusedCommand internal constructor() : ViewCommand<ZWaveConfigParamsListView>("onTimeoutErrorAccused", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ZWaveConfigParamsListView) {
            view.onTimeoutErrorAccused()
        }
    }

    override fun onErrorAccused() {
        val command = OnErrorAccusedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onErrorAccused()
        }

        viewCommands.afterApply(command)
    }

    inner class OnErrorAccusedCommand internal constructor() : ViewCommand<ZWaveConfigParamsListView>("onErrorAccused", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ZWaveConfigParamsListView) {
            view.onErrorAccused()
        }
    }

    override fun openEditScreen(parameter: ConfigParamValue) {
        val command = OpenEditScreenCommand(parameter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openEditScreen(parameter)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenEditScreenCommand internal constructor(val parameter: ConfigParamValue) : ViewCommand<ZWaveConfigParamsListView>("openEditScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ZWaveConfigParamsListView) {
            view.openEditScreen(parameter)
        }
    }
}
