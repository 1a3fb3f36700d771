/*
 * Represents a Z-Wave device in scenes together with its capabilities, sub-devices and optional
 * alarm data. The capability checks and the action and condition builders let callers pick which
 * scene elements to offer, such as door lock actions when DoorLock is the single capability.
 * writeToParcel lays out scalar fields, then size-prefixed capability and sub-device lists, then a
 * presence flag and the alarm list, and CREATOR reads them back in the same sequence.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.DoorLockCondition
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class ZWaveSceneDevice(
    override val number: Int,
    override val name: String,
    override val icon: Int,
    override val roomNumber: Int,
    override val groupNumber: Int,
    val capabilities: List<Capability>,
    val subDevices: List<ZWaveSceneSubDevice>,
    val alarmData: List<SceneAlarmData>?
) : RealDevice {
    /**
     * True only when the list is exactly one BinarySwitch: [BinarySwitch] gives true, while an
     * empty list, [BinarySwitch, DoorLock] or a duplicated [BinarySwitch, BinarySwitch] gives
     * false because the size is not 1.
     */
    fun isSolelyBinarySwitch(): Boolean {
        return capabilities.contains(Capability.BinarySwitch) && capabilities.size == 1
    }

    fun isSolelyDoorLock(): Boolean {
        return capabilities.contains(Capability.DoorLock) && capabilities.size == 1
    }

    fun getBinarySwitchActions(): Array<SceneDeviceState> {
        return arrayOf(
            BinarySwitchSceneAction.On(this),
            BinarySwitchSceneAction.Off(this),
            ZWaveToggleSceneAction(this)
        )
    }

    /**
     * Builds four actions in a fixed order; TurnOnAt receives the fixed value 50, and the toggle
     * action is the same type offered for binary switches.
     */
    fun getMultilevelSwitchActions(): Array<SceneDeviceState> {
        return arrayOf(
            MultilevelSwitchSceneAction.Off(this),
            MultilevelSwitchSceneAction.TurnOnPrevious(this),
            MultilevelSwitchSceneAction.TurnOnAt(50, this),
            ZWaveToggleSceneAction(this)
        )
    }

    fun getDoorLockActions(): Array<SceneDeviceState> {
        return arrayOf(
            DoorLockSceneAction.Lock(this),
            DoorLockSceneAction.Unlock(this)
        )
    }

    /**
     * Conditions take the caller's operand, while the action builders above need only the device.
     */
    fun getDoorLockConditions(operand: Operand): Array<SceneDeviceState> {
        return arrayOf(
            DoorLockCondition.Locked(operand, this),
            DoorLockCondition.Unlocked(operand, this)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(number)
            writeString(name)
            writeInt(icon)
            writeInt(roomNumber)
            writeInt(groupNumber)
            // Capabilities use writeParcelable, which stores each item's class name as well, so
            // the reader must resolve it through a class loader.
            writeInt(capabilities.size)
            capabilities.forEach {
                writeParcelable(it, flags)
            }
            writeInt(subDevices.size)
            // Sub-devices are written through their own writeToParcel with no class header, so
            // createFromParcel must read them with ZWaveSceneSubDevice.CREATOR directly.
            subDevices.forEach {
                it.writeToParcel(dest, flags)
            }
            // Presence flag: 1 is followed by the alarm data list, 0 means null
            if (alarmData != null) {
                writeInt(1)
                writeInt(alarmData.size)
                alarmData.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZWaveSceneDevice> {
            override fun createFromParcel(parcel: Parcel): ZWaveSceneDevice {
                // For example, a device with one capability, no sub-devices and null alarm data is
                // read as five header fields, count 1, one parcelable, count 0 and flag 0.
                val number = parcel.readInt()
                val name = parcel.readString()!!
                val icon = parcel.readInt()
                val roomNumber = parcel.readInt()
                val groupNumber = parcel.readInt()
                val capabilitiesSize = parcel.readInt()
                // readParcelable uses this class loader to resolve each capability's stored class
                // name, and the non-null assertion throws if a slot holds null.
                val capabilities = ArrayList<Capability>(capabilitiesSize)
                (0 until capabilitiesSize).forEach { _ ->
                    capabilities.add(parcel.readParcelable(ZWaveSceneDevice::class.java.classLoader)!!)
                }

                val subDevicesSize = parcel.readInt()
                val subDevices = ArrayList<ZWaveSceneSubDevice>(subDevicesSize)
                (0 until subDevicesSize).forEach { _ ->
                    subDevices.add(ZWaveSceneSubDevice.CREATOR.createFromParcel(parcel))
                }

                // Any nonzero flag is treated as present, although the writer only ever emits 1
                // for that case.
                val alarmData = if (parcel.readInt() == 0) {
                    null
                } else {
                    val alarmDataSize = parcel.readInt()
                    val res = ArrayList<SceneAlarmData>(alarmDataSize)
                    (0 until alarmDataSize).forEach { _ ->
                        res.add(SceneAlarmData.CREATOR.createFromParcel(parcel))
                    }
                    res
                }


                return ZWaveSceneDevice(
                    number,
                    name,
                    icon,
                    roomNumber,
                    groupNumber,
                    capabilities,
                    subDevices,
                    alarmData
                )
            }

            override fun newArray(size: Int): Array<ZWaveSceneDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
