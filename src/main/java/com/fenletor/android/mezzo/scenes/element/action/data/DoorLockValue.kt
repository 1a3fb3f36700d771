/*
 * Holds the lock or unlock state an action can leave a door lock in, with codes 255 and 0 and a
 * display string resource each. Parcels carry the constant name, not the code, and CREATOR turns
 * that name back into the constant with valueOf.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class DoorLockValue(override val uniqueCode: Int) : UniqueCodeEnum, IDurationValue {
    /**
     * The order of the constants does not follow their codes, so code lookups must go by
     * uniqueCode and never by ordinal.
     */
    LOCK(255),
    UNLOCK(0);

    override val stringRes: Int
        get() = when (this) {
            LOCK -> R.string.scene_door_lock_lock_option
            UNLOCK -> R.string.scene_door_lock_unlock_option
        }

    companion object CREATOR : Parcelable.Creator<DoorLockValue> {
        override fun createFromParcel(parcel: Parcel): DoorLockValue {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DoorLockValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
