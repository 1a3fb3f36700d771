/*
 * Room groups are matched across list updates by id; a matched row is rebound only when equals
 * finds that the old and new DTOs differ.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import androidx.recyclerview.widget.DiffUtil

import com.fenletor.android.mezzo.mvi.dto.RoomGroupDto

class RoomGroupDiffUtil : DiffUtil.ItemCallback<RoomGroupDto>() {
    override fun areItemsTheSame(oldItem: RoomGroupDto, newItem: RoomGroupDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RoomGroupDto, newItem: RoomGroupDto): Boolean {
        return oldItem == newItem
    }
}
