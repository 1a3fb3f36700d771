/*
 * Builds the navigation targets used when the user picks the device or room group that a
 * retriggering timer condition acts on, and lets that choice travel through a Parcel. Both
 * direction methods lead to the retriggering timer review screen, passing the fixed condition, the
 * chosen target and the scene builder. writeToParcel and CREATOR must keep one field order:
 * condition, device bundle, then the scene builder written inline.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device.delegates

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.model.DeviceBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.timers.RetriggeringDevicesFragmentDirections

class SelectRetriggeringDeviceDelegate(
    private val condition: TriggeringTimerCondition,
    override val deviceBundle: DeviceBundle,
    override val sceneBuilder: SceneBuilder,
) : SelectDeviceDelegate {

    override fun getRoomGroupDirections(roomGroup: SceneRoomGroup): NavDirections {
        return RetriggeringDevicesFragmentDirections.toRetriggeringTimerReview(
            condition,
            roomGroup,
            sceneBuilder
        )
    }

    /**
     * The check also smart-casts device to RealDevice for the call below, so only real devices
     * reach the review screen this way.
     */
    override fun getDeviceDirections(device: SceneDevice): NavDirections {
        // Fails with IllegalStateException for any device that is not a RealDevice.
        check(device is RealDevice)
        return RetriggeringDevicesFragmentDirections.toRetriggeringTimerReview(
            condition,
            device,
            sceneBuilder
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * sceneBuilder is written straight into this parcel rather than through writeParcelable, so no
     * class name comes before it and createFromParcel must read it last with SceneBuilder.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(condition, flags)
        dest.writeParcelable(deviceBundle, flags)
        sceneBuilder.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectRetriggeringDeviceDelegate> {
        /**
         * The !! turns a null read (a null written in that slot) into a NullPointerException
         * instead of a half-built delegate.
         */
        override fun createFromParcel(parcel: Parcel): SelectRetriggeringDeviceDelegate {
            return SelectRetriggeringDeviceDelegate(
                parcel.readParcelable(SelectRetriggeringDeviceDelegate::class.java.classLoader)!!,
                parcel.readParcelable(SelectRetriggeringDeviceDelegate::class.java.classLoader)!!,
                SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SelectRetriggeringDeviceDelegate?> {
            return arrayOfNulls(size)
        }
    }
}
