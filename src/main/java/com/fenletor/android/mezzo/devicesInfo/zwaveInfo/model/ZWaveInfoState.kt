/*
 * Holds a device name with its info items and tests which item kinds are present.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

data class ZWaveInfoState(
    val name: String,
    val items: List<ZWaveInfoItem>,
) {

    fun containsColorItem(): Boolean {
        items.forEach {
            // Exact class comparison, so subclasses are not matched.
            if (it.javaClass == ColorItem::class.java) return true
        }
        return false
    }

    fun containsBatteryItem(): Boolean {
        items.forEach {
            if (it.javaClass == BatteryItem::class.java) return true
        }
        return false
    }
}
