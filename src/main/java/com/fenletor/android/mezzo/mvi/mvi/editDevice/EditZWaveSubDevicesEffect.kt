/*
 * The single output of sub-device editing: the bundle of changes to save.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

sealed interface EditZWaveSubDevicesEffect {
    class SaveSubDevices(val subDevicesBundle: ZWaveSubDevicesChangesBundle) : EditZWaveSubDevicesEffect
}
