/*
 * Relays presenter calls to every attached IDevicesListView and records each call as a ViewCommand
 * in viewCommands, so Moxy can replay it to views that attach later. Both methods follow the same
 * sequence: record the command, stop if no view is attached, otherwise call each view, then let
 * the command's strategy finish it.
 */
package com.fenletor.android.mezzo.devicesList

import com.fenletor.android.mezzo.devicesList.model.DeviceListState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `IDevicesListView$$State` : MvpViewState<IDevicesListView>(), IDevicesListView {

    override fun processSideEffect(effect: IDevicesListView.SideEffect) {
        val command = ProcessSideEffectCommand(effect)
        // The command is recorded before the view check, so an effect sent while no view is
        // attached is still delivered on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.processSideEffect(effect)
        // Under the one-execution strategy this removes the delivered command, so it is not
        // replayed.
        viewCommands.afterApply(command)
    }


    override fun setState(state: DeviceListState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.setState(state)
        viewCommands.afterApply(command)
    }

    open inner class SetStateCommand(val state: DeviceListState) : ViewCommand<IDevicesListView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IDevicesListView) {
            view.setState(state)
        }
    }

    open inner class ProcessSideEffectCommand(val sideEffect: IDevicesListView.SideEffect) :
        ViewCommand<IDevicesListView>(
            "processSideEffect",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IDevicesListView) {
            view.processSideEffect(sideEffect)
        }
    }
}
