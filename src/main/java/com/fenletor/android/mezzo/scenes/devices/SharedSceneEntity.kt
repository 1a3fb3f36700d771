/*
 * Pairs a name with a number as a numbered and named scene entity that can travel in a Parcel;
 * unlike rooms and groups it builds no conditions.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

class SharedSceneEntity(override val name: String, override val number: Int) : NumberedSceneEntity, NamedSceneEntity {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name then number, matching the read order in CREATOR, where a null name makes the
     * non-null assertion throw.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharedSceneEntity> {
            override fun createFromParcel(parcel: Parcel): SharedSceneEntity {
                return SharedSceneEntity(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SharedSceneEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
