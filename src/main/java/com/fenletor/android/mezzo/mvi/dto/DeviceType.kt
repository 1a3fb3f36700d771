/*
 * Closed set of two singleton device kinds, so when-expressions over it can be exhaustive.
 */
package com.fenletor.android.mezzo.mvi.dto

sealed class DeviceType {

    object Wireless : DeviceType()

    object ZWave : DeviceType()
}
