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
                // Reads in red, green, blue order, matching writeToParcel.
                return RgbActionColour(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RgbActionColour?> {
                return arrayOfNulls(size)
            }
        }

        fun getRed() = RgbActionColour(255, 0, 0)

        fun getYellow() = RgbActionColour(255, 255, 0)

        fun getOrange() = RgbActionColour(255, 128, 0)

        fun getBlue() = RgbActionColour(0, 0, 255)

        fun getPink() = RgbActionColour(255, 0, 127)

        fun getGreen() = RgbActionColour(0, 255, 0)

        fun getPurple() = RgbActionColour(127, 0, 255)

        fun getWhite() = RgbActionColour(255, 255, 255)
    }

    // Drops the alpha byte of the ARGB hex value
    fun toHexString(): String = Integer.toHexString(Color.rgb(red, green, blue)).substring(2)

    /**
     * The two leading arguments are always 0; only red, green and blue carry values.
     */
    override fun toCoreColor() = ChannelColours(0, 0, red, green, blue)

    override fun describeContents() = 0

    /**
     * Write order must stay red, green, blue for createFromParcel to rebuild the colour.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
    }
}
