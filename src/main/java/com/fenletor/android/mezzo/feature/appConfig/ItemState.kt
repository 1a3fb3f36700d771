/*
 * Pairs a config item's title with the ViewState chosen for it.
 */
package com.fenletor.android.mezzo.feature.appConfig

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class ItemState(
    val title: UiText,
    val state: ViewState
)
