/*
 * Represents the delay of a toggle action, which has only day, hour, minute and second and no
 * stored after-value, and serializes it through an Android Parcel. changeTime copies another
 * delay's timing. toCoreModel converts it to ActionDelayDuration. The reader and writer share one
 * four-int order.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class ToggleDuration(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int
) : MezzoDuration {
    /**
     * No field is consulted, so the text is always the fixed toggle preview string.
     */
    override fun getValueAfterString(context: Context): String =
        context.getString(R.string.scene_binary_switch_toggle_preview)

    override fun changeTime(time: MezzoDelayDuration) = ToggleDuration(
        time.day,
        time.hour,
        time.minute,
        time.second,
    )

    fun toCoreModel(): ActionDelayDuration = ActionDelayDuration(day, hour, minute, second)

    companion object {
        // A getter, so every access returns a new zero-delay instance.
        val empty: ToggleDuration
            get() = ToggleDuration(0, 0, 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<ToggleDuration> = object : Parcelable.Creator<ToggleDuration> {
            // Must read exactly four ints to match writeToParcel; reading more or fewer would
            // misalign any data that follows in the same parcel.
            override fun createFromParcel(parcel: Parcel): ToggleDuration = ToggleDuration(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<ToggleDuration?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
    }
}
