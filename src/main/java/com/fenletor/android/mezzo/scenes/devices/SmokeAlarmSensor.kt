/*
 * Represents a smoke alarm sensor as a wireless scene device, flattened to a Parcel as number,
 * name, room number, group number and icon and rebuilt by CREATOR in that same order. The
 * companion builds its triggered and not-triggered conditions and holds the matching state codes.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.SmokeAlarmSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class SmokeAlarmSensor(
    override val number: Int,
    override val name: String,
    override val roomNumber: Int,
    override val groupNumber: Int,
    override val icon: Int
) : WirelessSceneDevice {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be mirrored in createFromParcel, because the three trailing
     * ints are read back by position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        dest.writeInt(roomNumber)
        dest.writeInt(groupNumber)
        dest.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmokeAlarmSensor> {
            override fun createFromParcel(parcel: Parcel): SmokeAlarmSensor {
                return SmokeAlarmSensor(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SmokeAlarmSensor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns two conditions, IsTriggered then IsNotTriggered, both bound to the given operand
         * and device.
         */
        fun getConditions(operand: Operand, device: SmokeAlarmSensor): List<SceneDeviceState> {
            return listOf(
                SmokeAlarmSensorSceneCondition.IsTriggered(operand, device),
                SmokeAlarmSensorSceneCondition.IsNotTriggered(operand, device)
            )
        }

        const val IS_TRIGGERED = 1
        const val IS_NOT_TRIGGERED = 0
    }
}
