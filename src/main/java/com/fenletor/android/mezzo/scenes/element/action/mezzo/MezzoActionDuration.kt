/*
 * Holds an action's duration as day, hour, minute and second, and always ends in the device
 * turning off. It is parcelled by hand as four ints in a fixed order that CREATOR reads back.
 * changeTime copies another span's time fields, and toCoreModel converts the same four fields.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

/**
 * How long an action lasts before the device turns off again.
 */
data class MezzoActionDuration(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int
) : MezzoDuration {

    /**
     * There is no field for the value after, because the text is always the turn-off string.
     */
    override fun getValueAfterString(context: Context): String =
        context.getString(R.string.new_scene_action_action_state_turn_off)

    /**
     * The result takes all four fields from time; there is nothing else to keep.
     */
    override fun changeTime(time: MezzoDelayDuration) = MezzoActionDuration(time.day, time.hour, time.minute, time.second)

    /**
     * Carries the same four fields unchanged.
     */
    fun toCoreModel(): ActionDelayDuration = ActionDelayDuration(day, hour, minute, second)

    companion object {
        // A getter, so each read returns a new all-zero instance.
        val empty: MezzoActionDuration
            get() = MezzoActionDuration(0, 0, 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<MezzoActionDuration> = object : Parcelable.Creator<MezzoActionDuration> {
            // Reads four ints in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): MezzoActionDuration =
                MezzoActionDuration(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<MezzoActionDuration?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The order must match createFromParcel: day, hour, minute, second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
    }
}
