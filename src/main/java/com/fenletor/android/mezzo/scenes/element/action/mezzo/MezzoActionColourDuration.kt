/*
 * Holds a colour action's duration as day, hour, minute and second, plus the channel colour that
 * follows. It is parcelled by hand: writeToParcel and CREATOR must keep the same field order.
 * changeTime replaces only the time fields, and toCoreModel passes only those four on, leaving the
 * colour out.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteColdActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour

/**
 * How long a colour is shown, and the colour set once that time has passed.
 */
data class MezzoActionColourDuration(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int,
    val colourAfter: MezzoChannelColour
) : MezzoDuration {

    /**
     * The text depends on the kind of colour: RGB shows its hex string, and cold or warm white
     * shows its percent. Any other MezzoChannelColour gives an empty string.
     */
    override fun getValueAfterString(context: Context): String = when (colourAfter) {
        is RgbActionColour -> context.getString(R.string.new_scene_condition_scene_set_colour_to, colourAfter.toHexString())
        is WhiteColdActionColour -> context.getString(R.string.new_scene_action_scene_set_white_cold, colourAfter.percent)
        is WhiteWarmActionColour -> context.getString(R.string.new_scene_action_scene_set_white_warm, colourAfter.percent)
        else -> ""
    }

    /**
     * The time is taken from the argument while the colour after is kept.
     */
    override fun changeTime(time: MezzoDelayDuration) =
        MezzoActionColourDuration(time.day, time.hour, time.minute, time.second, colourAfter)

    /**
     * Only the four time fields are converted; colourAfter is not part of ActionDelayDuration.
     */
    fun toCoreModel(): ActionDelayDuration = ActionDelayDuration(day, hour, minute, second)

    companion object {
        // The colour after defaults to warm white off.
        val empty: MezzoActionColourDuration
            get() = MezzoActionColourDuration(0, 0, 0, 0, WhiteWarmActionColour(0))

        // The field order must mirror writeToParcel: four ints, then the parcelable colour. The
        // cast succeeds only if a MezzoChannelColour was written, and writeToParcel writes one.
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoActionColourDuration> = object : Parcelable.Creator<MezzoActionColourDuration> {
            override fun createFromParcel(parcel: Parcel): MezzoActionColourDuration = MezzoActionColourDuration(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readParcelable<Parcelable>(MezzoActionColourDuration::class.java.classLoader) as MezzoChannelColour
            )

            override fun newArray(size: Int): Array<MezzoActionColourDuration?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * The order is day, hour, minute, second, then the colour; createFromParcel reads in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        // writeParcelable also records the class, so reading can rebuild whichever colour subtype
        // was stored.
        dest.writeParcelable(colourAfter, flags)
    }
}
