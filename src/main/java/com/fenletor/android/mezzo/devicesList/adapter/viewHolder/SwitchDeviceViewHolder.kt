/*
 * Binds a two-state switch row for Z-Wave binary switches, their sub-devices and door locks: the
 * name, the icon, a state label, and a toggle button whose images, selection and progress look
 * come from the item. Toggling the button hands a copy of the item with the new value to
 * onSetDeviceStateListener; the holder keeps no state of its own. Icons of ZWaveDeviceState items
 * open a ZWaveInfoDialog. The three bind helpers follow one pattern and differ only in the value
 * enum, the images and the label strings.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MyDevicesSwitchDeviceLayoutBinding
import com.fenletor.android.mezzo.devicesList.adapter.dialog.ZWaveInfoDialog
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWave
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.DoorLock
import com.fenletor.android.mezzo.devicesList.model.ZWaveDeviceState
import com.fenletor.android.mezzo.devicesList.model.value.BinarySwitchValue
import com.fenletor.android.mezzo.devicesList.model.value.DoorLockValue

class SwitchDeviceViewHolder(
    binding: MyDevicesSwitchDeviceLayoutBinding,
    onEditZWaveClickListener: (nodeId: Long) -> Unit,
    onEditZWaveColourClickListener: (nodeId: Long) -> Unit,
    private val onSetDeviceStateListener: (DeviceState) -> Unit
) : BaseDeviceViewHolder<MyDevicesSwitchDeviceLayoutBinding>(binding) {

    /**
     * Created once per holder and reused; the two edit callbacks go only to the dialog.
     */
    private val zWaveDialog = ZWaveInfoDialog(binding.root.context, onEditZWaveClickListener,onEditZWaveColourClickListener)

    override fun onBind(item: DeviceState) {
        binding.nameText.text = item.name
        binding.iconImage.setImageResource(item.icon)

        // Only these three types are valid here; any other state throws, so only they may be
        // routed to this holder.
        when (item) {
            is BinarySwitchZWave -> {
                bindBinarySwitchViews(
                    binding,
                    item,
                    item.isProgress,
                    onSetDeviceStateListener
                )
            }
            is BinarySwitchZWaveSubDevice -> {
                bindBinarySwitchZWaveSubDeviceViews(
                    binding,
                    item,
                    item.isProgress,
                    onSetDeviceStateListener
                )
            }
            is DoorLock -> {
                bindDoorLockViews(
                    binding,
                    item,
                    item.isProgress,
                    onSetDeviceStateListener
                )
            }
            else -> throw IllegalArgumentException("Try to handle invalid state")
        }

        val clickable = when (item) {
            is ZWaveDeviceState -> {
                binding.iconImage.setOnClickListener { zWaveDialog.showDialog(item) }
                true
            }
            else -> {
                // Cleared so a recycled holder keeps no dialog listener from an earlier Z-Wave
                // item.
                binding.iconImage.setOnClickListener(null)
                false
            }

        }

        binding.iconImage.isClickable = clickable
    }

    private fun bindDoorLockViews(
        binding: MyDevicesSwitchDeviceLayoutBinding,
        deviceState: DoorLock,
        isInProgress: Boolean,
        onSetDeviceStateListener: (DeviceState) -> Unit
    ) {
        // While a change is in progress, the button shows the target nextValue rather than the
        // current value: value UNLOCK, nextValue LOCK and isInProgress true give isSelected true.
        val isSelected = if (isInProgress) deviceState.nextValue == DoorLockValue.LOCK
        else deviceState.value == DoorLockValue.LOCK

        // The progress label takes precedence, so in that example the text reads the progress
        // string while the button is already selected.
        val stateTextId = when {
            isInProgress -> R.string.new_devices_progress_device
            isSelected -> R.string.new_devices_locked_device
            else -> R.string.new_devices_unlocked_device
        }

        // Images are set on every bind because the same holder may earlier have shown an on/off
        // switch with other images.
        binding.switchStateButton.positiveImageDrawableRes = R.drawable.ic_device_lock_button
        binding.switchStateButton.negativeImageDrawableRes = R.drawable.ic_device_unlock_button
        binding.switchStateButton.setState(isSelected, isInProgress)
        binding.stateText.text = binding.root.context.getString(stateTextId)
        // Reassigned on each bind so the listener captures the current item; copy changes only
        // value, and the shown item is not updated here.
        binding.switchStateButton.stateChangeListener = { state ->
            onSetDeviceStateListener.invoke(
                deviceState.copy(value = if (state) DoorLockValue.LOCK else DoorLockValue.UNLOCK)
            )
        }
    }

    private fun bindBinarySwitchZWaveSubDeviceViews(
        binding: MyDevicesSwitchDeviceLayoutBinding,
        deviceState: BinarySwitchZWaveSubDevice,
        isInProgress: Boolean,
        onSetDeviceStateListener: (DeviceState) -> Unit
    ) {
        // In progress, an ON nextValue selects the button; otherwise the current value decides, so
        // value ON, nextValue OFF and in progress give an unselected button.
        val isSelected = if (isInProgress) deviceState.nextValue == BinarySwitchValue.ON
        else deviceState.value == BinarySwitchValue.ON

        val stateTextId = when {
            isInProgress -> R.string.new_devices_progress_device
            isSelected -> R.string.new_devices_on_device
            else -> R.string.new_devices_off_device
        }

        binding.switchStateButton.positiveImageDrawableRes = R.drawable.ic_device_on_button
        binding.switchStateButton.negativeImageDrawableRes = R.drawable.ic_device_off_button
        binding.switchStateButton.setState(isSelected, isInProgress)
        binding.stateText.text = binding.root.context.getString(stateTextId)
        binding.switchStateButton.stateChangeListener = { state ->
            onSetDeviceStateListener.invoke(
                deviceState.copy(value = if (state) BinarySwitchValue.ON else BinarySwitchValue.OFF)
            )
        }
    }

    private fun bindBinarySwitchViews(
        binding: MyDevicesSwitchDeviceLayoutBinding,
        deviceState: BinarySwitchZWave,
        isInProgress: Boolean,
        onSetDeviceStateListener: (DeviceState) -> Unit
    ) {
        // Uses the same selection and label rules as bindBinarySwitchZWaveSubDeviceViews, applied
        // to BinarySwitchZWave, whose copy yields a BinarySwitchZWave for the listener.
        val isSelected = if (isInProgress) deviceState.nextValue == BinarySwitchValue.ON
        else deviceState.value == BinarySwitchValue.ON

        val stateTextId = when {
            isInProgress -> R.string.new_devices_progress_device
            isSelected -> R.string.new_devices_on_device
            else -> R.string.new_devices_off_device
        }

        binding.switchStateButton.positiveImageDrawableRes = R.drawable.ic_device_on_button
        binding.switchStateButton.negativeImageDrawableRes = R.drawable.ic_device_off_button
        binding.switchStateButton.setState(isSelected, isInProgress)
        binding.stateText.text = binding.root.context.getString(stateTextId)
        binding.switchStateButton.stateChangeListener = { state ->
            onSetDeviceStateListener.invoke(
                deviceState.copy(value = if (state) BinarySwitchValue.ON else BinarySwitchValue.OFF)
            )
        }
    }
}
