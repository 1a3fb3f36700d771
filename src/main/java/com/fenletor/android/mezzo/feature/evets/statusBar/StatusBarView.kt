package com.fenletor.android.mezzo.feature.evets.statusBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.StatusLineLayoutBinding
import com.fenletor.android.mezzo.graphics.setAllEnabled
import com.fenletor.android.mezzo.graphics.setAllOnClickListener

/**
 * - [setEvent] - customizes event only, without device sealing status.
 * The "event" section is responsible for displaying device events.
 *
 * - [setSealedStatus] - changes sealing state only, without device event
 * The "sealing status" section is responsible for displaying device sealing state,
 * where checkmark icon is sealed device
 * and cross icon is unsealed device
 *
 * - [onEventCLickListener] - assign click listener for "event" section of status bar
 * - [onSealedStatusCLickListener] - assign click listener for "sealing status" section of status bar
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: StatusLineLayoutBinding

    init {
        binding = StatusLineLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    fun setEvent(event: EventState) {
        binding.eventIcon.setImageResource(event.icon)
        binding.eventText.text = event.message
    }

    /**
     * True shows the cross icon (unsealed) and false shows the tick icon (sealed).
     */
    fun setSealedStatus(isUnsealed: Boolean) = when (isUnsealed) {
        true -> binding.sealedStatusIcon.setImageResource(R.drawable.ic_cross_x)
        else -> binding.sealedStatusIcon.setImageResource(R.drawable.ic_tick)
    }

    /**
     * The event section is a group, so the listener is applied through setAllOnClickListener
     * rather than to one view.
     */
    fun onEventCLickListener(onClick: OnClickListener) = binding.eventGroup.setAllOnClickListener(onClick)

    fun onSealedStatusCLickListener(onClick: OnClickListener) = binding.sealedStatusIcon.setOnClickListener(onClick)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.eventGroup.setAllEnabled(enabled)
        binding.sealedStatusIcon.isEnabled = enabled

        // Disabling clears both icons, and enabling does not bring them back. Call setEvent and
        // setSealedStatus again after re-enabling.
        if (!enabled) {
            binding.eventIcon.setImageDrawable(null)
            binding.sealedStatusIcon.setImageDrawable(null)
        }
    }
}
