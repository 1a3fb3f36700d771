package com.fenletor.android.mezzo.devicesList.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.android.mezzo.devicesList.model.DeviceState

class DeviceAdapterItemDiffUtil : DiffUtil.ItemCallback<DeviceState>() {
    override fun areItemsTheSame(oldItem: DeviceState, newItem: DeviceState): Boolean {
        // Wireless and Z-Wave devices are kept in different tables, so the model id alone may repeat.
        return oldItem.javaClass == newItem.javaClass && oldItem.modelId == newItem.modelId
    }

    override fun areContentsTheSame(oldItem: DeviceState, newItem: DeviceState): Boolean {
        return oldItem == newItem
    }
}
