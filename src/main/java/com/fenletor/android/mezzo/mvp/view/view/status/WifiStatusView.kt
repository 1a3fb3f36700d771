/*
 * Shows a Wi-Fi icon that is on only when the direct connection is online; the remote state is
 * ignored entirely.
 */
package com.fenletor.android.mezzo.mvp.view.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.databinding.RectangleViewLayoutBinding

class WifiStatusView(context: Context, attrs: AttributeSet) : BaseStatusView(context, attrs) {

    private val binding = RectangleViewLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)

    override fun onStateChanged(direct: ConnectionState, remote: ConnectionState) {
        // CONNECTING and OFFLINE both fall through to the off icon; for example, direct CONNECTING
        // shows Wi-Fi off.
        when {
            direct == ConnectionState.ONLINE -> {
                binding.rectangle.setImageResource(R.drawable.ic_direct_network_wifi_on)
            }
            else -> {
                binding.rectangle.setImageResource(R.drawable.ic_direct_network_wifi_off)
            }
        }
    }
}
