/*
 * Moxy view state for IExcludeView that records each call and forwards it. Every method wraps its
 * arguments in a ViewCommand and passes it to viewCommands.beforeApply, so the strategy can store
 * or replace it. It then forwards the call to every attached view and calls afterApply. When no
 * view is attached, the method returns right after beforeApply, and stored commands reach views
 * later through apply. Message and dialog commands use OneExecutionStateStrategy. Progress and
 * home-id commands use AddToEndSingleStrategy, so only the newest of each is kept.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IExcludeView$$State extends MvpViewState<IExcludeView> implements IExcludeView {

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached.
        this.viewCommands.beforeApply(showMessageCommand);

        // With no view attached, afterApply is skipped, so a one-execution command stays queued
        // until a view attaches and receives it.
        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.showMessage(message);
        }

        // afterApply lets the one-execution strategy drop the command now that the views have
        // received it.
        this.viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Captures the message so the same call can be replayed on a view that attaches later.
     */
    public class ShowMessageCommand extends ViewCommand<IExcludeView> {
        public final String message;

        ShowMessageCommand(String message) {
            // The strategy uses this command name to match it against earlier commands.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    @Override
    public void dismissExcludeStateDialog() {
        DismissExcludeStateDialogCommand dismissExcludeStateDialogCommand = new DismissExcludeStateDialogCommand();
        this.viewCommands.beforeApply(dismissExcludeStateDialogCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.dismissExcludeStateDialog();
        }

        this.viewCommands.afterApply(dismissExcludeStateDialogCommand);
    }

    /**
     * Dismiss carries no data; if it is issued while no view is attached, it is delivered once on
     * the next attach.
     */
    public class DismissExcludeStateDialogCommand extends ViewCommand<IExcludeView> {
        DismissExcludeStateDialogCommand() {
            super("dismissExcludeStateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.dismissExcludeStateDialog();
        }
    }

    @Override
    public void showExcludeOnDialog(String messageResId) {
        ShowExcludeOnDialogCommand showExcludeOnDialogCommand = new ShowExcludeOnDialogCommand(messageResId);
        this.viewCommands.beforeApply(showExcludeOnDialogCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.showExcludeOnDialog(messageResId);
        }

        this.viewCommands.afterApply(showExcludeOnDialogCommand);
    }

    public class ShowExcludeOnDialogCommand extends ViewCommand<IExcludeView> {
        public final String message;

        ShowExcludeOnDialogCommand(String messageResId) {
            super("showExcludeOnDialog", OneExecutionStateStrategy.class);
            // Stores the String passed in unchanged, under the field name message.
            this.message = messageResId;
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.showExcludeOnDialog(this.message);
        }
    }

    @Override
    public void showProgress(Integer messageId) {
        // The Integer may be null and is passed through unchanged.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(messageId);
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.showProgress(messageId);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<IExcludeView> {
        public final Integer messageResId;

        ShowProgressCommand(Integer messageResId) {
            // A new showProgress removes any stored showProgress and is added at the end; for
            // example show(a), hide, show(b) while detached leaves hideProgress followed by
            // showProgress(b).
            super("showProgress", AddToEndSingleStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.showProgress(this.messageResId);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<IExcludeView> {
        HideProgressCommand() {
            // Stored apart from showProgress, because the strategy matches commands by name, so a
            // show and a hide can both be kept.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void setZWaveHomeId(String homeId) {
        SetZWaveHomeIdCommand setZWaveHomeIdCommand = new SetZWaveHomeIdCommand(homeId);
        this.viewCommands.beforeApply(setZWaveHomeIdCommand);

        if (this.hasNotView()) {
            return;
        }

        for (IExcludeView view : this.views) {
            view.setZWaveHomeId(homeId);
        }

        this.viewCommands.afterApply(setZWaveHomeIdCommand);
    }

    public class SetZWaveHomeIdCommand extends ViewCommand<IExcludeView> {
        public final String homeId;

        SetZWaveHomeIdCommand(String homeId) {
            // Only the latest home id is kept for replay.
            super("setZWaveHomeId", AddToEndSingleStrategy.class);
            this.homeId = homeId;
        }

        @Override
        public void apply(IExcludeView mvpView) {
            mvpView.setZWaveHomeId(this.homeId);
        }
    }
}
