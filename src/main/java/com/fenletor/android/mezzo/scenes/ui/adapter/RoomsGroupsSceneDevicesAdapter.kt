/*
 * Lists rooms or groups as titled sections, each with its own nested four-column grid of devices
 * and an optional underlined action button. Each row binds one RoomGroupViewModel, and a nested
 * RoomsGroupsAdapter shows that section's devices. Device taps go straight from the grid to
 * onDeviceClick, and the section button passes its SceneRoomGroup to moveToStateSelection.
 * RoomGroupViewModel can be written to a Parcel and rebuilt from one, so section data can be
 * carried across process boundaries.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SceneDevicesListItemBinding
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup

/**
 * General adapter for devices grouped by rooms and groups
 */
class RoomsGroupsSceneDevicesAdapter(
        private val roomsGroups: List<RoomGroupViewModel>,
        private val onDeviceClick: (sceneDevice: SceneDevice) -> Unit,
        private val moveToStateSelection: (SceneRoomGroup) -> Unit
) : RecyclerView.Adapter<RoomsGroupsSceneDevicesAdapter.RoomsGroupsDevicesViewHolder>() {

    companion object {
        const val NUMBER_OF_COLUMNS = 4
    }

    inner class RoomsGroupsDevicesViewHolder(private val binding: SceneDevicesListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(devices: RoomGroupViewModel) {
            binding.devicesRecycler.apply {
                // A new GridLayoutManager and a new inner adapter are created on every bind, so a
                // recycled row never keeps the devices of the section it showed before.
                layoutManager = GridLayoutManager(binding.root.context, NUMBER_OF_COLUMNS)
                adapter = RoomsGroupsAdapter(devices.devices, onDeviceClick)
            }
            binding.titleText.text = devices.roomGroup.name
            binding.addConditionButton.apply {
                // A null buttonText hides the button with INVISIBLE, which keeps its space in the
                // layout. Otherwise the underline flag is OR-ed into the existing paint flags,
                // keeping any flags already set.
                if (devices.buttonText != null) {
                    visibility = View.VISIBLE
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = devices.buttonText
                    setOnClickListener {
                        moveToStateSelection(devices.roomGroup)
                    }
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsGroupsDevicesViewHolder =
            RoomsGroupsDevicesViewHolder(SceneDevicesListItemBinding.inflate(
                    LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: RoomsGroupsDevicesViewHolder, position: Int) =
            holder.bind(roomsGroups[position])

    override fun getItemCount(): Int = roomsGroups.size

    /**
     * Holds one section's data, with equality from the data class over the group, the device list
     * and the button text.
     */
    data class RoomGroupViewModel(
            val roomGroup: SceneRoomGroup,
            val devices: List<SceneDevice>,
            val buttonText: String?) : Parcelable {
        /**
         * Fields are written in a fixed order: room group, device count, each device, then button
         * text. createFromParcel must read them back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeParcelable(roomGroup, flags)
                writeInt(devices.size)
                devices.forEach {
                    writeParcelable(it, flags)
                }
                writeString(buttonText)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RoomGroupViewModel> {
            override fun createFromParcel(parcel: Parcel): RoomGroupViewModel = with(parcel) {
                val roomGroup: SceneRoomGroup = readParcelable(RoomGroupViewModel::class.java.classLoader)!!
                val devices: MutableList<SceneDevice> = mutableListOf<SceneDevice>().apply {
                    // The stored count drives the loop; for example, a count of 3 reads three
                    // device parcelables before the button text. A null room group or device makes
                    // the !! throw.
                    repeat(readInt()) {
                        add(readParcelable(RoomGroupViewModel::class.java.classLoader)!!)
                    }
                }
                val buttonText: String? = readString()
                return RoomGroupViewModel(roomGroup, devices, buttonText)
            }

            override fun newArray(size: Int): Array<RoomGroupViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
