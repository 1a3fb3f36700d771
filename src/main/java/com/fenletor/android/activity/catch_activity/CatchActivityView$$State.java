/*
 * Implements the catch screen's view interface by turning each call into a command object and then
 * calling every attached view directly. Each method follows the same three steps. beforeApply lets
 * the command queue store the command or replace an earlier one according to its strategy. The
 * loop then delivers the call to the live views. Finally afterApply lets the queue drop commands
 * that must run only once. The nested command classes keep the call's arguments so a later replay
 * can call the view with the same values.
 */
package com.fenletor.android.activity.catch_activity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands between the presenter and its views. It records every call and forwards it to each
 * attached view. Replay mostly follows AddToEndSingleStrategy, so a view that attaches receives only the
 * latest call of each method. collectCurrentData is delivered once and not replayed afterwards.
 */
public class CatchActivityView$$State extends MvpViewState<CatchActivityView> implements CatchActivityView {

    @Override
    public void setManualMode(boolean manualModeEnabled, boolean sendScreenShot) {
        // The command is built before the view check so the call is recorded even when nothing is
        // attached.
        SetManualModeCommand command = new SetManualModeCommand(manualModeEnabled, sendScreenShot);
        viewCommands.beforeApply(command);
        // With no view attached, the loop and afterApply are skipped; the recorded command stays
        // in the queue and is applied when a view next attaches.
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.setManualMode(manualModeEnabled, sendScreenShot);
        }

        // This runs only after live delivery; for an add-to-end-single command it leaves the
        // stored copy in place for later replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void setNoteText(String reason) {
        SetNoteTextCommand command = new SetNoteTextCommand(reason);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.setNoteText(reason);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void collectCurrentData() {
        // Queued like the others, so a call made while detached still reaches the next view that
        // attaches.
        CollectCurrentDataCommand command = new CollectCurrentDataCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.collectCurrentData();
        }

        // For this one-execution command, afterApply is where the queue removes it, so views
        // attaching later do not collect data again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int resId) {
        // resId is stored exactly as given; a later showError replaces this one, so only the most
        // recent error is shown again after a view reattaches.
        ShowErrorCommand command = new ShowErrorCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.showError(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendingBegins() {
        // Each method has its own tag, so begins, success and failed each keep their own latest
        // copy. For example, after onSendingBegins then onSendingFailed, a new view replays both
        // in that order. A second onSendingBegins is moved to the end, giving failed then begins.
        OnSendingBeginsCommand command = new OnSendingBeginsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.onSendingBegins();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendingSuccess(String ticketUrl) {
        OnSendingSuccessCommand command = new OnSendingSuccessCommand(ticketUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.onSendingSuccess(ticketUrl);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendingFailed(String errorMsg) {
        OnSendingFailedCommand command = new OnSendingFailedCommand(errorMsg);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CatchActivityView view : views) {
            view.onSendingFailed(errorMsg);
        }

        viewCommands.afterApply(command);
    }

    public class SetManualModeCommand extends ViewCommand<CatchActivityView> {
        /**
         * Both flags are captured at call time, and apply passes them back unchanged on every
         * replay.
         */
        public final boolean isManual;
        public final boolean isSendScreenShot;

        SetManualModeCommand(boolean isManual, boolean isSendScreenShot) {
            // AddToEndSingleStrategy matches on this tag string to remove an earlier setManualMode
            // command before adding this one.
            super("setManualMode", AddToEndSingleStrategy.class);
            this.isManual = isManual;
            this.isSendScreenShot = isSendScreenShot;
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.setManualMode(isManual, isSendScreenShot);
        }
    }

    public class SetNoteTextCommand extends ViewCommand<CatchActivityView> {
        /**
         * The note text is held as passed, with no null check, and handed back to the view on
         * replay.
         */
        public final String text;

        SetNoteTextCommand(String text) {
            super("setNoteText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.setNoteText(text);
        }
    }

    /**
     * Carries no arguments. It is delivered to a view once; a call made with no view attached waits
     * for the next attach.
     */
    public class CollectCurrentDataCommand extends ViewCommand<CatchActivityView> {
        CollectCurrentDataCommand() {
            super("collectCurrentData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.collectCurrentData();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CatchActivityView> {
        /**
         * The resource id is replayed as a plain int; the view resolves it.
         */
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            super("showError", AddToEndSingleStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.showError(msgRes);
        }
    }

    public class OnSendingBeginsCommand extends ViewCommand<CatchActivityView> {
        OnSendingBeginsCommand() {
            super("onSendingBegins", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.onSendingBegins();
        }
    }

    public class OnSendingSuccessCommand extends ViewCommand<CatchActivityView> {
        public final String message;

        OnSendingSuccessCommand(String message) {
            // The string passed to onSendingSuccess is kept here and replayed until a newer
            // onSendingSuccess replaces it.
            super("onSendingSuccess", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.onSendingSuccess(message);
        }
    }

    public class OnSendingFailedCommand extends ViewCommand<CatchActivityView> {
        public final String message;

        OnSendingFailedCommand(String message) {
            // The failure text is replayed the same way until replaced by a newer onSendingFailed
            // call.
            super("onSendingFailed", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CatchActivityView mvpView) {
            mvpView.onSendingFailed(message);
        }
    }
}
