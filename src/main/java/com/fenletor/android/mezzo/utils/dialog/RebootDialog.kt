/*
 * Shows a reboot countdown dialog. Callers set titleText, subtitleText and totalSeconds before the
 * view is created, then call updateRemainSeconds with the seconds left to move the progress bar
 * and mm:ss timer forward. Calling showCheckingState swaps the countdown for a checking indicator
 * with fixed texts. Each stop resets the progress bar to 0.
 */
package com.fenletor.android.mezzo.utils.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.RebootingDialogBinding
import java.util.Locale

class RebootDialog : DialogFragment(R.layout.rebooting_dialog) {

    private val binding: RebootingDialogBinding by viewBinding(RebootingDialogBinding::bind)

    @StringRes
    var titleText: Int? = null

    @StringRes
    var subtitleText: Int? = null

    var totalSeconds: Int = REBOOT_DEVICE_SECONDS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The title and subtitle resources are read only here, so setting them after view
            // creation has no effect, and null keeps the layout's text.
            titleText?.let { title.text = requireContext().getString(it) }
            subtitleText?.let { subtitle.text = requireContext().getString(it) }
            // The max is fixed from totalSeconds at view creation, and updateRemainSeconds
            // measures elapsed time against the same total.
            progress.max = totalSeconds
        }
    }

    override fun onResume() {
        super.onResume()

        // The attributes are written back to the window so the full-width change takes effect.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    override fun onStop() {
        binding.progress.progress = 0
        super.onStop()
    }

    fun updateRemainSeconds(seconds: Int) {
        // Progress counts elapsed seconds: with a total of 180 and 30 seconds left, the bar shows
        // 150 of 180.
        val progress = totalSeconds - seconds
        with(binding) {
            checkingProgress.visibility = View.GONE

            this.progress.visibility = View.VISIBLE
            this.progress.progress = progress
            this.timer.text = convert(seconds)
            // At zero the timer hides, leaving the full progress bar visible.
            this.timer.visibility = if (seconds == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * This overrides any custom title or subtitle and hides both countdown views until
     * updateRemainSeconds shows the bar again.
     */
    fun showCheckingState() {
        with(binding) {
            title.text = getString(R.string.replace_please_wait)
            subtitle.text = getString(R.string.firmware_update_mode_checking_after_reboot)
            timer.visibility = View.GONE
            progress.visibility = View.GONE
            checkingProgress.visibility = View.VISIBLE
        }
    }

    // Formats seconds as mm:ss
    private fun convert(seconds: Int): String {
        // For example, 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        // Locale.ENGLISH keeps ASCII digits on every device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {

        private  const val REBOOT_DEVICE_SECONDS: Int = 180
    }
}
