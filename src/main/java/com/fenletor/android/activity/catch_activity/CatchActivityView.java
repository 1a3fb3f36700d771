package com.fenletor.android.activity.catch_activity;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies to every method not marked otherwise: each call replaces the earlier call of the same
 * method, and the latest one is replayed when a view attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface CatchActivityView extends MvpView {
    void setManualMode(boolean manualModeEnabled, boolean sendScreenShot);

    void setNoteText(String reason);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void collectCurrentData();

    void showError(int resId);

    void onSendingBegins();

    void onSendingSuccess(String ticketUrl);

    void onSendingFailed(String errorMsg);
}
