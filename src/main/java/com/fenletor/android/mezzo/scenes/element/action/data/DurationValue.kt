/*
 * Holds four states an action can end in: off and three on levels, with codes 0 to 3 and a string
 * resource each. Parcelling writes only the constant name, and valueOf restores it, so renaming a
 * constant changes what a reader must expect.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class DurationValue(override val uniqueCode: Int) : UniqueCodeEnum, IDurationValue {
    OFF(0),
    ON_LOW(1),
    ON_MEDIUM(2),
    ON_HIGH(3);

    override val stringRes: Int
        get() = when (this) {
            // OFF uses the same string resource as VirtualSwitchValue.OFF, so editing that string
            // changes both labels.
            OFF -> R.string.new_scene_action_action_state_turn_off
            ON_LOW -> R.string.new_scene_action_action_mezzo_light_state_turn_on_low
            ON_MEDIUM -> R.string.new_scene_action_action_mezzo_light_state_turn_on_medium
            ON_HIGH -> R.string.new_scene_action_action_mezzo_light_state_turn_on_high
        }

    companion object CREATOR : Parcelable.Creator<DurationValue> {
        override fun createFromParcel(parcel: Parcel): DurationValue {
            // A null string fails on the !!, and an unknown name makes valueOf throw, so the
            // writer must be this enum's own writeToParcel.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DurationValue?> {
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
