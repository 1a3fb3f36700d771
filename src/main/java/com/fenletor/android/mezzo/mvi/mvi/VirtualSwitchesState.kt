/*
 * Immutable snapshot of the switch list, refresh flag and nullable in-progress marker.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.model.VirtualSwitch

data class VirtualSwitchesState(
    val switches: List<VirtualSwitch>,
    val isRefreshing: Boolean,
    val switchInProgress: Int?
)
