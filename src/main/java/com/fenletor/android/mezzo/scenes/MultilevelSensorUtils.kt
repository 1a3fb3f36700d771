/*
 * Turns device-model multilevel sensor scales into the scene model's Scale, finding a type scale
 * among its parent type's scales.
 */
package com.fenletor.android.mezzo.scenes

import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorScale
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getScales
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor

fun MultilevelSensorScale.toSceneFormat(): SceneMultilevelSensor.Scale =
    SceneMultilevelSensor.Scale(code, scale)

/**
 * Matches by reference (===), not equality, and throws IllegalStateException when parentType has
 * no scale entry that is this exact object.
 */
fun MultilevelSensorTypeScale.getScale(
    parentType: MultilevelSensorType
): SceneMultilevelSensor.Scale = parentType.getScales()
    .find { it.scale === this }
    ?.toSceneFormat() ?: error("Could not find percentage scale")
