/*
 * Device bundle that pairs scene devices with a condition operand. It is flattened as the device
 * count, then each device as a nested parcelable, then the operand's enum name. CREATOR must read
 * these fields back in exactly that order.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class ConditionDeviceBundle(
    override val devices: List<SceneDevice>,
    /**
     * Operand for the condition
     */
    val operand: Operand
) : DeviceBundle() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(devices.size)
        devices.forEach { dest.writeParcelable(it, flags) }
        // Stored by name. createFromParcel maps it back with Operand.valueOf, which throws for a
        // name that matches no constant.
        dest.writeString(operand.name)
    }

    companion object CREATOR : Parcelable.Creator<ConditionDeviceBundle> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ConditionDeviceBundle {
            // Read first because it sets how many device entries come before the operand string.
            // For example, 2 means two parcelables and then the name.
            val size = parcel.readInt()
            // Entries are taken as read, including null ones
            val devices: MutableList<SceneDevice?> = ArrayList(size)
            repeat(size) {
                devices += parcel.readParcelable<SceneDevice>(ConditionDeviceBundle::class.java.classLoader)
            }
            val operand: Operand = Operand.valueOf(parcel.readString()!!)
            return ConditionDeviceBundle(devices as List<SceneDevice>, operand)
        }

        override fun newArray(size: Int): Array<ConditionDeviceBundle?> {
            return arrayOfNulls(size)
        }
    }
}
