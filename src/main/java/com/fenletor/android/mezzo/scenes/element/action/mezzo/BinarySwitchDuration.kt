/*
 * Stores a delay of days, hours, minutes and seconds, plus the binary switch state to apply after
 * it. The parcel layout is four ints in that order followed by the enum's name string.
 * createFromParcel reads the fields in the same order, so the write and read steps must change
 * together. changeTime swaps in a new time and keeps the state. The converters turn this into a
 * general delay that carries the state code, or into a plain duration.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.BinarySwitchValue

data class BinarySwitchDuration(
        override val day: Int,
        override val hour: Int,
        override val minute: Int,
        override val second: Int,
        val valueAfter: BinarySwitchValue
) : MezzoDuration, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BinarySwitchDuration> = Creator()

        /**
         * This is a getter, so each access builds a new zero-length instance with state OFF rather
         * than sharing one object.
         */
        val empty get() = BinarySwitchDuration(0, 0, 0, 0, BinarySwitchValue.OFF)
    }

    class Creator : Parcelable.Creator<BinarySwitchDuration> {
        /**
         * Kotlin evaluates the arguments left to right, so the four readInt calls fill day, hour,
         * minute and second in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): BinarySwitchDuration {
            return BinarySwitchDuration(
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    BinarySwitchValue.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BinarySwitchDuration?> {
            return arrayOfNulls(size)
        }
    }

    override fun getValueAfterString(context: Context): String {
        return context.getString(this.valueAfter.stringRes)
    }

    /**
     * For example, a new time of 0 days, 1 hour, 30 minutes and 0 seconds on an instance holding
     * ON gives BinarySwitchDuration(0, 1, 30, 0, ON).
     */
    override fun changeTime(time: MezzoDelayDuration): BinarySwitchDuration {
        return BinarySwitchDuration(time.day, time.hour, time.minute, time.second, valueAfter)
    }

    /**
     * Passes uniqueCode, so ON becomes 1 and OFF becomes 0. toGeneralDuration below builds the
     * same value.
     */
    fun toCoreModel() =
            GeneralDelayDuration(day, hour, minute, second, valueAfter.uniqueCode)

    /**
     * Drops valueAfter and keeps only the four time fields.
     */
    fun toSimpleDuration() =
            MezzoActionDuration(day, hour, minute, second)

    fun toGeneralDuration() =
            GeneralDelayDuration(day, hour, minute, second, valueAfter.uniqueCode)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day); dest.writeInt(hour); dest.writeInt(minute); dest.writeInt(second)

        valueAfter.writeToParcel(dest, flags)
    }
}
