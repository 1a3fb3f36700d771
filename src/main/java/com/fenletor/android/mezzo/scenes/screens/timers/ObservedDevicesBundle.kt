/*
 * Wraps a TriggeringTimerCondition so it can travel through a Parcel as a TimerDevicesBundle.
 * writeToParcel stores only the condition, and Creator reads it back to rebuild the wrapper.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition

class ObservedDevicesBundle(
    val condition: TriggeringTimerCondition
) : TimerDevicesBundle {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(condition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObservedDevicesBundle> = Creator()
    }

    class Creator : Parcelable.Creator<ObservedDevicesBundle> {
        override fun createFromParcel(parcel: Parcel): ObservedDevicesBundle =
            ObservedDevicesBundle(
                parcel.readParcelable<TriggeringTimerCondition>(ObservedDevicesBundle::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<ObservedDevicesBundle?> = arrayOfNulls(size)
    }
}
