/*
 * Lets a list differ match devices across updates by id, and rebinds a matched row only when the
 * old and new DTOs differ by equals.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import androidx.recyclerview.widget.DiffUtil

import com.fenletor.android.mezzo.mvi.dto.DeviceDto

class DeviceDiffUtil : DiffUtil.ItemCallback<DeviceDto>() {
    override fun areItemsTheSame(oldItem: DeviceDto, newItem: DeviceDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DeviceDto, newItem: DeviceDto): Boolean {
        return oldItem == newItem
    }
}
