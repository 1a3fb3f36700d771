/*
 * Screen state: a flag set while a save is running and the devices in their current display order.
 */
package com.fenletor.android.mezzo.devicesList.sorting

import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice

data class DevicesSortingState(
  val isProgress: Boolean,
  val devices: List<SortedDevice>
)
