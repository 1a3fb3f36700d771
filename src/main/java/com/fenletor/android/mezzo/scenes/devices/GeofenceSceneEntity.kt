/*
 * Holds a geofence scene entry (name, number, coordinates, size, address) and converts it to and
 * from an Android Parcel; both directions must use the same field order.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

class GeofenceSceneEntity(
    override val name: String,
    override val number: Int,
    val lat: Double,
    val lng: Double,
    val size: Int,
    val address: String
) : NumberedSceneEntity, NamedSceneEntity {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read back by position in createFromParcel, so reordering one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeInt(size)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<GeofenceSceneEntity> {
        /**
         * Both string reads use !!, which throws if a null is read.
         */
        override fun createFromParcel(parcel: Parcel): GeofenceSceneEntity {
            return GeofenceSceneEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeofenceSceneEntity?> {
            return arrayOfNulls(size)
        }
    }
}
