/*
 * Holds a duration for the hub lights together with the DurationValue they take afterwards. It is
 * parcelled by hand as four ints followed by the value written through its own methods. changeTime
 * swaps in a new time and keeps the value after. toCoreModel, unlike the colour variant, passes
 * the value after into the core model as well.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.ActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue

/**
 * How long the hub lights keep a level, and the level they take once that time has passed.
 */
data class MezzoActionDurationValue(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int,
    val valueAfter: DurationValue
) : MezzoDuration {

    /**
     * The text is the label resource of valueAfter.
     */
    override fun getValueAfterString(context: Context): String = context.getString(valueAfter.stringRes)

    /**
     * The time is replaced while valueAfter is kept.
     */
    override fun changeTime(time: MezzoDelayDuration) =
        MezzoActionDurationValue(time.day, time.hour, time.minute, time.second, valueAfter)

    /**
     * Unlike MezzoActionColourDuration, the value after is part of the core model here.
     */
    fun toCoreModel(): ActionDurationValue = ActionDurationValue(day, hour, minute, second, valueAfter)

    companion object {
        // A getter, so each read returns a new zero span that ends in OFF.
        val empty: MezzoActionDurationValue
            get() = MezzoActionDurationValue(0, 0, 0, 0, DurationValue.OFF)

        @JvmField
        val CREATOR: Parcelable.Creator<MezzoActionDurationValue> = object : Parcelable.Creator<MezzoActionDurationValue> {
            // DurationValue is read directly after the ints with its own createFromParcel, with no
            // class name stored, so its type is fixed.
            override fun createFromParcel(parcel: Parcel): MezzoActionDurationValue = MezzoActionDurationValue(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                DurationValue.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MezzoActionDurationValue?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        // Written last with its own writeToParcel, matching the read order in createFromParcel.
        valueAfter.writeToParcel(dest, flags)
    }
}
