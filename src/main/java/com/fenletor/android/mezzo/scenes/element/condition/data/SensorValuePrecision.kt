/*
 * Sensor value precision steps with fixed codes; the finest maps to 4, not 3.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class SensorValuePrecision(override val uniqueCode: Int) : UniqueCodeEnum {

    ONE(0),
    ONE_TENTH(1),
    ONE_HUNDREDTH(2),
    ONE_THOUSANDTH(4)

}
