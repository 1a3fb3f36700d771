/*
 * Kinds of entity a timer condition can observe, coded 1 to 4 in declaration order.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class TimerEntityType(override val uniqueCode: Int) : UniqueCodeEnum {

    WIRELESS (1),

    ZWAVE(2),

    ROOM(3),

    GROUP(4)

}
