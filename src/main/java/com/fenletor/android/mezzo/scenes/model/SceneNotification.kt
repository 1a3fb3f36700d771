/*
 * Holds a Z-Wave notification type with its chosen events and writes them to a Parcel as the
 * type's enum name, the event count, then each event's code and event enum name. Reading in
 * CREATOR mirrors that order exactly.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType

data class SceneNotification(
    val type: ZWaveNotificationType,
    val events: List<SceneNotification.Event>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // Writing the size first lets createFromParcel loop a fixed number of times; with no
        // events, 0 is written and nothing follows it.
        dest.writeInt(events.size)
        events.forEach { it.writeToParcel(dest, flags) }
    }

    data class Event(val code: Int, val type: ZWaveNotificationEventType) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event =
                Event(
                    parcel.readInt(),
                    ZWaveNotificationEventType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SceneNotification> {
        override fun createFromParcel(parcel: Parcel): SceneNotification {
            // A null string makes the !! throw, and a name with no matching constant makes valueOf
            // throw.
            val type = ZWaveNotificationType.valueOf(parcel.readString()!!)
            val eventCount = parcel.readInt()
            val events = ArrayList<Event>(eventCount)
            // Each Event read consumes one int and then one string, matching Event.writeToParcel.
            repeat(eventCount) { events.add(Event.CREATOR.createFromParcel(parcel)) }
            return SceneNotification(type, events)
        }

        override fun newArray(size: Int): Array<SceneNotification?> = arrayOfNulls(size)
    }
}
