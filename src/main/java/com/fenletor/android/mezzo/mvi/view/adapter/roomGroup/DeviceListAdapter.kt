/*
 * Shows a list of DeviceDto rows in a RecyclerView. Each row inflates the simple device layout and
 * gets a DeviceViewHolder that shares this adapter's callbacks and isGroup lambda. Binding passes
 * the item at the position to the holder's onBind, and ListAdapter tracks list changes through
 * DeviceDiffUtil.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.fenletor.android.mezzo.databinding.MyDevicesSimpleDeviceLayoutBinding
import com.fenletor.android.mezzo.mvi.dto.DeviceDto

class DeviceListAdapter(
    private val onLongClick: ((model: DeviceDto) -> Unit)?,
    private val onClick: ((model: DeviceDto) -> Unit)?,
    private val isGroup: () -> Boolean
) : ListAdapter<DeviceDto, DeviceViewHolder>(DeviceDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        // The parent is passed for layout params with attachToParent false, because RecyclerView
        // attaches row views itself.
        val binding = MyDevicesSimpleDeviceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(
            binding,
            onLongClick,
            onClick,
            isGroup
        )
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }
}
