/*
 * Holds a Z-Wave notification type, an event code and an event type for a scene condition, and
 * carries them through Parcels. writeToParcel and the Creator must handle the three fields in the
 * same order.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType

data class SceneNotificationEvent(
        val notificationType: ZWaveNotificationType,
        val eventCode: Int,
        val eventType: ZWaveNotificationEventType) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneNotificationEvent> = Creator()
    }

    class Creator : Parcelable.Creator<SceneNotificationEvent> {
        /**
         * Reads the fields in the order they were written: type name, code, event name. valueOf
         * throws IllegalArgumentException if a stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): SceneNotificationEvent {
            return SceneNotificationEvent(
                    ZWaveNotificationType.valueOf(parcel.readString()),
                    parcel.readInt(),
                    ZWaveNotificationEventType.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<SceneNotificationEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by name, not by ordinal, so reordering constants is harmless, but
        // renaming one breaks reading any parcel written before the rename.
        dest.writeString(notificationType.name)
        dest.writeInt(eventCode)
        dest.writeString(eventType.name)
    }
}
