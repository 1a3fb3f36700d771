/*
 * Lets a list differ match a device's room groups across updates by id, then decides by equals
 * whether a matched row must rebind.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.editDevice

import androidx.recyclerview.widget.DiffUtil

import com.fenletor.android.mezzo.mvi.dto.editDevice.RoomGroupInDeviceDto

class RoomGroupDiffUtil : DiffUtil.ItemCallback<RoomGroupInDeviceDto>() {
    override fun areItemsTheSame(oldItem: RoomGroupInDeviceDto, newItem: RoomGroupInDeviceDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RoomGroupInDeviceDto, newItem: RoomGroupInDeviceDto): Boolean {
        return oldItem == newItem
    }
}
