/*
 * Parcels an Operand together with a timer number as one TimerDevicesBundle case.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class TriggeringDevicesBundle(
    val operand: Operand,
    val timerNumber: Int
) : TimerDevicesBundle {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The operand is written as its name string and then the int follows. createFromParcel reads
     * them back in that same order, so both methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.operand.name)
        dest.writeInt(this.timerNumber)
    }

    class Creator : Parcelable.Creator<TriggeringDevicesBundle> {
        override fun createFromParcel(parcel: Parcel): TriggeringDevicesBundle {
            // valueOf rebuilds the operand from the name that was written, and !! throws if the
            // string read back is null.
            return TriggeringDevicesBundle(Operand.valueOf(parcel.readString()!!),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<TriggeringDevicesBundle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriggeringDevicesBundle> = Creator()
    }
}
