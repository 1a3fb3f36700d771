/*
 * Gives Moxy a new CatchActivityView$$State whenever CatchActivityPresenter needs a view state.
 */
package com.fenletor.android.activity.catch_activity;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * View state provider
 */
public class CatchActivityPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CatchActivityView$$State();
    }
}
