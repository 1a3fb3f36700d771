package com.fenletor.android.mezzo.devicesList.model

/**
 * Interface defines structure of mezzo sensors
 * @see DeviceState
 */
sealed interface TwrDeviceState : DeviceState
