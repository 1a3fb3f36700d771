/*
 * Wraps a duration action over BinarySwitchDuration so it can pass through a Parcel as a
 * DurationActionWrap. CREATOR reads the stored action back and casts it to the expected type.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration

class BinarySwitchDurationActionWrap(
    override val action: DurationAction<BinarySwitchDuration>
): DurationActionWrap {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records its class so the reader can rebuild it.
        dest.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<BinarySwitchDurationActionWrap> {
        override fun createFromParcel(parcel: Parcel): BinarySwitchDurationActionWrap {
            // This class's loader resolves the class name that writeParcelable stored. Generics
            // are erased at runtime, so the cast checks only DurationAction and not its type
            // argument.
            return BinarySwitchDurationActionWrap(
                parcel.readParcelable<Parcelable>(BinarySwitchDurationActionWrap::class.java.classLoader) as DurationAction<BinarySwitchDuration>
            )
        }

        override fun newArray(size: Int): Array<BinarySwitchDurationActionWrap?> {
            return arrayOfNulls(size)
        }
    }
}
