/*
 * Binary sensor states by code; convertToBinarySensors starts new sensors IDLE.
 */
package com.fenletor.android.mezzo.model.devices.zw.binarysensor

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class BinarySensorValue(override val uniqueCode: Int): UniqueCodeEnum {
    DETECTED(0xFF),
    IDLE(0x00)
}
