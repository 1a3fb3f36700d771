/*
 * Binds one SSID string into a list row and passes that same SSID to the supplied onClick callback
 * when the row is tapped.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SelectWifiItemBinding

internal class WifiViewHolder(
    private val binding: SelectWifiItemBinding,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(ssid: String) {
        with(binding) {
            tvSsid.text = ssid
            binding.root.setOnClickListener { onClick.invoke(ssid) }
        }
    }

}
