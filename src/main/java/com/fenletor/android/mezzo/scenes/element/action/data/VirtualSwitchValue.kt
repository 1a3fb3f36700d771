/*
 * Holds off, on and toggle states for a virtual switch, with codes 0, 1 and 2 and a string
 * resource each. It is written to a Parcel by name and read back through valueOf in CREATOR,
 * matching the other value enums here.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class VirtualSwitchValue(override val uniqueCode: Int) : UniqueCodeEnum, IDurationValue {
    OFF(0),
    ON(1),
    /**
     * TOGGLE has no counterpart in BinarySwitchValue, so code that turns one enum into the other
     * must handle code 2.
     */
    TOGGLE(2);

    override val stringRes: Int
        get() = when (this) {
            OFF -> R.string.new_scene_action_action_state_turn_off
            ON -> R.string.new_scene_action_action_state_turn_on
            TOGGLE -> R.string.new_scene_action_action_state_toggle
        }

    companion object CREATOR : Parcelable.Creator<VirtualSwitchValue> {
        override fun createFromParcel(parcel: Parcel): VirtualSwitchValue {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VirtualSwitchValue?> {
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
