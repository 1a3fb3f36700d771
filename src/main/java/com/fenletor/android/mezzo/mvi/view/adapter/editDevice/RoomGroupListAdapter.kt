/*
 * Displays a list of RoomGroupInDeviceDto rows in a RecyclerView, and ListAdapter diffs list
 * updates with RoomGroupDiffUtil. Every view holder receives the same four callbacks that were
 * given to the adapter. Binding passes the item at the given position to the holder's onBind.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.editDevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.android.mezzo.databinding.ItemRoomGroupInDeviceBinding
import com.fenletor.android.mezzo.mvi.dto.editDevice.RoomGroupInDeviceDto

class RoomGroupListAdapter(
    private val onAddClick: (Long) -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onLongClick: (Long) -> Unit,
    private val isGroup: () -> Boolean
) : ListAdapter<RoomGroupInDeviceDto, RoomGroupViewHolder>(RoomGroupDiffUtil()) {

    /**
     * The view is inflated without attaching it to parent, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomGroupViewHolder {
        val binding = ItemRoomGroupInDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomGroupViewHolder(
            binding,
            onAddClick,
            onRemoveClick,
            onLongClick,
            isGroup
        )
    }

    override fun onBindViewHolder(holder: RoomGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }
}
