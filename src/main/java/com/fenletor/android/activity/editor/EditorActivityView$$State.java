/*
 * Stands between the presenter and EditorActivity and records each view call as a command so it
 * can be replayed. Every method follows the same order: build the command, let the command queue
 * store it by its strategy, stop if no view is attached, otherwise call every attached view and
 * then report completion to the queue. Screen-state calls (initUI, changeBrushColor,
 * setDoneButtonState) keep only their latest instance and are replayed on reattach. One-shot calls
 * are dropped once delivered, so a toast or navigation fires once.
 */
package com.fenletor.android.activity.editor;

import android.graphics.Bitmap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * State class for a MvpView implemented by EditorActivity.
 */
public class EditorActivityView$$State extends MvpViewState<EditorActivityView> implements EditorActivityView {

    /**
     * Arguments holder for a MvpView#initUI() method.
     */
    public class InitUICommand extends ViewCommand<EditorActivityView> {
        public final Bitmap screenshot;

        InitUICommand(Bitmap screenshot) {
            // With this strategy a newer initUI replaces the stored one, so a recreated activity
            // receives only the latest screenshot.
            super("initUI", AddToEndSingleStrategy.class);
            this.screenshot = screenshot;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.initUI(screenshot);
        }
    }

    @Override
    public void initUI(Bitmap screenshot) {
        InitUICommand command = new InitUICommand(screenshot);
        // beforeApply runs even when no view is attached, so the command is queued and delivered
        // when a view attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, leaving the queued command waiting for the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not just one.
        for (EditorActivityView view : views) {
            view.initUI(screenshot);
        }

        // afterApply lets the strategy keep or drop the command after delivery; for this strategy
        // the latest initUI stays.
        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#changeBrushColor() method.
     */
    public class ChangeBrushColorCommand extends ViewCommand<EditorActivityView> {
        public final int colorPos;

        ChangeBrushColorCommand(int colorPos) {
            // Only the latest color position is kept, so a restored activity shows the last chosen
            // brush rather than each intermediate one.
            super("changeBrushColor", AddToEndSingleStrategy.class);
            this.colorPos = colorPos;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.changeBrushColor(colorPos);
        }
    }

    @Override
    public void changeBrushColor(int colorPos) {
        ChangeBrushColorCommand command = new ChangeBrushColorCommand(colorPos);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.changeBrushColor(colorPos);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#openDescriptionScreen() method.
     */
    public class OpenDescriptionScreenCommand extends ViewCommand<EditorActivityView> {
        public final String explanation;
        public final String steps;
        public final String expectedResult;

        OpenDescriptionScreenCommand(String explanation, String steps, String expectedResult) {
            // One-shot: after delivery the command is removed, so recreating the activity does not
            // open the description screen a second time.
            super("openDescriptionScreen", OneExecutionStateStrategy.class);
            this.explanation = explanation;
            this.steps = steps;
            this.expectedResult = expectedResult;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.openDescriptionScreen(explanation, steps, expectedResult);
        }
    }

    @Override
    public void openDescriptionScreen(String explanation, String steps, String expectedResult) {
        // If no view is attached, the request waits in the queue and opens the screen once the
        // activity attaches again.
        OpenDescriptionScreenCommand command = new OpenDescriptionScreenCommand(explanation, steps, expectedResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.openDescriptionScreen(explanation, steps, expectedResult);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#setDoneButtonState() method.
     */
    public class SetDoneButtonStateCommand extends ViewCommand<EditorActivityView> {
        public final boolean isSet;

        SetDoneButtonStateCommand(boolean isSet) {
            // Stored like the brush color, so the done and description icons come back in their
            // last state.
            super("setDoneButtonState", AddToEndSingleStrategy.class);
            this.isSet = isSet;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.setDoneButtonState(isSet);
        }
    }

    @Override
    public void setDoneButtonState(boolean isSet) {
        SetDoneButtonStateCommand command = new SetDoneButtonStateCommand(isSet);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.setDoneButtonState(isSet);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#sendReport() method.
     */
    public class SendReportCommand extends ViewCommand<EditorActivityView> {
        public final String path;
        public final String description;
        public final boolean isSendLog;

        SendReportCommand(String path, String description, boolean isSendLog) {
            // One-shot, so the report is handed on once; a replay would start CatchActivity again.
            super("sendReport", OneExecutionStateStrategy.class);
            this.path = path;
            this.description = description;
            this.isSendLog = isSendLog;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.sendReport(path, description, isSendLog);
        }
    }

    @Override
    public void sendReport(String path, String description, boolean isSendLog) {
        SendReportCommand command = new SendReportCommand(path, description, isSendLog);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.sendReport(path, description, isSendLog);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#showErrorToast() method.
     */
    public class ShowErrorToastCommand extends ViewCommand<EditorActivityView> {
        public final int msgId;

        ShowErrorToastCommand(int msgId) {
            // One-shot, so the toast appears once and is not shown again after a configuration
            // change.
            super("showErrorToast", OneExecutionStateStrategy.class);
            this.msgId = msgId;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.showErrorToast(msgId);
        }
    }

    @Override
    public void showErrorToast(int msgId) {
        ShowErrorToastCommand command = new ShowErrorToastCommand(msgId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.showErrorToast(msgId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Arguments holder for a MvpView#finishActivity() method.
     */
    public class FinishActivityCommand extends ViewCommand<EditorActivityView> {
        FinishActivityCommand() {
            // Carries no arguments; as a one-shot command it finishes the activity once, and if
            // requested while detached it runs on the next attach.
            super("finishActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.finishActivity();
        }
    }

    @Override
    public void finishActivity() {
        FinishActivityCommand command = new FinishActivityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditorActivityView view : views) {
            view.finishActivity();
        }

        // The completion call lets the strategy remove the delivered finish command.
        viewCommands.afterApply(command);
    }
}
