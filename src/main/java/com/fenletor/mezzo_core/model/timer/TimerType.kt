/*
 * Maps numeric timer codes 1 to 3 to timer kinds, returning INVALID for any unknown code.
 */
package com.fenletor.mezzo_core.model.timer

enum class TimerType(val code: Int) {
    INVALID(Integer.MIN_VALUE),
    ONE_SHOT(0x01),
    RETRIGGERABLE(0x02),
    DEVICE_TIME_OUT(0x03);

    companion object {
        fun fromCode(code: Int): TimerType {
            return values().firstOrNull { it.code == code } ?: INVALID
        }
    }
}
