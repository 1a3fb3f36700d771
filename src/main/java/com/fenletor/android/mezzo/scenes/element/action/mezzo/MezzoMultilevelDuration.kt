/*
 * Holds a delay together with the level a multilevel switch takes when the delay ends, and moves
 * it through an Android Parcel. changeTime replaces only the timing and keeps the level.
 * toGeneralDuration passes every field on unchanged. writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration

data class MezzoMultilevelDuration(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int,
    val valueAfter: Int
) : MezzoDuration {
    override fun getValueAfterString(context: Context): String =
        when (valueAfter) {
            // A level of 0 is shown as turning the switch off rather than as a number.
            0 -> context.getString(R.string.new_scene_action_multilevel_switch_turn_off)
            else -> {
                // 99 is displayed as 100, while other nonzero levels such as 42 are shown as they
                // are.
                context.getString(
                    R.string.new_scene_action_scene_turn_on_at_replaceable,
                    if (valueAfter == 99) 100 else valueAfter
                )
            }
        }

    /**
     * Only day, hour, minute and second come from time, and valueAfter is kept from this instance.
     */
    override fun changeTime(time: MezzoDelayDuration): MezzoMultilevelDuration =
        MezzoMultilevelDuration(
            time.day,
            time.hour,
            time.minute,
            time.second,
            valueAfter
        )

    fun toGeneralDuration(): GeneralDelayDuration = GeneralDelayDuration(
        day,
        hour,
        minute,
        second,
        valueAfter
    )

    companion object {
        // A getter, so each access builds a fresh instance with zero delay and level 50.
        val empty: MezzoMultilevelDuration
            get() = MezzoMultilevelDuration(0, 0, 0, 0, 50)

        @JvmField
        val CREATOR: Parcelable.Creator<MezzoMultilevelDuration> =
            object : Parcelable.Creator<MezzoMultilevelDuration> {
                // Reads five ints in the order writeToParcel writes them: day, hour, minute,
                // second, valueAfter.
                override fun createFromParcel(parcel: Parcel): MezzoMultilevelDuration =
                    MezzoMultilevelDuration(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<MezzoMultilevelDuration?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        dest.writeInt(valueAfter)
    }
}
