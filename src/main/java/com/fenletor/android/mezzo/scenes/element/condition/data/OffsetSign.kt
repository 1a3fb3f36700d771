/*
 * Offset direction stored as a code: minus 0, plus 1.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class OffsetSign(override val uniqueCode: Int) : UniqueCodeEnum {

    MINUS(0), PLUS(1)

}
