/*
 * Supplies the Moxy view state for SecurityTabPresenter: each getViewState call returns a new
 * SecurityTabView$$State that records commands for SecurityTabView.
 */
package com.fenletor.android.mezzo.mvp.presenter;

import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SecurityTabPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SecurityTabView$$State();
    }
}
