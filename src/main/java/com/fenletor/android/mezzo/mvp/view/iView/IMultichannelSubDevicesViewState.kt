/*
 * Moxy view-state proxy for IMultichannelSubDevicesView. Each override builds a command, registers
 * it with the queue, calls the method on every attached view and reports it as applied, and the
 * strategy passed to each command decides what survives for a view that attaches later. setState
 * and setSubDevices keep only their newest command. showError, openEditDeviceScreen and finish use
 * SkipStrategy and reach only views attached at call time.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceChange
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDevicesState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IMultichannelSubDevicesView$$State` : MvpViewState<IMultichannelSubDevicesView>(),
    IMultichannelSubDevicesView {

    /**
     * A new device list replaces the queued SetSubDevicesCommand, so a re-attached view receives
     * only the most recent list; the command holds the same list reference it was given.
     */
    override fun setSubDevices(devices: List<SubDeviceDto>) {
        val command =
            SetSubDevicesCommand(devices)
        this.viewCommands.beforeApply(command)
        // Returning before the loop means nothing is shown now, but the queued latest-only command
        // is replayed on attach.
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.setSubDevices(devices)
        }
        this.viewCommands.afterApply(command)
    }

    inner class SetSubDevicesCommand(val devices: List<SubDeviceDto>) :
        ViewCommand<IMultichannelSubDevicesView>(
            "setSubDevices",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IMultichannelSubDevicesView) {
            v.setSubDevices(devices)
        }
    }

    /**
     * Under SkipStrategy, beforeApply leaves the queue unchanged, so when hasNotView is true this
     * error is dropped entirely.
     */
    override fun showError() {
        val command =
            ShowErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showError()
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<IMultichannelSubDevicesView>(
        "showError", SkipStrategy::class.java
    ) {
        override fun apply(v: IMultichannelSubDevicesView) {
            v.showError()
        }
    }

    /**
     * change may be null and is passed to each view as given; like the error, this navigation
     * request is neither queued nor replayed.
     */
    override fun openEditDeviceScreen(
        id: Long,
        change: MultichannelSubDeviceChange?
    ) {
        val command = OpenEditDeviceScreenCommand(id, change)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.openEditDeviceScreen(id, change)
        }
        this.viewCommands.afterApply(command)
    }

    inner class OpenEditDeviceScreenCommand(
        val id: Long,
        val change: MultichannelSubDeviceChange?
    ) : ViewCommand<IMultichannelSubDevicesView>(
        "openEditDeviceScreen", SkipStrategy::class.java
    ) {
        override fun apply(v: IMultichannelSubDevicesView) {
            v.openEditDeviceScreen(
                this.id,
                this.change
            )
        }
    }

    /**
     * The changes list is handed to each view as is; because finish is skipped when no view is
     * attached, a call made while detached loses the result.
     */
    override fun finish(changes: ArrayList<MultichannelSubDeviceChange>) {
        val command = FinishCommand(changes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.finish(changes)
        }
        this.viewCommands.afterApply(command)
    }

    inner class FinishCommand(val changes: ArrayList<MultichannelSubDeviceChange>) :
        ViewCommand<IMultichannelSubDevicesView>(
            "finish", SkipStrategy::class.java
        ) {
        override fun apply(v: IMultichannelSubDevicesView) {
            v.finish(changes)
        }
    }

    /**
     * setState is latest-only: after setState(A) then setState(B), the queue holds only B, and a
     * new view receives B.
     */
    override fun setState(uiState: MultichannelSubDevicesState) {
        val command = SetStateCommand(uiState)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.setState(uiState)
        }
        this.viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val uiState: MultichannelSubDevicesState) :
        ViewCommand<IMultichannelSubDevicesView>(
            "setState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IMultichannelSubDevicesView) {
            v.setState(uiState)
        }
    }
}
