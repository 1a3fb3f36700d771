/*
 * Sealed root of device entries, so implementations stay within this module and package and when
 * checks can be exhaustive.
 */
package com.fenletor.android.mezzo.devicesList.model

sealed interface DeviceState {
    val modelId : Long
    val name: String
    val icon: Int
}
