/*
 * Binary sensor kinds keyed by numeric code. convertToBinarySensors maps code 0xFF to
 * GENERAL_PURPOSE, so UNKNOWN results only from unmatched codes.
 */
package com.fenletor.android.mezzo.model.devices.zw.binarysensor

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class BinarySensorType(override val uniqueCode: Int): UniqueCodeEnum {
    UNKNOWN(0xFF),
    GENERAL_PURPOSE(0x01),
    SMOKE(0x02),
    CO(0x03),
    CO2(0x04),
    HEAT(0x05),
    WATER(0x06),
    FREEZE(0x07),
    TAMPER(0x08),
    AUX(0x09),
    DOOR_WINDOW(0x0A),
    TILT(0x0B),
    MOTION(0x0C),
    GLASS_BREAK(0x0D)
}
