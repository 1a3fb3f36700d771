/*
 * Multilevel sensor condition stored as raw integer codes; toMezzoFormat resolves the type and
 * scale codes to sensor objects and folds the separate sign into the value.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.findScale
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValuePrecision
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValueSign
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.utils.interfaces.fromCode

data class MultilevelData(
    val number: Int,
    val type: Int,
    val scale: Int,
    val value: Int,
    val valueSign: SensorValueSign,
    val precision: SensorValuePrecision,
    val operand: ComparisonOperand,
    val endpointClass: Int = 0x31,
) : ConditionData {

    fun toMezzoFormat(): MezzoMultilevelData {
        // Type codes that fromCode cannot match fall back to UNKNOWN, so the scale lookup below
        // always gets a type.
        val type =
        (MultilevelSensorType.values().fromCode(
            type
        ) ?: MultilevelSensorType.UNKNOWN)
        // Throws NullPointerException when the resolved type has no matching scale, so the scale
        // code must suit the type code.
        val scale = type.findScale(
            scale
        )!!

        // The value is kept as a magnitude plus a sign: value 5 with MINUS becomes -5, and any
        // other sign keeps 5.
        return MezzoMultilevelData(
            type,
            SceneMultilevelSensor.Scale(
                scale.code,
                scale.scale
            ),
            if (valueSign == SensorValueSign.MINUS) -value else value,
            operand
        )
    }
}
