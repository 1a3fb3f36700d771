package com.fenletor.android.mezzo.feature.appConfig

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigItemDto
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigStateDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

/**
 * Each method uses the first config item whose code matches. A null list, a missing item or a null
 * state yields defaultState.
 */
interface AppConfigStateHelper {
    fun createItemViewState(configItems: List<AppConfigItemDto>?, code: String, message: UiText, defaultState: ViewState): ItemViewState
    fun createItemState(configItems: List<AppConfigItemDto>?, code: String, defaultState: ViewState): ItemState
    fun createState(configItems: List<AppConfigItemDto>?, code: String, defaultState: ViewState): ViewState
    fun selectState(dtoState: AppConfigStateDto?, defaultState: ViewState): ViewState
}
