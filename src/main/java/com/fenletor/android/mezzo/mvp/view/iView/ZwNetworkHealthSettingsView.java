/*
 * View contract for the Z-Wave network health settings screen: progress, a list of failed devices,
 * an empty state, errors and a confirmation dialog.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import com.fenletor.android.mezzo.model.devices.ZWaveDevice;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ZwNetworkHealthSettingsView extends MvpView {

    /**
     * Progress and its hiding each keep only their newest call, so a re-attached view gets the
     * latest state.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showProgress(int title);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideProgress();
    /**
     * Skip: lost when no view is attached at call time.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showError(String msg);
    /**
     * Single state: clears every other stored command, including progress and the empty state.
     */
    @StateStrategyType(value = SingleStateStrategy.class)
    void showFailedDevices(List<ZWaveDevice> devices);
    @StateStrategyType(value = SkipStrategy.class)
    void showConfirmationDialog();
    /**
     * Keeps only its latest call, until a later showFailedDevices clears it.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showNoDevices();
}
