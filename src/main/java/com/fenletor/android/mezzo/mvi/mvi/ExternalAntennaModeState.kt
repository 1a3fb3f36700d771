/*
 * State for the antenna mode screen: the checkable mode items and whether a refresh is running.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

data class ExternalAntennaModeState(
    val items: List<SimpleCheckedItem>,
    val isRefreshing: Boolean,
)
