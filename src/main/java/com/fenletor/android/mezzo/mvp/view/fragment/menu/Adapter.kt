/*
 * Shows SSID strings in a ListAdapter whose diff treats equal strings as the same item with the
 * same content. Each view holder gets the shared onClick, so a tap reports the SSID of its row.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.android.mezzo.databinding.SelectWifiItemBinding

/**
 * The SSID list of SelectWifiFragment; a click on a row hands its SSID to onClick.
 */
internal class Adapter(
    private val onClick: (String) -> Unit
) : ListAdapter<String, WifiViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * Identity is the string value itself, so two equal SSIDs count as the same item.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder =
        WifiViewHolder(SelectWifiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }
}
