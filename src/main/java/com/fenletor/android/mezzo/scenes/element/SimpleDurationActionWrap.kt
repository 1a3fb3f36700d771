/*
 * Parcelable holder for one duration action. The action is written together with its class name
 * and read back through this class's loader. The result is then cast to
 * DurationAction<MezzoActionDuration>. Because of erasure, only DurationAction is checked at
 * runtime, so a wrong duration type would only fail later, where it is used.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration

class SimpleDurationActionWrap(override val action: DurationAction<MezzoActionDuration>) : DurationActionWrap {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class, so any Parcelable DurationAction
        // implementation can be rebuilt on read.
        dest.writeParcelable(action, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDurationActionWrap> =
            object : Parcelable.Creator<SimpleDurationActionWrap> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): SimpleDurationActionWrap {
                    // A null read fails the cast, because action is non-nullable.
                    return SimpleDurationActionWrap(
                        parcel.readParcelable<Parcelable>(SimpleDurationActionWrap::class.java.classLoader)
                            as DurationAction<MezzoActionDuration>
                    )
                }

                override fun newArray(size: Int): Array<SimpleDurationActionWrap?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
