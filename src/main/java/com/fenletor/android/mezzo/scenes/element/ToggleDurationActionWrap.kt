/*
 * Wraps a duration action typed with ToggleDuration so it can be used as a DurationActionWrap, and
 * parcels it by nesting the action as its own parcelable. Writing goes through writeParcelable,
 * and reading goes through readParcelable with this class's class loader, which recovers the
 * nested action from the parcel.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration

class ToggleDurationActionWrap(
    override val action: DurationAction<ToggleDuration>
) : DurationActionWrap {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleDurationActionWrap> =
            object : Parcelable.Creator<ToggleDurationActionWrap> {
                override fun createFromParcel(parcel: Parcel): ToggleDurationActionWrap {
                    return ToggleDurationActionWrap(
                        parcel.readParcelable<DurationAction<ToggleDuration>>(
                            ToggleDurationActionWrap::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<ToggleDurationActionWrap?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
