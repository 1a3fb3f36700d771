/*
 * Builds navigation to the state selection screen for a triggering timer, once the user has chosen
 * a device or room group. Both direction methods go through getDirections, which asks
 * TriggeringTimerCondition.getAll for the conditions built from the operand, the chosen entity and
 * the timer number, and passes them on with the scene builder. Parceling writes the operand by
 * enum name, then the timer number, the device bundle and the scene builder inline, and
 * createFromParcel reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device.delegates

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.DeviceBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.timers.RetriggeringDevicesFragmentDirections

class SelectTriggeringDeviceDelegate(
    private val operand: Operand,
    private val timerNumber: Int,
    override val deviceBundle: DeviceBundle,
    override val sceneBuilder: SceneBuilder,
) : SelectDeviceDelegate {

    /**
     * Shared by both direction methods, so a room group and a single device produce the same kind
     * of destination.
     */
    private fun getDirections(entity: RealSceneEntity): NavDirections {
        return RetriggeringDevicesFragmentDirections.toStateSelection(
            TriggeringTimerCondition.getAll(operand, entity, timerNumber),
            sceneBuilder
        )
    }

    override fun getRoomGroupDirections(roomGroup: SceneRoomGroup): NavDirections {
        return getDirections(roomGroup)
    }

    override fun getDeviceDirections(device: SceneDevice): NavDirections {
        // Fails with IllegalStateException for any device that is not a RealDevice.
        check(device is RealDevice)
        return getDirections(device)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Operand is stored by its enum name; Operand.valueOf in createFromParcel throws
        // IllegalArgumentException if that name is no longer a constant.
        dest.writeString(operand.name)
        dest.writeInt(timerNumber)
        dest.writeParcelable(deviceBundle, flags)
        sceneBuilder.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectTriggeringDeviceDelegate> {
        override fun createFromParcel(parcel: Parcel): SelectTriggeringDeviceDelegate {
            return SelectTriggeringDeviceDelegate(
                Operand.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readParcelable(SelectTriggeringDeviceDelegate::class.java.classLoader)!!,
                SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SelectTriggeringDeviceDelegate?> {
            return arrayOfNulls(size)
        }
    }
}
