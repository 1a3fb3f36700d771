/*
 * Moxy view state for the splash screen. preliminaryTasksFinished queues its command, forwards the
 * call to every attached view and stays queued afterwards, so a view attaching later, such as
 * after recreation, receives the same callback again through apply.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SplashScreenActivityView$$State` : MvpViewState<SplashScreenActivityView>(), SplashScreenActivityView {

    override fun preliminaryTasksFinished() {
        val command = PreliminaryTasksFinishedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.preliminaryTasksFinished()
        }
        viewCommands.afterApply(command)
    }

    inner class PreliminaryTasksFinishedCommand : ViewCommand<SplashScreenActivityView>("preliminaryTasksFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashScreenActivityView) {
            view.preliminaryTasksFinished()
        }
    }
}
