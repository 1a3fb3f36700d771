/*
 * View state for ZwNetworkHealthSettingsView that records each call and forwards it. Every method
 * builds a command and lets viewCommands.beforeApply apply the command's strategy. It then sends
 * the call to each attached view and calls afterApply. With no view attached it stops after
 * beforeApply. Stored commands are later replayed through apply. Progress and no-devices commands
 * keep only their latest copy. Errors and the confirmation dialog are skipped instead of stored.
 * The failed-devices command replaces every stored command.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import com.fenletor.android.mezzo.model.devices.ZWaveDevice;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ZwNetworkHealthSettingsView$$State extends MvpViewState<ZwNetworkHealthSettingsView> implements ZwNetworkHealthSettingsView {

    @Override
    public void showProgress(int title) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(title);
        // Recorded first, so a view that attaches later still receives the latest progress title.
        this.viewCommands.beforeApply(showProgressCommand);

        // Without a view the call ends here and afterApply is never reached.
        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.showProgress(title);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        public final int title;

        ShowProgressCommand(int title) {
            // Only one showProgress is kept, moved to the end; for example show(1), hide, show(2)
            // while detached leaves hideProgress then showProgress(2).
            super("showProgress", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.showProgress(this.title);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        HideProgressCommand() {
            // Kept as a separate command from showProgress, so both can be stored at once.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(String msg) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(msg);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.showError(msg);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        public final String msg;

        ShowErrorCommand(String msg) {
            // SkipStrategy stores nothing, so an error raised while no view is attached is lost.
            super("showError", SkipStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.showError(this.msg);
        }
    }

    @Override
    public void showFailedDevices(List<ZWaveDevice> devices) {
        ShowFailedDevicesCommand showFailedDevicesCommand = new ShowFailedDevicesCommand(devices);
        this.viewCommands.beforeApply(showFailedDevicesCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.showFailedDevices(devices);
        }

        this.viewCommands.afterApply(showFailedDevicesCommand);
    }

    public class ShowFailedDevicesCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        /**
         * Holds the caller's list reference directly, so later changes to that list show up on
         * replay.
         */
        public final List<ZWaveDevice> devices;

        ShowFailedDevicesCommand(List<ZWaveDevice> devices) {
            // SingleStateStrategy clears every stored command first; for example showProgress(1)
            // then showFailedDevices(list) leaves only the list to replay, so the progress
            // indicator is not restored.
            super("showFailedDevices", SingleStateStrategy.class);
            this.devices = devices;
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.showFailedDevices(this.devices);
        }
    }

    @Override
    public void showConfirmationDialog() {
        ShowConfirmationDialogCommand showConfirmationDialogCommand = new ShowConfirmationDialogCommand();
        this.viewCommands.beforeApply(showConfirmationDialogCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.showConfirmationDialog();
        }

        this.viewCommands.afterApply(showConfirmationDialogCommand);
    }

    public class ShowConfirmationDialogCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        ShowConfirmationDialogCommand() {
            // The confirmation dialog reaches only views attached at the time of the call.
            super("showConfirmationDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.showConfirmationDialog();
        }
    }

    @Override
    public void showNoDevices() {
        ShowNoDevicesCommand showNoDevicesCommand = new ShowNoDevicesCommand();
        this.viewCommands.beforeApply(showNoDevicesCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZwNetworkHealthSettingsView view : this.views) {
            view.showNoDevices();
        }

        this.viewCommands.afterApply(showNoDevicesCommand);
    }

    public class ShowNoDevicesCommand extends ViewCommand<ZwNetworkHealthSettingsView> {
        ShowNoDevicesCommand() {
            // A newer showNoDevices replaces an older one, and a later showFailedDevices removes
            // it along with everything else.
            super("showNoDevices", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZwNetworkHealthSettingsView mvpView) {
            mvpView.showNoDevices();
        }
    }
}
