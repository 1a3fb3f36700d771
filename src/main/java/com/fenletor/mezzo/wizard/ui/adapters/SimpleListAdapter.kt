/*
 * Shows items that expose an ssid as one text row each in a RecyclerView and reports taps through
 * the constructor's callback. ListAdapter diffs each submitted list with the supplied
 * ItemCallback. onCreateViewHolder inflates a row and gives it the callback, and onBindViewHolder
 * fills that row from getItem.
 */
package com.fenletor.mezzo.wizard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.mezzo.wizard.databinding.ItemSimpleLayoutBinding
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.dtos.Ssidable

class SimpleListAdapter<T : Ssidable>(
    diffUtil: DiffUtil.ItemCallback<T>,
    private val onClickListener: (T) -> Unit,
) : ListAdapter<T, SimpleListAdapter.SimpleViewHolder<T>>(diffUtil) {

    class SimpleViewHolder<T : Ssidable>(
        private val binding: ItemSimpleLayoutBinding,
        private val onClickListener: (T) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: T) {
            binding.ssidText.text = item.ssid
            // The lambda captures this item, so a recycled holder's tap reports the item it was
            // last bound to.
            binding.root.setOnClickListener { onClickListener.invoke(item) }
        }
    }

    class DeviceItemDiffUtil : DiffUtil.ItemCallback<Device>() {

        override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, which here means equal
         * devices; contents then compare just ssid and ip.
         */
        override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
            return oldItem.ssid == newItem.ssid && oldItem.ip == newItem.ip
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SimpleViewHolder<T> {
        val binding = ItemSimpleLayoutBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return SimpleViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder<T>,
        position: Int,
    ) = holder.onBind(getItem(position))
}
