/*
 * Sensor value sign codes: plus 0, minus 1, the opposite of OffsetSign.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class SensorValueSign(override val uniqueCode: Int) : UniqueCodeEnum {

    PLUS(0), MINUS(1)

}
