/*
 * Holds the two switch states an action can leave a device in, each with a numeric code and a
 * preview string resource. It crosses a Parcel as its constant name: writeToParcel writes name,
 * and CREATOR reads it back with valueOf, so both sides must use the same constant names.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class BinarySwitchValue(override val uniqueCode: Int) : UniqueCodeEnum, IDurationValue {
    OFF(0),
    ON(1);

    override val stringRes: Int
        get() = when (this) {
            OFF -> R.string.scene_binary_switch_turn_off_preview
            ON -> R.string.scene_binary_switch_turn_on_preview
        }

    companion object CREATOR : Parcelable.Creator<BinarySwitchValue> {
        override fun createFromParcel(parcel: Parcel): BinarySwitchValue {
            // Throws if the string read is null because of the !!, and valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BinarySwitchValue?> {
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
