/*
 * Gives Moxy the view state for ReplaceZWavePresenter; each getViewState call builds a new
 * `ReplaceZWaveView$$State`.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`ReplaceZWaveView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ReplaceZWavePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReplaceZWaveView$$State`()
    }

}
