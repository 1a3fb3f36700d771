/*
 * Carries a set of scene-related lists across a Parcel. writeToParcel stores ten lists, each as an
 * int count followed by its elements. CREATOR.createFromParcel reads them back in the same order.
 * Most element types are written and read through their own writeToParcel and CREATOR pair.
 * Wireless devices go through writeParcelable and readParcelable instead, and the two integer
 * lists are stored as raw ints. The writer and the reader must stay in lockstep: adding, dropping
 * or reordering a list on one side only shifts every read that follows.
 */
package com.fenletor.android.mezzo.scenes.shared

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer

/**
 * As a data class, equality and hashCode take in all ten lists, compared element by element.
 */
data class SceneBundle(
    val zWaveDevices: List<ZWaveSceneDevice>,
    val rooms: List<SceneRoom>,
    val groups: List<SceneGroup>,
    val scenes: List<SharedSceneEntity>,
    val geofences: List<GeofenceSceneEntity>,
    val users: List<SharedSceneEntity>,
    val timers: List<SceneTimer>,
    val usedRetriggeringTimerNumbers: List<Int>,
    val wirelessDevices: List<WirelessSceneDevice>,
    val virtualSwitchNumbers: List<Int>) : Parcelable {
    /**
     * Returning 0 reports no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example layout: with two Z-Wave devices and every other list empty, the parcel holds 2, then
     * the two device payloads, then nine zero counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(zWaveDevices.size)
        for (device in zWaveDevices) {
            // Elements are written with no class header, so the reader must call the CREATOR of
            // exactly this type to consume the bytes.
            device.writeToParcel(dest, flags)
        }
        dest.writeInt(rooms.size)
        for (room in rooms) {
            room.writeToParcel(dest, flags)
        }
        dest.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(dest, flags)
        }
        dest.writeInt(scenes.size)
        for (group in scenes) {
            group.writeToParcel(dest, flags)
        }
        dest.writeInt(geofences.size)
        for (group in geofences) {
            group.writeToParcel(dest, flags)
        }
        dest.writeInt(users.size)
        for (group in users) {
            group.writeToParcel(dest, flags)
        }
        dest.writeInt(timers.size)
        for (group in timers) {
            group.writeToParcel(dest, flags)
        }

        // Each number goes in as a plain int after the count, so an empty list costs a single 0.
        dest.writeInt(usedRetriggeringTimerNumbers.size)
        for (num in usedRetriggeringTimerNumbers) {
            dest.writeInt(num)
        }

        dest.writeInt(wirelessDevices.size)
        for (device in wirelessDevices) {
            // writeParcelable records the element's class before its data, which lets
            // readParcelable find the matching creator on the way back.
            dest.writeParcelable(device, flags)
        }

        dest.writeInt(virtualSwitchNumbers.size)
        for (num in virtualSwitchNumbers) {
            dest.writeInt(num)
        }
    }

    companion object CREATOR : Parcelable.Creator<SceneBundle> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SceneBundle {
            // Each count is used as read, so a negative value makes the ArrayList constructor
            // throw before any element is read.
            val zSize = parcel.readInt()
            val zDevices = ArrayList<ZWaveSceneDevice>(zSize)
            for (i in 0 until zSize) {
                zDevices.add(ZWaveSceneDevice.CREATOR.createFromParcel(parcel))
            }

            val rSize = parcel.readInt()
            val rooms = ArrayList<SceneRoom>(rSize)
            for (i in 0 until rSize) {
                rooms.add(SceneRoom.CREATOR.createFromParcel(parcel))
            }

            val gSize = parcel.readInt()
            val groups = ArrayList<SceneGroup>(gSize)
            for (i in 0 until gSize) {
                groups.add(SceneGroup.CREATOR.createFromParcel(parcel))
            }

            val sSize = parcel.readInt()
            val scenes = ArrayList<SharedSceneEntity>(sSize)
            for (i in 0 until sSize) {
                // Scenes and users share SharedSceneEntity.CREATOR, and the order of the two reads
                // is what tells them apart.
                scenes.add(SharedSceneEntity.CREATOR.createFromParcel(parcel))
            }

            val geofencesSize = parcel.readInt()
            val geofences = ArrayList<GeofenceSceneEntity>(geofencesSize)
            for (i in 0 until geofencesSize) {
                geofences.add(GeofenceSceneEntity.CREATOR.createFromParcel(parcel))
            }

            val uSize = parcel.readInt()
            val users = ArrayList<SharedSceneEntity>(uSize)
            for (i in 0 until uSize) {
                users.add(SharedSceneEntity.CREATOR.createFromParcel(parcel))
            }

            val tSize = parcel.readInt()
            val timers = ArrayList<SceneTimer>(tSize)
            for (i in 0 until tSize) {
                timers.add(SceneTimer.CREATOR.createFromParcel(parcel))
            }

            val rtSize = parcel.readInt()
            val usedRetriggeringTimerNumbers = ArrayList<Int>(rtSize)
            for (i in 0 until rtSize) {
                usedRetriggeringTimerNumbers.add(parcel.readInt())
            }

            val wsize = parcel.readInt()
            // readParcelable returns a nullable value, hence the nullable element type, and
            // resolves the stored class through this class's loader.
            val wirelessDevices = ArrayList<WirelessSceneDevice?>(wsize)
            for (i in 0 until wsize) {
                wirelessDevices.add(
                    parcel.readParcelable(SceneBundle::class.java.classLoader)
                )
            }

            val vSize = parcel.readInt()
            val virtualSwitchNumbers = ArrayList<Int>(vSize)
            for (i in 0 until vSize) {
                virtualSwitchNumbers.add(parcel.readInt())
            }
            // The cast on the wireless list only changes its static type, and no element is
            // checked at this point.
            return SceneBundle(
                zDevices,
                rooms,
                groups,
                scenes,
                geofences,
                users,
                timers,
                usedRetriggeringTimerNumbers,
                wirelessDevices as List<WirelessSceneDevice>,
                virtualSwitchNumbers)
        }

        /**
         * Supplies the typed, null-filled array that the Parcelable.Creator contract asks for.
         */
        override fun newArray(size: Int): Array<SceneBundle?> {
            return arrayOfNulls(size)
        }

    }
}
