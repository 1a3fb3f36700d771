/*
 * Pairs a delay with the VirtualSwitchValue that a virtual switch takes after it, for display,
 * conversion and Parcel transport. The text comes from the value's string resource. toCoreModel
 * flattens the value to its uniqueCode for GeneralDelayDuration. changeTime replaces only the
 * timing. There is no fixed empty instance, because getEmpty needs a value from the caller.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue

data class VirtualSwitchDuration(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int,
    val valueAfter: VirtualSwitchValue
) : MezzoDuration {
    override fun getValueAfterString(context: Context): String =
        context.getString(valueAfter.stringRes)

    override fun changeTime(time: MezzoDelayDuration) = VirtualSwitchDuration(
        time.day,
        time.hour,
        time.minute,
        time.second,
        valueAfter
    )

    fun toCoreModel(): GeneralDelayDuration = GeneralDelayDuration(
        day,
        hour,
        minute,
        second,
        valueAfter.uniqueCode
    )

    companion object {
        // Zero delay, with the after-value chosen by the caller.
        fun getEmpty(value: VirtualSwitchValue): VirtualSwitchDuration = VirtualSwitchDuration(0, 0, 0, 0, value)

        @JvmField
        val CREATOR: Parcelable.Creator<VirtualSwitchDuration> = object : Parcelable.Creator<VirtualSwitchDuration> {
            // The four time ints are read first, then the nested value is read by its own CREATOR
            // from the next position in the parcel, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): VirtualSwitchDuration = VirtualSwitchDuration(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                VirtualSwitchValue.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<VirtualSwitchDuration?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        // Written after the time ints, with the same flags, so createFromParcel can read it last.
        valueAfter.writeToParcel(dest, flags)
    }
}
