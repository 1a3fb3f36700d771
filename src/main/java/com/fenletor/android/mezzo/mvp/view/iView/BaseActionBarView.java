/*
 * Moxy view for action-bar screens: the progress dialog calls form the view's only state, while
 * messages are delivered once.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * SingleStateStrategy makes each progress call clear every stored command first, so a re-attached
 * view sees only the last one.
 */
@StateStrategyType(SingleStateStrategy.class)
public interface BaseActionBarView extends MvpView {
    void showProgressDialog(@StringRes int resourceId);
    void dismissProgressDialog();

    /**
     * Messages are delivered once and are not replayed when a view attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showMessage(String message);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showMessage(@StringRes int resId);
}
