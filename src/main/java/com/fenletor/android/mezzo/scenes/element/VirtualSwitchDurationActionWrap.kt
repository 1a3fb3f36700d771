/*
 * Wraps a DurationAction whose duration is a VirtualSwitchDuration so it travels as a
 * DurationActionWrap, parcelling nothing but the nested action.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration

class VirtualSwitchDurationActionWrap(override val action: DurationAction<VirtualSwitchDuration>) : DurationActionWrap {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VirtualSwitchDurationActionWrap> = object : Parcelable.Creator<VirtualSwitchDurationActionWrap> {
            override fun createFromParcel(source: Parcel): VirtualSwitchDurationActionWrap {
                // Reads the action written by writeToParcel, using this class's loader to resolve
                // its concrete class. The VirtualSwitchDuration type argument is unchecked after
                // erasure, and a null read fails at !!.
                return VirtualSwitchDurationActionWrap(source.readParcelable<DurationAction<VirtualSwitchDuration>>(VirtualSwitchDurationActionWrap::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<VirtualSwitchDurationActionWrap?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
    }
}
