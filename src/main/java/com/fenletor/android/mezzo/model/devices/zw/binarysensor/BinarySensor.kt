/*
 * One binary sensor's reading, whose value and timestamp are updated in place.
 */
package com.fenletor.android.mezzo.model.devices.zw.binarysensor

import java.time.LocalDateTime

data class BinarySensor(
    val type: BinarySensorType,
    var value: BinarySensorValue,
    var timestamp: LocalDateTime
)
