/*
 * Contract for clearing device or sub-device Z-Wave progress after an optional delay.
 */
package com.fenletor.android.mezzo.utils.devices

interface IDeviceProgressCanceller {

    fun dismissZWaveProgress(modelId: Long, delayMilliSec: Long = 0)

    fun dismissZWaveSubDeviceProgress(modelId: Long, delayMilliSec: Long = 0)
}
