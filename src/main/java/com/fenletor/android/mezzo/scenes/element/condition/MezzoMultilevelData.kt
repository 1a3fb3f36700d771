/*
 * Holds a multilevel sensor condition with a signed integer value and converts it to the
 * MultilevelData form for a given condition number.
 */
package com.fenletor.android.mezzo.scenes.element.condition

import android.os.Parcelable

import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValuePrecision
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValueSign
import com.fenletor.android.mezzo.scenes.element.data.MultilevelData
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

@Parcelize
data class MezzoMultilevelData(
        val type: MultilevelSensorType,
        val scale: SceneMultilevelSensor.Scale,
        val value: Int,
        val operand: ComparisonOperand
) : Parcelable {

    /**
     * Splits the signed value into magnitude and sign, with a fixed precision of ONE: value -25
     * becomes value 25 with MINUS, while 0 and 25 both get PLUS; type and scale are sent as their
     * codes.
     */
    fun toCoreFormat(number: Int) =
            MultilevelData(
                    number = number,
                    type = type.uniqueCode,
                    scale = scale.code,
                    value = abs(value),
                    valueSign = if (value < 0) SensorValueSign.MINUS else SensorValueSign.PLUS,
                    precision = SensorValuePrecision.ONE,
                    operand = operand
            )
}
