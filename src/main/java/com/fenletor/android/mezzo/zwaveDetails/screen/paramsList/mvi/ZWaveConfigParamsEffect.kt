/*
 * Sealed set of effects: OpenEdit carries one ConfigParamValue, while RandomError is a singleton
 * that holds no data.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi

import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue

sealed interface ZWaveConfigParamsEffect {
    data class OpenEdit(val parameter: ConfigParamValue) : ZWaveConfigParamsEffect
    object RandomError : ZWaveConfigParamsEffect
}
