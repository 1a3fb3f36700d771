/*
 * Holds an RGB colour for scene actions that can travel through a Parcel and convert to
 * ChannelColours. The named colours in the companion are getters, so each read builds a new
 * instance. Data-class equality still makes two reads of the same colour equal.
 */
package com.fenletor.android.mezzo.scenes.element.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class RgbActionColour(val red: Int,
                           val green: Int,
                           val blue: Int) : MezzoChannelColour {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RgbActionColour> = object : Parcelable.Creator<RgbActionColour> {
            override fun createFromParcel(parcel: Parcel): RgbActionColour {
                // Reads must follow the red, green, blue order of writeToParcel, or the channels
                // get swapped.
                return RgbActionColour(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RgbActionColour?> {
                return arrayOfNulls(size)
            }
        }

        val red get() = RgbActionColour(255, 0, 0)

        val yellow get() = RgbActionColour(255, 255, 0)

        val orange get() = RgbActionColour(255, 128, 0)

        val blue get() = RgbActionColour(0, 0, 255)

        val pink get() = RgbActionColour(255, 0, 127)

        val green get() = RgbActionColour(0, 255, 0)

        val purple get() = RgbActionColour(127, 0, 255)

        val white get() = RgbActionColour(255, 255, 255)
    }

    // Drops the alpha byte of the ARGB hex value
    fun toHexString(): String = Integer.toHexString(Color.rgb(red, green, blue)).substring(2)

    /**
     * Puts zero in the first two ChannelColours slots and the RGB values after them.
     */
    override fun toCoreColor() = ChannelColours(0, 0, red, green, blue)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
    }
}
