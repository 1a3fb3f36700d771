/*
 * View for rebooting a router: the progress dialog toggle and its timer keep their latest state
 * for re-attached views, while errors are shown once.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface RebootRouterView extends MvpView {
    void enableRouterProgressDialog(boolean enable);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showError(String message);

    void setRouterProgressDialogTimer(int timeout);
}
