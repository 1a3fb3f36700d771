/*
 * Declares the calls ZWaveInfoPresenter makes on its screen: info data, an error view, the device
 * image and image progress.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import android.graphics.drawable.Drawable
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfoViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ZWaveInfoView : MvpView {
    /**
     * With AddToEndSingleStrategy, a re-attached view receives only the latest call of each
     * method.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfo(viewModel: ZWaveInfoViewModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setImage(img: Drawable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showImageProgress(isShow: Boolean)
}
