/*
 * Holds a config item's title, a caller-supplied message and the chosen ViewState.
 */
package com.fenletor.android.mezzo.feature.appConfig

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class ItemViewState(
    val title: UiText,
    val message: UiText,
    val state: ViewState
)
