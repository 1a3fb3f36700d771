/*
 * Records every ZwManualConfigParamsView call as a command in viewCommands, so a view that
 * attaches later gets the current state replayed. Each method builds its command, passes it to
 * beforeApply, returns if no view is attached, and otherwise calls every attached view and then
 * afterApply. The sleeping-mode dialog, progress and parameter value commands use
 * AddToEndSingleStrategy, so only the latest of each is replayed. showMessage uses
 * OneExecutionStateStrategy instead. A message is delivered once and then dropped, so a
 * re-attached view does not see it again. If no view is attached, the message waits for the next
 * one.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ZwManualConfigParamsView$$State` : MvpViewState<ZwManualConfigParamsView>(),
    ZwManualConfigParamsView {

    override fun setSleepingModeDialogEnable(enabled: Boolean) {
        val command = SetSleepingModeDialogEnableCommand(enabled)
        viewCommands.beforeApply(command)
        // The return comes after beforeApply, so a call made while detached is still queued for
        // the next view.
        if (hasNotView()) return

        views.forEach {
            it.setSleepingModeDialogEnable(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setParameterValue(value: Int) {
        val command = SetParameterValueCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setParameterValue(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProgress(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSleepingModeDialogEnableCommand(val enabled: Boolean) :
        ViewCommand<ZwManualConfigParamsView>(
            "setSleepingModeDialogEnable", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ZwManualConfigParamsView) {
            view.setSleepingModeDialogEnable(enabled)
        }
    }

    inner class SetParameterValueCommand(val value: Int) :
        ViewCommand<ZwManualConfigParamsView>(
            "setParameterValue", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ZwManualConfigParamsView) {
            view.setParameterValue(value)
        }
    }

    inner class ShowProgressCommand(val isShow: Boolean) :
        ViewCommand<ZwManualConfigParamsView>(
            "showProgress", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ZwManualConfigParamsView) {
            view.showProgress(isShow)
        }
    }

    /**
     * Its different strategy keeps a toast-like message from repeating on every re-attach, unlike
     * the other three commands.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ZwManualConfigParamsView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ZwManualConfigParamsView) {
            view.showMessage(message)
        }
    }
}
