/*
 * Binds one virtual-switches row by showing the item's icon and routing any tap on the whole row
 * to a callback that receives no item data.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import com.fenletor.android.mezzo.databinding.MyDevicesVirtualSwitchesLayoutBinding
import com.fenletor.android.mezzo.devicesList.model.DeviceState

class VirtualSwitchesViewHolder(
    binding: MyDevicesVirtualSwitchesLayoutBinding,
    private val onClickListener: () -> Unit
) : BaseDeviceViewHolder<MyDevicesVirtualSwitchesLayoutBinding>(binding) {

    override fun onBind(item: DeviceState) {
        binding.iconImage.setImageResource(item.icon)

        binding.root.setOnClickListener { onClickListener() }
    }
}
