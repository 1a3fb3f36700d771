/*
 * Holds one alarm entry with a type code, a notification type and a list of event types, and
 * flattens it to a Parcel as two ints, a count and then each event type.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

data class SceneAlarmData(val twrType: Int, val notificationType: Int, val eventTypes: List<Int>) : Parcelable {
    /**
     * isReedSwitch and isPir only compare twrType with the fixed codes 3 and 1.
     */
    fun isReedSwitch() = twrType == 3
    fun isPir() = twrType == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(twrType)
            writeInt(notificationType)
            // The count comes first so the reader knows how many ints follow; an empty list writes
            // just 0.
            writeInt(eventTypes.size)
            eventTypes.forEach {
                writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneAlarmData> {
            override fun createFromParcel(parcel: Parcel): SceneAlarmData {
                val twrType = parcel.readInt()
                val notificationType = parcel.readInt()
                val size = parcel.readInt()
                val eventTypes = ArrayList<Int>(size)
                (0 until size).forEach { _ ->
                    eventTypes.add(parcel.readInt())
                }
                return SceneAlarmData(twrType, notificationType, eventTypes)
            }

            override fun newArray(size: Int): Array<SceneAlarmData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
