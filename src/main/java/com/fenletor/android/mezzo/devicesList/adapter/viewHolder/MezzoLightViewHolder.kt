package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import com.fenletor.android.mezzo.databinding.MyDevicesMezzoLightLayoutBinding
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.MezzoLight
import com.fenletor.android.mezzo.devicesList.model.value.MezzoLightValue

class MezzoLightViewHolder(
    binding: MyDevicesMezzoLightLayoutBinding,
    private val onSetDeviceStateListener: (DeviceState) -> Unit,
) : BaseDeviceViewHolder<MyDevicesMezzoLightLayoutBinding>(binding) {

    override fun onBind(item: DeviceState) {
        if (item is MezzoLight) {
            // Detaches the old listener first, so setting isChecked below does not report a change
            // for the previous item.
            binding.stateSwitch.setOnCheckedChangeListener(null)
            // Any value other than OFF shows the switch as on.
            binding.stateSwitch.isChecked = item.value != MezzoLightValue.OFF
            var touched = false

            // нужно убедиться что это событие было инициировано пользователем,
            // установив флаг только в момент нажатий
            binding.stateSwitch.setOnTouchListener { _, _ ->
                touched = true
                // Returning false lets the switch still handle the touch and toggle.
                return@setOnTouchListener false
            }
            binding.stateSwitch.setOnCheckedChangeListener { _, checked ->
                if (touched) {
                    // Clears the flag, so a later change made in code is not sent.
                    touched = false
                    val value =
                        if (checked) MezzoLightValue.HIGH else MezzoLightValue.OFF
                    val updatedItem = item.copy(value = value)
                    onSetDeviceStateListener(updatedItem)
                }
            }
        }
    }



}
