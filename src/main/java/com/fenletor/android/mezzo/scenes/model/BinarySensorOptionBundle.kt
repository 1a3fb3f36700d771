/*
 * Parcelable bundle of binary sensor types with a title string resource. It is written as a count
 * followed by enum names and is rebuilt from those names.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorType

data class BinarySensorOptionBundle(
    val sensors: List<BinarySensorType>):
    OptionBundle{
    override val title: Int
        get() = R.string.new_scene_condition_select_sensor_type_title

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size goes first so that createFromParcel knows how many names to read back. Each
            // sensor is stored by its enum name, not its ordinal.
            writeInt(sensors.size)
            sensors.forEach { dest.writeString(it.name) }
        }
    }

    class Creator(): Parcelable.Creator<BinarySensorOptionBundle>{
        override fun createFromParcel(parcel: Parcel): BinarySensorOptionBundle {
            // Reads follow writeToParcel's order. valueOf throws if a stored name matches no
            // BinarySensorType, and the !! throws if a null string is read.
            return BinarySensorOptionBundle(List(parcel.readInt()){
                BinarySensorType.valueOf(parcel.readString()!!)
            })
        }

        override fun newArray(size: Int): Array<BinarySensorOptionBundle?> = arrayOfNulls(size)
    }

    companion object{
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<BinarySensorOptionBundle> = Creator()

    }
}
