/*
 * Door lock states, each carrying a raw code through UniqueCodeEnum; each timeout variant's code
 * is one above its plain variant.
 */
package com.fenletor.android.mezzo.devicesList.model.value

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class DoorLockValue(override val uniqueCode: Int) : UniqueCodeEnum {
    UNLOCK(0),
    UNLOCK_WITH_TIMEOUT(1),
    UNLOCK_FOR_INSIDE_DOOR_HANDLES(16),
    UNLOCK_FOR_INSIDE_DOOR_HANDLES_WITH_TIMEOUT(17),
    UNLOCK_FOR_OUTSIDE_DOOR_HANDLES(32),
    UNLOCK_FOR_OUTSIDE_DOOR_HANDLES_WITH_TIMEOUT(33),
    UNKNOWN(254),
    LOCK(255);
}
