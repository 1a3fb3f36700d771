/*
 * Holds a scene timer's type, number and duration, and round-trips them through a Parcel.
 * writeToParcel stores the type by enum name, then the number, then hands the duration to
 * TimeBundle, and CREATOR reads them back in that order.
 */
package com.fenletor.android.mezzo.scenes.devices.timers

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle

data class SceneTimer(
    val type: SceneTimerType,
    val number: Int,
    val duration: TimeBundle
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is stored by name, so valueOf on read throws if the name no longer matches a
        // constant.
        dest.writeString(type.name)
        dest.writeInt(number)
        // The duration is written inline, so TimeBundle.CREATOR must read exactly what this call
        // writes.
        duration.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneTimer> = object : Parcelable.Creator<SceneTimer> {
            override fun createFromParcel(parcel: Parcel) = SceneTimer(
                type = SceneTimerType.valueOf(parcel.readString()!!),
                number = parcel.readInt(),
                duration = TimeBundle.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SceneTimer>(size)
        }
    }
}
