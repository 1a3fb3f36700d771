/*
 * Gives each time comparison a fixed numeric code through UniqueCodeEnum.
 */
package com.fenletor.android.mezzo.scenes.element.condition.time

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class TimeOperand(override val uniqueCode: Int) : UniqueCodeEnum {
    AT_THIS_TIME(1),
    AFTER_THIS_TIME(3),
    BEFORE_THIS_TIME(4);
}
