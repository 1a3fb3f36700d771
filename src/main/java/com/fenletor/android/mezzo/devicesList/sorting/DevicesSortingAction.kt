package com.fenletor.android.mezzo.devicesList.sorting

/**
 * Actions for device sorting; only SetDeviceOrder carries data, the from and to positions.
 */
sealed class DevicesSortingAction {
    class SetDeviceOrder(val from: Int, val to: Int) : DevicesSortingAction()
    object SaveDevicesOrder : DevicesSortingAction()
    object OnBackPressedClicked : DevicesSortingAction()
}
