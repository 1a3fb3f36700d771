/*
 * Records and relays every IArmPerimeterListView call so a presenter can drive views that attach,
 * detach and are recreated. Each method wraps its arguments in a command and lets the command's
 * strategy update the shared viewCommands queue through beforeApply. Only if views are attached
 * does it then call the same method on each one and finish with afterApply. Views that attach
 * later get the queued commands replayed through apply. Most commands use SingleStateStrategy, so
 * each one replaces the whole queue, while showData keeps only its latest copy and showError is
 * never queued.
 */
package com.fenletor.android.mezzo.mvp.view.iView.dblist;

import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself so the presenter can hold it as its view, and MvpViewState
 * supplies the views set and the viewCommands queue.
 */
public class IArmPerimeterListView$$State extends MvpViewState<IArmPerimeterListView> implements IArmPerimeterListView {

    @Override
    public void notifyEmptyPerimeter() {
        NotifyEmptyPerimeterCommand notifyEmptyPerimeterCommand = new NotifyEmptyPerimeterCommand();
        // The queue is updated before the attached check, so the command is kept for replay even
        // when no view is attached. With SingleStateStrategy this also drops every earlier
        // command, for example a queued showData and initCountdown(10) are both discarded.
        viewCommands.beforeApply(notifyEmptyPerimeterCommand);

        // With no attached view the method returns early and afterApply is skipped, so the command
        // stays queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.notifyEmptyPerimeter();
        }

        viewCommands.afterApply(notifyEmptyPerimeterCommand);
    }

    public class NotifyEmptyPerimeterCommand extends ViewCommand<IArmPerimeterListView> {
        NotifyEmptyPerimeterCommand() {
            // The tag string and strategy class passed here decide how the queue treats this
            // command.
            super("notifyEmptyPerimeter", SingleStateStrategy.class);
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.notifyEmptyPerimeter();
        }
    }
    @Override
    public void initCountdown(int startCountValue) {
        InitCountdownCommand initCountdownCommand = new InitCountdownCommand(
                startCountValue
        );
        // Starting a countdown clears the queue, so a recreated view replays only this start value
        // and nothing from before it.
        viewCommands.beforeApply(initCountdownCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.initCountdown(startCountValue);
        }

        viewCommands.afterApply(initCountdownCommand);
    }

    public class InitCountdownCommand extends ViewCommand<IArmPerimeterListView> {
        /**
         * Stored so apply can hand the same start value to a view that attaches later.
         */
        public final int startCountValue;

        InitCountdownCommand(int startCountValue) {
            super("initCountdown", SingleStateStrategy.class);
            this.startCountValue = startCountValue;
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.initCountdown(startCountValue);
        }
    }

    @Override
    public void updateCountdown(int secondsRemaining) {
        UpdateCountdownCommand updateCountdownCommand = new UpdateCountdownCommand(
                secondsRemaining
        );
        // Each tick replaces the queue. For example, after ticks of 10, 9 and 8 only
        // updateCountdown(8) remains, and the initCountdown before it is gone from replay.
        viewCommands.beforeApply(updateCountdownCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.updateCountdown(secondsRemaining);
        }

        viewCommands.afterApply(updateCountdownCommand);
    }

    public class UpdateCountdownCommand extends ViewCommand<IArmPerimeterListView> {
        public final int secondsRemaining;

        UpdateCountdownCommand(int secondsRemaining) {
            super("updateCountdown", SingleStateStrategy.class);
            this.secondsRemaining = secondsRemaining;
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.updateCountdown(secondsRemaining);
        }
    }

    @Override
    public void onArming() {
        OnArmingCommand onArmingCommand = new OnArmingCommand();
        viewCommands.beforeApply(onArmingCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.onArming();
        }

        viewCommands.afterApply(onArmingCommand);
    }

    public class OnArmingCommand extends ViewCommand<IArmPerimeterListView> {
        OnArmingCommand() {
            super("onArming", SingleStateStrategy.class);
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.onArming();
        }
    }

    @Override
    public void armingSuccess() {
        ArmingSuccessCommand armingSuccessCommand = new ArmingSuccessCommand();
        // Success clears the queue, so a reattached view sees only the outcome and not the
        // countdown or arming state that came before it.
        viewCommands.beforeApply(armingSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.armingSuccess();
        }

        viewCommands.afterApply(armingSuccessCommand);
    }

    public class ArmingSuccessCommand extends ViewCommand<IArmPerimeterListView> {
        ArmingSuccessCommand() {
            super("armingSuccess", SingleStateStrategy.class);
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.armingSuccess();
        }
    }

    @Override
    public void armingFailed(String errorMessage) {
        ArmingFailedCommand armingFailedCommand = new ArmingFailedCommand(
                errorMessage
        );
        // A failure likewise replaces any queued arming commands, so a reattached view shows only
        // the failure message.
        viewCommands.beforeApply(armingFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.armingFailed(errorMessage);
        }

        viewCommands.afterApply(armingFailedCommand);
    }

    public class ArmingFailedCommand extends ViewCommand<IArmPerimeterListView> {
        public final String message;

        ArmingFailedCommand(String message) {
            super("armingFailed", SingleStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.armingFailed(message);
        }
    }

    @Override
    public void showData(List<PerimeterDeviceDto> data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(
                data
        );
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IArmPerimeterListView> {
        /**
         * Keeps the list reference the presenter passed, and replay hands that same list to views
         * that attach later.
         */
        public final List<PerimeterDeviceDto> devices;

        ShowDataCommand(List<PerimeterDeviceDto> devices) {
            // AddToEndSingleStrategy removes earlier showData commands and appends this one while
            // leaving other queued commands in place. The next SingleStateStrategy call still
            // clears it.
            super("showData", AddToEndSingleStrategy.class);
            this.devices = devices;
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.showData(devices);
        }
    }

    @Override
    public void showError(String errorText) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(
                errorText
        );
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IArmPerimeterListView view : views) {
            view.showError(errorText);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<IArmPerimeterListView> {

        public final String message;

        ShowErrorCommand(String message) {
            // SkipStrategy keeps the error out of the queue, so only views attached at the time of
            // the call see it and it is not shown again on reattach.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IArmPerimeterListView view) {
            view.showError(this.message);
        }
    }
}
