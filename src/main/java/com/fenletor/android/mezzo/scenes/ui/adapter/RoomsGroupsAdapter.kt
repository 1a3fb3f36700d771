/*
 * Shows a flat list of scene devices as icon-and-name cells and passes the tapped device to the
 * caller's listener. Each bind works out the display name from the device's kind and loads its
 * icon tinted black. It then sets a click listener that carries that same device.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneDeviceItemBinding
import com.fenletor.android.mezzo.scenes.devices.IconDevice
import com.fenletor.android.mezzo.scenes.devices.NamedSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.VirtualDevice
import com.fenletor.android.mezzo.utils.setColorFilter

class RoomsGroupsAdapter<D : SceneDevice>(
        private val devices: List<D>,
        private val onDeviceClickListener: (device: D) -> Unit
) : RecyclerView.Adapter<RoomsGroupsAdapter<D>.ViewHolder>() {

    inner class ViewHolder(private val binding: SceneDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setDevice(device: D) {
            val context = binding.root.context
            // A VirtualDevice takes its name from a string resource and a NamedSceneEntity from
            // its name, which must not be null. Any other device type throws.
            val deviceName = when (device) {
                is VirtualDevice -> {
                    context.getString(device.nameRes)
                }
                is NamedSceneEntity -> {
                    device.name!!
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The cast requires every device to also be an IconDevice. A drawable that cannot be
            // loaded throws instead of leaving the icon empty.
            binding.iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, (device as IconDevice).icon)
                            ?.apply {
                                setColorFilter(ContextCompat.getColor(context, R.color.black))
                            } ?: throw IllegalArgumentException("Could not parse device's icon")
            )
            binding.nameTextView.text = deviceName
            binding.root.setOnClickListener {
                onDeviceClickListener(device)
            }
        }

    }

    /**
     * Inflated without a parent, so the item's root layout params are not taken from the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(SceneDeviceItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.setDevice(devices[position])

    override fun getItemCount(): Int = devices.size
}
