/*
 * Declares the UI callbacks for arming a perimeter: a countdown, arming progress and outcome, the
 * device list and errors. The interface-level SingleStateStrategy makes each call replace the
 * replay queue unless a method overrides it.
 */
package com.fenletor.android.mezzo.mvp.view.iView.dblist;

import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SingleStateStrategy.class)
public interface IArmPerimeterListView extends MvpView {
    void notifyEmptyPerimeter();
    void initCountdown(int startCountValue);
    void updateCountdown(int secondsRemaining);
    void onArming();
    void armingSuccess();
    void armingFailed(String errorMessage);

    /**
     * Only the latest device list is kept for replay, alongside whatever other commands are
     * queued.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showData(List<PerimeterDeviceDto> data);

    /**
     * Errors are delivered once to the views attached at the time and never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    public void showError(String errorText);
}
