/*
 * Declares how app-config items, matched by code, become view states. A ViewState is picked from a
 * config state DTO, or a default is used instead, and item states are built with a title and, for
 * one variant, a message.
 */
package com.fenletor.android.mezzo.feature.appConfig

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigItemDto
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigStateDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

interface AppConfigStateHelper {
    fun createItemViewState(items: List<AppConfigItemDto>?, code: String, message: UiText, default: ViewState): ItemViewState
    fun createItemState(items: List<AppConfigItemDto>?, code: String, default: ViewState): ItemState
    fun createState(items: List<AppConfigItemDto>?, code: String, default: ViewState): ViewState
    fun selectState(dtoState: AppConfigStateDto?, default: ViewState): ViewState
}
