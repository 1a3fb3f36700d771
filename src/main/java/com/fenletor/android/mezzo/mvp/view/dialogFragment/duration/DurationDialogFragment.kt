/*
 * Lets the user pick a duration on four number pickers and returns it as a TimeBundle through the
 * fragment result API. getInstance stores the title, an optional starting time and a required
 * per-field maximum in the arguments. onViewCreated reads them, sets up each picker, and keeps the
 * set button enabled only while at least one picker is non-zero. Pressing set publishes the result
 * under SET_TIMER_RESULT_KEY and then dismisses.
 */
package com.fenletor.android.mezzo.mvp.view.dialogFragment.duration

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.TimerDurationDialogBinding

class DurationDialogFragment : DialogFragment(R.layout.timer_duration_dialog) {

    private val binding by viewBinding(TimerDurationDialogBinding::bind)

    /**
     * Read lazily, after the arguments exist; the literal key matches TITLE, and a missing title
     * falls back to a default.
     */
    private val titleText by lazy {
        requireArguments().getString("title") ?: "Set timer"
    }

    lateinit var onSuccess: (TimeBundle) -> Unit

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(TIME, TimeBundle::class.java)
        } else {
            arguments.getParcelable<TimeBundle>(TIME)
        }
        val timeMax = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(TIME_MAX, TimeBundle::class.java)
        } else {
            arguments.getParcelable<TimeBundle>(TIME_MAX)
        } ?: throw IllegalStateException("timeMax must be present")
        binding.apply {
            title.text = titleText
            // A null starting time puts every picker at 0, which leaves the set button disabled; a
            // prefilled 0d 1h 30m 0s enables it at once.
            setNumberPickerValues(dayScroll, timeMax.day, time?.day ?: 0)
            setNumberPickerValues(hourScroll, timeMax.hour, time?.hour ?: 0)
            setNumberPickerValues(minScroll, timeMax.minute, time?.minute ?: 0)
            setNumberPickerValues(secScroll, timeMax.second, time?.second ?: 0)
            checkSetBtnEnabled()
            cancelButton.setOnClickListener {
                dismiss()
            }
            setButton.setOnClickListener {
                // Listeners registered for this key on the same FragmentManager receive a Bundle
                // holding the TimeBundle under SET_TIMER_BUNDLE_KEY.
                setFragmentResult(
                    SET_TIMER_RESULT_KEY,
                    bundleOf(
                        SET_TIMER_BUNDLE_KEY to TimeBundle(
                            day = dayScroll.value,
                            hour = hourScroll.value,
                            minute = minScroll.value,
                            second = secScroll.value
                        )
                    )
                )
                dismiss()
            }
        }
    }

    private fun checkSetBtnEnabled() {
        binding.setButton.isEnabled = binding.dayScroll.value != 0
                || binding.hourScroll.value != 0
                || binding.minScroll.value != 0
                || binding.secScroll.value != 0
    }

    private fun setNumberPickerValues(
        numberPicker: NumberPicker,
        max: Int,
        defaultValue: Int
    ) = numberPicker.apply {
        // The range is set before the value, so the starting value is applied inside 0..max.
        minValue = 0
        maxValue = max
        value = defaultValue
        // Every change re-checks the button, so scrolling all pickers back to 0 disables it again.
        setOnValueChangedListener { _, _, _ ->
            checkSetBtnEnabled()
        }
    }

    companion object {

        /**
         * Limits used when callers pass no maximum: 255 days, 23 hours, 59 minutes and 59 seconds.
         */
        private fun getDefaultMaxTime() =
            TimeBundle(day = 255, hour = 23, minute = 59, second = 59)

        private const val TITLE = "title"
        private const val TIME = "time"
        private const val TIME_MAX = "time_max"

        const val SET_TIMER_RESULT_KEY = "SET_TIMER_RESULT_KEY"
        const val SET_TIMER_BUNDLE_KEY = "SET_TIMER_BUNDLE_KEY"

        fun getInstance(
            title: String,
            time: TimeBundle? = null,
            timeMax: TimeBundle = getDefaultMaxTime()
        ) = DurationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putParcelable(TIME, time)
                putParcelable(TIME_MAX, timeMax)
            }
        }
    }
}
