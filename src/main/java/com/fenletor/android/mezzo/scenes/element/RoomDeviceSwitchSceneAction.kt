/*
 * Defines the two scene actions that turn a single room's devices on or off, as the On and Off
 * variants of a sealed class. Each variant wraps a SceneRoom. It maps that room's number to the
 * matching RoomControlActionModel and shows text from string resources that include the room name.
 * For parcelling, only the room is written. Which variant is rebuilt depends on which CREATOR
 * reads it.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.model.RoomControlActionModel

sealed class RoomDeviceSwitchSceneAction: RoomGroupDeviceSwitchSceneAction() {

    companion object {
        /**
         * Returns the two choices in a fixed order, On first and then Off, both bound to the same
         * room.
         */
        fun getStates(room: SceneRoom): List<RoomDeviceSwitchSceneAction> = listOf(
            On(room),
            Off(room)
        )
    }

    data class Off(override val roomGroup: SceneRoom) : RoomDeviceSwitchSceneAction() {


        override fun getOption(): Int = R.string.new_scene_action_action_state_turn_off


        /**
         * Builds a new model from the room number on every access, so it always reflects the
         * current roomGroup.
         */
        override val model: RoomControlActionModel.Off get() = RoomControlActionModel.Off(roomGroup.number)

        override fun describeContents(): Int = 0

        override fun getDescription(context: Context): String = context.getString(R.string.new_scene_action_scene_turn_off_description,
            roomGroup.name)

        /**
         * Only the room's own fields go into the parcel, and nothing marks On or Off, so the
         * variant is carried by whichever CREATOR is used to read it back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            roomGroup.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {
                override fun newArray(size: Int): Array<Off?> = arrayOfNulls<Off?>(size)

                // Reads the room with SceneRoom.CREATOR, which has to mirror the fields written by
                // roomGroup.writeToParcel.
                override fun createFromParcel(parcel: Parcel): Off = Off(SceneRoom.CREATOR.createFromParcel(parcel))
            }
        }
    }

    data class On(override val roomGroup: SceneRoom) : RoomDeviceSwitchSceneAction() {

        override fun getOption(): Int = R.string.new_scene_action_action_state_turn_on

        override val model: RoomControlActionModel.On get() = RoomControlActionModel.On(roomGroup.number)

        override fun describeContents(): Int = 0

        override fun getDescription(context: Context): String = context.getString(R.string.new_scene_action_scene_turn_on_description,
            roomGroup.name)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            roomGroup.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<On> = object : Parcelable.Creator<On> {
                override fun newArray(size: Int): Array<On?> = arrayOfNulls<On?>(size)

                override fun createFromParcel(parcel: Parcel): On = On(SceneRoom.CREATOR.createFromParcel(parcel))
            }
        }
    }

    /**
     * Narrows the inherited SceneRoomGroup property to SceneRoom, so the variants can hand a room
     * number to RoomControlActionModel.
     */
    abstract override val roomGroup: SceneRoom
}
