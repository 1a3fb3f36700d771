package com.fenletor.mezzo_core.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerFragment(
) : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {

    private var onTimeSetCallback: ((hour: Int, minute: Int) -> Unit)? = null

    fun setOnTimeSetCallback(callback: (hour: Int, minute: Int) -> Unit) {
        onTimeSetCallback = callback
    }


    /**
     * Behaves like TimePickerDialog: it starts at the current local time and follows the device's
     * 12/24-hour setting.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return android.app.TimePickerDialog(context, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Do something with the time chosen by the user
        onTimeSetCallback?.invoke(hourOfDay, minute)
        dismiss()
    }
}
