/*
 * Parcelable UsersBundle variant that pairs a condition operand with a geofence scene entity and
 * the title and description resources. It writes and reads its fields in one fixed order.
 */
package com.fenletor.android.mezzo.scenes.transition

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class GeofenceUsersBundle(
        val operand: Operand,
        val geofence: GeofenceSceneEntity,
        override val titleRes: Int,
        override val descriptionRes: Int
) : UsersBundle {

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel: the operand name, then the geofence
     * written inline by its own writeToParcel, then the title and description resource ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        geofence.writeToParcel(dest, flags)
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeofenceUsersBundle> {
            // Operand.valueOf throws if the stored name is not an Operand constant. The geofence
            // is read by its own creator at the same position where it was written.
            override fun createFromParcel(parcel: Parcel) = GeofenceUsersBundle(
                    Operand.valueOf(parcel.readString()),
                    GeofenceSceneEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<GeofenceUsersBundle>(size)
        }
    }
}
