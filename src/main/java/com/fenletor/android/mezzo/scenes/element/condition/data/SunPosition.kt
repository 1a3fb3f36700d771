/*
 * Sun event a condition refers to, coded sunset 0, sunrise 1.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class SunPosition(override val uniqueCode: Int) : UniqueCodeEnum {

    SUNSET(0), SUNRISE(1)

}
