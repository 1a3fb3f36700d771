/*
 * Whole-screen state for the device list: refresh and sync flags, a progress value defaulting to
 * 0, devices in display order, and the FAB's view state.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class DeviceListState(
    val isRefresh: Boolean,
    val isDevicesStateSyncing: Boolean,
    val stateRefreshProgress:Int = 0,
    val orderedDevices: List<DeviceState>,
    val fabButtonState: ViewState
)
