/*
 * Light levels whose codes rise from OFF at 0 to HIGH at 3.
 */
package com.fenletor.android.mezzo.devicesList.model.value

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class MezzoLightValue(override val uniqueCode: Int) : UniqueCodeEnum {
    OFF(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3)
}
