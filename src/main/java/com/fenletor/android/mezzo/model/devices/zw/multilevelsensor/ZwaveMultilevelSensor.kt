/*
 * Holds one multilevel sensor's type, its available scales, the chosen scale, and the latest value
 * and time. The four-argument constructor lets positional callers skip value, which starts at 0.0.
 */
package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

import java.time.LocalDateTime

data class ZwaveMultilevelSensor(
    val type: MultilevelSensorType,
    val scales: List<MultilevelSensorScale>,
    var currentScale: MultilevelSensorScale?,
    var value: Double = 0.0,
    var timestamp: LocalDateTime?
){

    constructor(
        type: MultilevelSensorType,
        scales: List<MultilevelSensorScale>,
        scale: MultilevelSensorScale?,
        time: LocalDateTime?
    ) : this(
        type,
        scales,
        scale,
        0.0,
        time
    )

}
