/*
 * Binds a dimmer device row: it shows the name, icon, a percent or progress label and a slider,
 * and reports a finished slider drag as a copied Dimmer through the callback. One info dialog is
 * made per holder, and an icon tap shows it for the bound item. Items that are not a Dimmer get
 * only the name and icon.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import com.google.android.material.slider.Slider
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MyDevicesDimmerDeviceLayoutBinding
import com.fenletor.android.mezzo.devicesList.adapter.dialog.ZWaveInfoDialog
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.Dimmer

class DimmerDeviceViewHolder(
    binding: MyDevicesDimmerDeviceLayoutBinding,
    onEditClickListener: (Long) -> Unit,
    onEditColourClickListener: (Long) -> Unit,
    private val onSetDeviceStateListener: (DeviceState) -> Unit,
) : BaseDeviceViewHolder<MyDevicesDimmerDeviceLayoutBinding>(binding) {

    private val zWaveDialog = ZWaveInfoDialog(binding.root.context, onEditClickListener, onEditColourClickListener)

    override fun onBind(item: DeviceState) {
        // Removes the touch listeners from earlier binds, so a recycled holder reports drags only
        // for its current item.
        binding.stateSlider.clearOnSliderTouchListeners()
        binding.nameText.text = item.name
        binding.iconImage.setImageResource(item.icon)
        binding.stateSlider.setLabelFormatter { value -> value.toInt().toString() }
        if (item is Dimmer) {
            binding.stateSlider.isEnabled = !item.isProgress
            // While a change is in progress the slider is disabled and shows the pending target,
            // so nextValue must be set then or checkNotNull throws IllegalStateException.
            val value: Int = if (item.isProgress) {
                checkNotNull(item.nextValue) { "next value must exist for progress state" }
            } else {
                item.value
            }
            binding.stateText.text = if (item.isProgress) {
                binding.root.context.getString(R.string.new_devices_progress_device)
            } else {
                binding.root.context.getString(R.string.new_devices_percent_device, value.toString())
            }
            binding.stateSlider.value = value.toFloat()
            binding.stateSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}
                override fun onStopTrackingTouch(slider: Slider) {
                    val newValue = slider.value.toInt()
                    // Compares with the value shown at bind time. For example, if bound at 40, a
                    // release at 40 sends nothing and a release at 55 sends a copy with 55.
                    if (newValue != value)
                        onSetDeviceStateListener(item.copy(
                            // при указании 100% всегда будет происходить обновление до 99%
                            value = if (newValue == 100) 99 else newValue)
                        )
                }
            })
            binding.iconImage.setOnClickListener {
                zWaveDialog.showDialog(item)
            }
        }
    }



}
