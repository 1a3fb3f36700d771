/*
 * Queues calls from DescriptionActivityPresenter and delivers them to attached description views.
 * Each method builds a command, lets the queue record it, and returns early if no view is
 * attached; otherwise it calls every view and lets the queue finish. initFields is kept for
 * replay, so a recreated activity gets its fields filled again. setResultAndFinish runs once and
 * is then dropped, so a new view does not finish itself again.
 */
package com.fenletor.android.activity.description;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DescriptionActivityView$$State extends MvpViewState<DescriptionActivityView> implements DescriptionActivityView {

    @Override
    public void initFields(String explanation, String steps, String expectedResult) {
        // With no view attached, as when the presenter's constructor makes this call, the command
        // waits in the queue and fills the fields at attach.
        InitFieldsCommand command = new InitFieldsCommand(explanation, steps, expectedResult);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DescriptionActivityView view : views) {
            view.initFields(explanation, steps, expectedResult);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setResultAndFinish(String explanation, String steps, String expectedResult) {
        SetResultAndFinishCommand command = new SetResultAndFinishCommand(explanation, steps, expectedResult);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (DescriptionActivityView view : views) {
            view.setResultAndFinish(explanation, steps, expectedResult);
        }

        viewCommands.afterApply(command);
    }

    public class InitFieldsCommand extends ViewCommand<DescriptionActivityView> {
        public final String explanation;
        public final String steps;
        public final String expectedResult;

        InitFieldsCommand(String explanation, String steps, String expectedResult) {
            // AddToEndSingleStrategy matches on this tag, so a second initFields replaces the
            // first.
            super("initFields", AddToEndSingleStrategy.class);
            this.explanation = explanation;
            this.steps = steps;
            this.expectedResult = expectedResult;
        }

        @Override
        public void apply(DescriptionActivityView mvpView) {
            mvpView.initFields(explanation, steps, expectedResult);
        }
    }

    public class SetResultAndFinishCommand extends ViewCommand<DescriptionActivityView> {
        public final String explanation;
        public final String steps;
        public final String expectedResult;

        SetResultAndFinishCommand(String explanation, String steps, String expectedResult) {
            // OneExecutionStateStrategy drops this command once applied, so a later attach does
            // not finish again. If no view is attached, it waits for the next one.
            super("setResultAndFinish", OneExecutionStateStrategy.class);
            this.explanation = explanation;
            this.steps = steps;
            this.expectedResult = expectedResult;
        }

        @Override
        public void apply(DescriptionActivityView mvpView) {
            mvpView.setResultAndFinish(explanation, steps, expectedResult);
        }
    }
}
