/*
 * Shows the Z-Wave info items, choosing one of three layouts per item: a colour card, an identity
 * block, or a common title and value row with an optional icon. getItemViewType and
 * onBindViewHolder both decide by the item's class, which is what lets onBindViewHolder cast the
 * holder's binding to the matching layout. Common rows are first turned by toRow into a Row of
 * title, value and icon. DIFF matches rows by class and, for keyed items, by name or scale. It
 * redraws a matched row only when the item is no longer equal.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ZwaveInfoColorLayoutBinding
import com.fenletor.android.mezzo.databinding.ZwaveInfoCommonLayoutBinding
import com.fenletor.android.mezzo.databinding.ZwaveInfoInfoLayoutBinding
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BasicSetItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BatteryItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.BinarySensorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ColorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.EnergyItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.InfoItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.MultilevelSensorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.SensorNotificationItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ZWaveInfoItem
import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

/**
 * Rows of the Z-Wave device info screen: one titled value per sensor, notification, battery and
 * meter reading, the colour of a colour switch, and the device's identity last.
 */
class ZWaveInfoAdapter : ListAdapter<ZWaveInfoItem, ZWaveInfoAdapter.ViewHolder>(DIFF) {

    /**
     * Holds the binding as the base ViewBinding type. onBindViewHolder casts it to the layout
     * chosen for the item's view type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every item that is neither colour nor identity gets the common layout, so toRow must support
     * its class.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ColorItem -> TYPE_COLOR
        is InfoItem -> TYPE_INFO
        else -> TYPE_COMMON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                // Each branch inflates with attachToParent false, because RecyclerView attaches
                // the row itself.
                TYPE_COLOR -> ZwaveInfoColorLayoutBinding.inflate(inflater, parent, false)
                TYPE_INFO -> ZwaveInfoInfoLayoutBinding.inflate(inflater, parent, false)
                else -> ZwaveInfoCommonLayoutBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val item = getItem(position)) {
            is ColorItem -> with(holder.binding as ZwaveInfoColorLayoutBinding) {
                // The card is hidden when there is no colour code, as while loading or after a
                // failed read.
                colourCard.visibility = if (item.color != null) View.VISIBLE else View.GONE
                item.color?.let { colourCard.setCardBackgroundColor(it) }
                // The message tells whether the colour is still being read.
                messageText.text = context.getString(
                    if (item.isInProgress) R.string.zwave_info_progress else R.string.zwave_info_colour
                )
            }
            is InfoItem -> with(holder.binding as ZwaveInfoInfoLayoutBinding) {
                deviceTypeText.text = item.deviceType
                zwaveIdText.text = item.zwId.toString()
                zwaveTypeText.text = item.zwType
                zwaveSecureModeText.text = item.secureMode
            }
            else -> with(holder.binding as ZwaveInfoCommonLayoutBinding) {
                val row = item.toRow(context)
                titleText.text = row.title
                valueText.text = row.value
                // Both branches set the visibility, because a recycled holder keeps whatever the
                // row it showed before had set.
                if (row.icon != null) {
                    iconImage.visibility = View.VISIBLE
                    iconImage.setImageResource(row.icon)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so titles of rows with
                    // and without an icon line up.
                    iconImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Text and optional drawable resource id of one common row.
     */
    private class Row(val title: String, val value: String, val icon: Int?)

    /**
     * An EnergyItem joins its value and, when present, the time since the reading with a space.
     * With neither, the value text is empty.
     */
    private fun ZWaveInfoItem.toRow(context: android.content.Context): Row {
        /**
         * A missing time difference shows the empty-device text instead.
         */
        fun LocalDateTimeDiff?.text() = this?.getStringDiff(context) ?: context.getString(R.string.new_devices_device_empty)
        /**
         * Colour and identity items never reach this branch, because onBindViewHolder handles them
         * first. Any other unlisted class throws here.
         */
        return when (this) {
            is BatteryItem -> Row(context.getString(R.string.zwave_info_battery), batteryLevel, null)
            is MultilevelSensorItem -> Row(name, value, icon)
            is BinarySensorItem -> Row(name, timeDiff.text(), icon)
            is SensorNotificationItem -> Row(name, timeDiff.text(), null)
            is EnergyItem -> Row(scale, listOfNotNull(value, timeDiff?.getStringDiff(context)).joinToString(" "), null)
            is BasicSetItem -> Row(context.getString(R.string.zwave_info_basic_set), timeDiff.text(), null)
            else -> throw IllegalArgumentException("Unsupported info item: $this")
        }
    }

    companion object {
        private const val TYPE_COMMON = 0
        private const val TYPE_COLOR = 1
        private const val TYPE_INFO = 2

        private val DIFF = object : DiffUtil.ItemCallback<ZWaveInfoItem>() {
            // After the class check the casts cannot fail. Multilevel, binary and notification
            // items must also share their name, and energy items their scale. Other classes match
            // on class alone.
            override fun areItemsTheSame(oldItem: ZWaveInfoItem, newItem: ZWaveInfoItem): Boolean =
                oldItem.javaClass == newItem.javaClass &&
                        (oldItem !is MultilevelSensorItem || oldItem.name == (newItem as MultilevelSensorItem).name) &&
                        (oldItem !is BinarySensorItem || oldItem.name == (newItem as BinarySensorItem).name) &&
                        (oldItem !is SensorNotificationItem || oldItem.name == (newItem as SensorNotificationItem).name) &&
                        (oldItem !is EnergyItem || oldItem.scale == (newItem as EnergyItem).scale)

            // Relies on the items' equals. For a data class such as BatteryItem, that compares
            // every property.
            override fun areContentsTheSame(oldItem: ZWaveInfoItem, newItem: ZWaveInfoItem): Boolean =
                oldItem == newItem
        }
    }
}
