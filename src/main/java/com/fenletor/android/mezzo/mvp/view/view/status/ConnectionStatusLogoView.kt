/*
 * Swaps the logo image to match connection state. It shows the static logo when either connection
 * is online, the red logo when both are offline, and an animated GIF while connecting. The GIF is
 * decoded on the IO dispatcher inside a main-thread coroutine, and each new state cancels the
 * previous load so a late decode cannot overwrite a newer image.
 */
package com.fenletor.android.mezzo.mvp.view.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.databinding.ConnectionStatusLogoLayoutBinding
import com.fenletor.android.mezzo.utils.ILoggable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifDrawable

class ConnectionStatusLogoView(context: Context, attrs: AttributeSet) : BaseStatusView(context, attrs), ILoggable {

    private val binding = ConnectionStatusLogoLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Exceptions from launched loads, such as a failing GIF decode, are logged here instead of
     * crashing the app.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        log("Received unhandled exception $exception")
    }
    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + handler)
    private var job: Job? = null

    override fun onStateChanged(direct: ConnectionState, remote: ConnectionState) {
        job?.cancel()
        when {
            direct == ConnectionState.ONLINE || remote == ConnectionState.ONLINE -> {
                binding.logo.setImageResource(R.drawable.ness_logo)
            }
            direct == ConnectionState.OFFLINE && remote == ConnectionState.OFFLINE -> {
                binding.logo.setImageResource(R.drawable.ness_logo_red)
            }
            direct == ConnectionState.CONNECTING || remote == ConnectionState.CONNECTING -> {
                job = scope.launch {
                    val drawable = withContext(Dispatchers.IO){
                        GifDrawable(context.resources, R.drawable.ness_logo_animation)
                    }
                    // Checked after the suspend, so a load cancelled by a later state change does
                    // not apply its stale drawable.
                    if (isActive) {
                        binding.logo.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
}
