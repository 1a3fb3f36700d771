/*
 * Shows a list of RoomGroupDto rows, inflating ItemRoomGroupBinding for each one. Each row gets a
 * RoomGroupViewHolder that receives the id-and-name click callbacks and the isGroup lambda.
 * Binding passes the item at the position to the holder's onBind. Unlike in DeviceListAdapter,
 * both callbacks here are non-null.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.fenletor.android.mezzo.databinding.ItemRoomGroupBinding
import com.fenletor.android.mezzo.mvi.dto.RoomGroupDto

class RoomGroupListAdapter(
    private val onClick: ((id: Long, name: String) -> Unit),
    private val onLongClick: ((id: Long, name: String) -> Unit),
    private val isGroup: () -> Boolean
) : ListAdapter<RoomGroupDto, RoomGroupViewHolder>(RoomGroupDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoomGroupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemRoomGroupBinding.inflate(layoutInflater, parent,false)
        return RoomGroupViewHolder(
            binding,
            onClick,
            onLongClick,
            isGroup
        )
    }

    override fun onBindViewHolder(holder: RoomGroupViewHolder, position: Int) {
        // getItem reads from the list last given to ListAdapter, so position must be in its range.
        holder.onBind(getItem(position))
    }
}
