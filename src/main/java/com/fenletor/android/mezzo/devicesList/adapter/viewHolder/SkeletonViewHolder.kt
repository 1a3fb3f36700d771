/*
 * Placeholder row: whatever item it gets, binding only calls showSkeleton on the skeleton view.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import com.fenletor.android.mezzo.databinding.MyDevicesSkeletonLayoutBinding
import com.fenletor.android.mezzo.devicesList.model.DeviceState

class SkeletonViewHolder(
    binding: MyDevicesSkeletonLayoutBinding
) : BaseDeviceViewHolder<MyDevicesSkeletonLayoutBinding>(binding) {

    override fun onBind(item: DeviceState) {
        binding.skeleton.showSkeleton()
    }
}
