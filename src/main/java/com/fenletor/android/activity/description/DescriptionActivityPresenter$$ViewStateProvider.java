/*
 * Supplies Moxy with a new DescriptionActivityView$$State, the command queue the presenter uses as
 * its view state.
 */
package com.fenletor.android.activity.description;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DescriptionActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DescriptionActivityView$$State();
    }
    
}
