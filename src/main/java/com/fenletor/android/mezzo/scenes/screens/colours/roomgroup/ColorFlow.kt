/*
 * Describes which colour-picking path is under way, so it can be passed as a parcelled navigation
 * argument to the colour screen. There are four leaf cases: a new action for a Z-Wave device,
 * editing the end colour of an existing Z-Wave colour action, a new action for a room or group,
 * and editing an existing room/group colour action. The Z-Wave cases write their payload's fields
 * straight into the parcel and read them back with that payload type's own CREATOR, so writing and
 * reading must stay in step. The RoomGroup cases go through writeParcelable/readParcelable, which
 * also record the payload's class.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomGroupColorControlSceneAction

/**
 * Sealed so the `when` in RgbColorSetFragment.moveToActionCreation is exhaustive; adding a case
 * makes that branch list fail to compile until it is handled.
 */
sealed interface ColorFlow: Parcelable {

    sealed interface ZWave: ColorFlow {

        class Default(
            val device: ZWaveSceneDevice
        ): ZWave, Parcelable {

            /**
             * Zero means the parcel carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // No type marker is written, only the device's fields, so createFromParcel must
                // rebuild it with ZWaveSceneDevice.CREATOR in exactly the same field order.
                device.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default {
                    return Default(ZWaveSceneDevice.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Default?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class Duration(
            val action: ColorSwitchSceneAction
        ): ZWave, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Same inline scheme as Default: the action's fields only, read back by
                // ColorSwitchSceneAction.CREATOR.
                action.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<Duration> {
                override fun createFromParcel(parcel: Parcel): Duration {
                    return Duration(ColorSwitchSceneAction.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Duration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    sealed interface RoomGroup: ColorFlow {

        class Default(
            val roomGroup: SceneRoomGroup
        ): RoomGroup, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable stores the concrete class name before the data, so reading can
                // rebuild whichever SceneRoomGroup subtype was written.
                parcel.writeParcelable(roomGroup, flags)
            }

            companion object CREATOR : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default {
                    // The stored class name is resolved with this class's loader; if a null was
                    // written, readParcelable yields null and the `!!` throws
                    // NullPointerException.
                    return Default(parcel.readParcelable(Default::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Default?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class Duration(
            val action: RoomGroupColorControlSceneAction
        ): RoomGroup, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(action, flags)
            }

            companion object CREATOR : Parcelable.Creator<Duration> {
                override fun createFromParcel(parcel: Parcel): Duration {
                    // As with RoomGroup.Default, a null written here makes `!!` throw while the
                    // parcel is read.
                    return Duration(parcel.readParcelable(Duration::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Duration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
