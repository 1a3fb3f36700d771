/*
 * Gives Moxy a new IArmPerimeterListView$$State for ArmPerimeterPresenter, which holds view
 * commands and replays them to attached views.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.dblist.`IArmPerimeterListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArmPerimeterPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `IArmPerimeterListView$$State`()
}
