/*
 * Moxy view-state proxy for IFactoryDefaultView: the presenter calls these overrides, and each one
 * wraps its arguments in a ViewCommand, hands it to the command queue, forwards the call to every
 * attached view and then reports it as applied. The strategy class given to each command decides
 * what the queue does with it. State, progress and timer commands are kept latest-only for later
 * attaches, while errors, dialogs, messages and finish are dropped after one delivery. Every
 * method follows the same three-step order, so a new view method needs both an override here and a
 * matching inner command class.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.FactoryDefaultUiState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends the queue-owning MvpViewState and implements the view interface, so the presenter can
 * call it as if it were the view.
 */
class `IFactoryDefaultView$$State` : MvpViewState<IFactoryDefaultView>(), IFactoryDefaultView {

    override fun showError(message: Int, onOkClicked: () -> Unit) {
        val command = ShowErrorCommand(message, onOkClicked)
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view is present and can be replayed on attach.
        this.viewCommands.beforeApply(command)
        // With no attached view the call stops here and afterApply is skipped, so a one-execution
        // command stays queued until a view attaches and applies it.
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showError(message, onOkClicked)
        }
        // For OneExecutionStateStrategy, afterApply removes the command, so this error reaches
        // only the views attached right now.
        this.viewCommands.afterApply(command)
    }

    /**
     * Captures the message id and the OK callback, so the same error and its handler can be
     * replayed on a later attach; the command holds the lambda until it is applied.
     */
    inner class ShowErrorCommand(
        val message: Int,
        val onOkClicked: () -> Unit
    ) :
        ViewCommand<IFactoryDefaultView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: IFactoryDefaultView) {
            v.showError(message, onOkClicked)
        }
    }

    /**
     * Latest-only: a new call removes any queued ShowProgressCommand and appends this one, so only
     * the newest message id is replayed.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgressCommand(messageResId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showProgress(messageResId)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val messageResId: Int) :
        ViewCommand<IFactoryDefaultView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IFactoryDefaultView) {
            v.showProgress(messageResId)
        }

    }

    /**
     * hideProgress has its own command class, so it does not remove a queued showProgress, and the
     * order in the queue decides the replay. Example: showProgress(A) then hideProgress() leaves
     * [showProgress(A), hideProgress], and a new view ends hidden. A later showProgress(B) removes
     * A and appends B, giving [hideProgress, showProgress(B)], so the view ends showing B.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.hideProgress()
        }
        this.viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<IFactoryDefaultView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: IFactoryDefaultView) {
            v.hideProgress()
        }
    }

    /**
     * Finish is one-execution: if no view is attached it waits in the queue, is delivered to the
     * first view that attaches, and is then removed.
     */
    override fun finishResetAll() {
        val command = FinishResetAllCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.finishResetAll()
        }
        this.viewCommands.afterApply(command)
    }

    inner class FinishResetAllCommand : ViewCommand<IFactoryDefaultView>(
        "finishResetAll",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IFactoryDefaultView) {
            v.finishResetAll()
        }
    }

    /**
     * The OK callback travels with the command, so a dialog replayed after an attach still calls
     * the presenter's handler.
     */
    override fun showConfirmationDialog(messageResId: Int, onOkClicked: () -> Unit) {
        val command = ShowConfirmationDialogCommand(messageResId, onOkClicked)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showConfirmationDialog(messageResId, onOkClicked)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowConfirmationDialogCommand(val messageResId: Int, val onOkClicked: () -> Unit) :
        ViewCommand<IFactoryDefaultView>(
            "showConfirmationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(v: IFactoryDefaultView) {
            v.showConfirmationDialog(messageResId, onOkClicked)
        }
    }

    /**
     * The two showLongMessage overloads need separate command classes. Both use the tag
     * showLongMessage, but because each is one-execution, neither replaces the other in the queue.
     */
    override fun showLongMessage(messageResId: Int) {
        val command = ShowLongMessageCommand(messageResId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showLongMessage(messageResId)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowLongMessageCommand(val messageResId: Int) :
        ViewCommand<IFactoryDefaultView>(
            "showLongMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(v: IFactoryDefaultView) {
            v.showLongMessage(messageResId)
        }
    }

    /**
     * The String overload goes through ShowLongMessage1Command, the second command class for the
     * same method name.
     */
    override fun showLongMessage(message: String) {
        val command = ShowLongMessage1Command(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.showLongMessage(message)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowLongMessage1Command(val message: String) :
        ViewCommand<IFactoryDefaultView>(
            "showLongMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(v: IFactoryDefaultView) {
            v.showLongMessage(message)
        }
    }


    /**
     * Latest-only: a new state removes the queued SetUiStateCommand, so an attaching view gets
     * only the most recent state and not every intermediate one.
     */
    override fun setUiState(uiState: FactoryDefaultUiState) {
        val command = SetUiStateCommand(uiState)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.setUiState(uiState)
        }
        this.viewCommands.afterApply(command)
    }

    inner class SetUiStateCommand(val uiState: FactoryDefaultUiState) :
        ViewCommand<IFactoryDefaultView>(
            "setUiState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IFactoryDefaultView) {
            v.setUiState(uiState)
        }
    }

    /**
     * updateRemainSeconds comes from ITimerView and is also queued latest-only, so a re-attached
     * view sees only the last tick; after ticks 30, 29, 28, only 28 is replayed.
     */
    override fun updateRemainSeconds(seconds: Int) {
        val command = UpdateRemainSecondsCommand(seconds)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.views) {
            v.updateRemainSeconds(seconds)
        }
        this.viewCommands.afterApply(command)
    }

    inner class UpdateRemainSecondsCommand(val seconds: Int) :
        ViewCommand<IFactoryDefaultView>(
            "updateRemainSeconds",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(v: IFactoryDefaultView) {
            v.updateRemainSeconds(seconds)
        }
    }

}
