package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenletor.android.mezzo.devicesList.model.DeviceState

/**
 * Row of the devices list: holds the row's binding and shows one DeviceState in it.
 */
abstract class BaseDeviceViewHolder<T : ViewBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun onBind(item: DeviceState)
}
