/*
 * Maps integer arm codes to states; any unmatched code, such as 0, yields UNDEFINED.
 */
package com.fenletor.mezzo_core.utils

enum class ArmStatus(
    val intCode: Int?
) {
    ARMED(2),
    DISARMED(1),
    UNDEFINED(null);

    companion object {
        fun getByCode(code: Int) = values().find { it.intCode == code } ?: UNDEFINED
    }


}
