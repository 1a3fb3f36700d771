/*
 * Implements the edit view interface as Moxy's view state. Every call becomes a command that is
 * queued by its strategy and, when views are attached, applied to each of them. The queue is what
 * a view receives when it attaches later.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ZWaveConfigParamsEditView$$State` : MvpViewState<ZWaveConfigParamsEditView>(),
    ZWaveConfigParamsEditView {
    override fun renderViewModel(viewModel: ConfigParamModel) {

        val viewCommand: ViewCommand<ZWaveConfigParamsEditView> = RenderViewModelCommand(viewModel)
        // beforeApply runs first so the command is queued even with no view attached. The early
        // return then leaves it queued for replay on the next attach.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderViewModel(viewModel)
        }

        // afterApply is reached only after delivery, so a one-execution command is removed only
        // once a view has seen it.
        viewCommands.afterApply(viewCommand)
    }

    override fun operationSuccess(text: String) {

        val viewCommand: ViewCommand<ZWaveConfigParamsEditView> = OperationSuccessCommand(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.operationSuccess(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun operationFailed(text: String) {

        val viewCommand: ViewCommand<ZWaveConfigParamsEditView> = OperationFailedCommand(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.operationFailed(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The single-add strategy keeps only the newest render command, so a reattached view gets the
     * latest model and not the whole history.
     */
    open inner class RenderViewModelCommand(
        val viewModel: ConfigParamModel
    ): ViewCommand<ZWaveConfigParamsEditView>(
        "renderViewModel",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ZWaveConfigParamsEditView) {
            view.renderViewModel(viewModel)
        }
    }

    /**
     * One-execution commands are dropped after being applied, so a shown message is not repeated
     * on reattach.
     */
    open inner class OperationSuccessCommand(
        val text: String
    ): ViewCommand<ZWaveConfigParamsEditView>(
        "operationSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ZWaveConfigParamsEditView) {
            view.operationSuccess(text)
        }
    }

    open inner class OperationFailedCommand(
        val text: String
    ): ViewCommand<ZWaveConfigParamsEditView>(
        "operationFailed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ZWaveConfigParamsEditView) {
            view.operationFailed(text)
        }
    }
}
