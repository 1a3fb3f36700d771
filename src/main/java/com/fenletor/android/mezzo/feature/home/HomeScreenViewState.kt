/*
 * Moxy view-state proxy for HomeScreenView: each call is wrapped in a command, queued by its
 * strategy, then passed to every attached view. State commands use AddToEndSingleStrategy, so only
 * the latest is kept for views that attach later. Side effects use OneExecutionStateStrategy, so
 * each runs once.
 */
package com.fenletor.android.mezzo.feature.home

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `HomeScreenView$$State`: MvpViewState<HomeScreenView>(), HomeScreenView {

    override fun processState(state: HomeScreenView.HomeScreenState) {
        val command = ProcessStateCommand(state)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped, so it is
        // delivered when a view attaches.
        if (hasNotView()){
            return
        }
        for (view in views){
            view.processState(state)
        }
        viewCommands.afterApply(command)
    }

    override fun processSideEffect(effect: HomeScreenView.SideEffect) {
        val command = ProcessSideEffectCommand(effect)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        for (view in views){
            view.processSideEffect(effect)
        }
        viewCommands.afterApply(command)
    }

    inner class ProcessStateCommand(val state: HomeScreenView.HomeScreenState):
        ViewCommand<HomeScreenView>("processState", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: HomeScreenView) {
            view.processState(state)
        }
    }

    inner class ProcessSideEffectCommand(val effect: HomeScreenView.SideEffect):
        ViewCommand<HomeScreenView>("processSideEffect", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: HomeScreenView) {
            view.processSideEffect(effect)
        }
    }

}
