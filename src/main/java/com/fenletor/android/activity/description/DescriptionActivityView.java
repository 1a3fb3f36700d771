/*
 * Declares the description screen's two view calls with explicit strategies. Field values are kept
 * and replayed to a reattached view, while the result-and-finish call is delivered once.
 */
package com.fenletor.android.activity.description;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface DescriptionActivityView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initFields(String explanation, String steps, String expectedResult);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setResultAndFinish(String explanation, String steps, String expectedResult);
}
