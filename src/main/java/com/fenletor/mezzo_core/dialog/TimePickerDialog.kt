package com.fenletor.mezzo_core.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerDialog : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {

    /**
     * Not saved across fragment recreation; if it is null when a time is set, the choice is
     * silently dropped.
     */
    private var onTimeSetCallback: ((hour: Int, minute: Int) -> Unit)? = null

    fun setOnTimeSetCallback(callback: (hour: Int, minute: Int) -> Unit) {
        onTimeSetCallback = callback
    }

    /**
     * The picker opens at the current local time, and the 12- or 24-hour layout follows the device
     * setting.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return android.app.TimePickerDialog(
            requireContext(),
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Do something with the time chosen by the user
        onTimeSetCallback?.let {
            // hourOfDay is always 0..23, even when the picker shows a 12-hour clock.
            it(hourOfDay, minute)
        }
        dismiss()
    }
}
