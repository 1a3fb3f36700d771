/*
 * Holds a span with a raw integer valueAfter and converts it into binary-switch, multilevel,
 * door-lock or virtual-switch duration models, or a plain delay. The enum-backed conversions go
 * through getResponse, which tells apart an empty span, a valid one, and a valueAfter that matches
 * no code of the target enum. The multilevel and delay conversions simply return null when the
 * span is empty.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.scenes.element.CorrectResponse
import com.fenletor.android.mezzo.scenes.element.IncorrectResponse
import com.fenletor.android.mezzo.scenes.element.OptionalResponse
import com.fenletor.android.mezzo.scenes.element.action.data.BinarySwitchValue
import com.fenletor.android.mezzo.scenes.element.action.data.DoorLockValue
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.DoorLockDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoMultilevelDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode

/**
 * valueAfter is a bare Int that each converter either reads as a different enum or passes through
 * as it is.
 */
data class GeneralDelayDuration(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val valueAfter: Int,
) {
    /**
     * Ignores valueAfter, so getEmpty(5) is still empty and every converter treats it as absent.
     */
    val isEmpty: Boolean
        get() = day == 0 && hour == 0 && minute == 0 && second == 0

    fun toBinarySwitchDuration(): OptionalResponse<BinarySwitchDuration> {
        return getResponse { value: BinarySwitchValue ->
            BinarySwitchDuration(day, hour, minute, second, valueAfter = value)
        }
    }

    fun toMultilevelDuration(): MezzoMultilevelDuration? {
        if (isEmpty) return null
        // valueAfter is passed through unchecked, with no enum lookup.
        return MezzoMultilevelDuration(day, hour, minute, second, valueAfter = valueAfter)
    }

    fun toMezzoDelay(): MezzoDelay? {
        if (isEmpty) return null
        return MezzoDelay(day, hour, minute, second)
    }

    fun toDoorLockDuration(): OptionalResponse<DoorLockDuration> {
        return getResponse { value: DoorLockValue ->
            DoorLockDuration(day, hour, minute, second, valueAfter = value)
        }
    }

    fun toVirtualSwitchDuration(): OptionalResponse<VirtualSwitchDuration> {
        return getResponse { value: VirtualSwitchValue ->
            VirtualSwitchDuration(day, hour, minute, second, valueAfter = value)
        }
    }

    // An empty duration is a valid absent value; otherwise valueAfter must map to a known code of E.
    private inline fun <reified E, R> getResponse(buildModel: (E) -> R): OptionalResponse<R>
            where E : Enum<E>, E : UniqueCodeEnum {
        // An empty span returns before the lookup, so an unknown valueAfter on a zero span is
        // still accepted.
        if (isEmpty) return CorrectResponse(null)
        // Example: a span of 0:0:5:0 whose valueAfter is a code no constant of E carries gives
        // IncorrectResponse, while a matching code gives a CorrectResponse wrapping the built
        // model.
        val value: E = enumValues<E>().fromCode(valueAfter)
            ?: return IncorrectResponse

        return CorrectResponse(buildModel(value))
    }

    companion object {

        val empty: GeneralDelayDuration
            get() = GeneralDelayDuration(0, 0, 0, 0, 0)

        fun getEmpty(value: Int): GeneralDelayDuration {
            return GeneralDelayDuration(0, 0, 0, 0, valueAfter = value)
        }
    }
}
