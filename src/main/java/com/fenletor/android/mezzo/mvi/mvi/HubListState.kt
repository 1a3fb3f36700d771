/*
 * Hub list state: the hub item states to show and a loading flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.adapter.HubItemState

data class HubListState(
    val itemsList: List<HubItemState>,
    val isLoading: Boolean
)
