/*
 * Shows two indicator strips, left for the direct connection and right for the remote, colored
 * green or red. A strip blinks between those colors while its connection is connecting. The last
 * state pair is remembered, and when it changes a snack bar reports the client's current overall
 * state. Each update first ends any running blink, so only the animation for the current state
 * runs.
 */
package com.fenletor.android.mezzo.mvp.view.view.status

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.databinding.GlobalStatusLayoutBinding
import com.fenletor.android.mezzo.mvp.view.view.SnackBarBuilder

class GlobalStatusView(context: Context, attrs: AttributeSet) : BaseStatusView(context, attrs) {

    private val binding = GlobalStatusLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first update, so the initial state never triggers a snack bar.
     */
    private var previousStatus: Pair<ConnectionState, ConnectionState>? = null

    private val directIndicatorColor = buildObjectAnimatorFor(binding.statusIndicatorLeft)
    private val remoteIndicatorColor = buildObjectAnimatorFor(binding.statusIndicatorRight)

    override fun onStateChanged(direct: ConnectionState, remote: ConnectionState) {
        // The explicit colors set next replace whatever color ending the animation leaves behind.
        directIndicatorColor.end()
        remoteIndicatorColor.end()
        binding.statusIndicatorLeft.setBackgroundColor(getColorFor(direct))
        binding.statusIndicatorRight.setBackgroundColor(getColorFor(remote))
        // Only the first matching branch runs, so if both connections were connecting, only the
        // left strip would blink.
        when {
            direct == ConnectionState.CONNECTING -> {
                directIndicatorColor.start()
            }
            remote == ConnectionState.CONNECTING -> {
                remoteIndicatorColor.start()
            }
        }
        val currentStatus = Pair(direct, remote)
        if (previousStatus != null && previousStatus != currentStatus) {
            showSnackBar()
        }
        previousStatus = currentStatus
    }

    private fun getColorFor(status: ConnectionState) =
            context.getColor(when(status){
                // CONNECTING maps to green as the static base color; the blink animator supplies
                // the red phase.
                ConnectionState.ONLINE, ConnectionState.CONNECTING -> R.color.status_green
                ConnectionState.OFFLINE -> R.color.red}
            )

    private fun buildObjectAnimatorFor(view: View) =
            ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(),
                    ResourcesCompat.getColor(resources, R.color.status_green, null),
                    ResourcesCompat.getColor(resources, R.color.red, null)).apply {
                // Each pass takes 100 ms and reverses forever, so the strip flashes green, red,
                // green until end() is called.
                duration = 100
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }

    private fun showSnackBar() {
        val greenTextId = R.string.mezzo_is_on
        val redTextId = R.string.mezzo_is_off
        // This reads the client's state rather than the pair passed to onStateChanged; a
        // CONNECTING state shows nothing.
        val status = Client.getInstance().state
        when (status) {
            ConnectionState.CONNECTING -> {}
            else -> {
                val text: String = resources.getString(when (status) {
                    ConnectionState.ONLINE -> greenTextId
                    else -> redTextId
                })
                val color = when (status) {
                    ConnectionState.ONLINE -> R.color.status_green
                    else -> R.color.red
                }
                if (context is Activity) {
                    SnackBarBuilder(this, text,
                            ResourcesCompat.getColor(resources, color, null)).build().show()
                }
            }
        }
    }
}
