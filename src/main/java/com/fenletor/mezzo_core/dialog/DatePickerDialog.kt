package com.fenletor.mezzo_core.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerDialog(

) : DialogFragment(), android.app.DatePickerDialog.OnDateSetListener {

    /**
     * Kept only in this instance and not saved to the bundle, so after the fragment is recreated
     * it is null and the chosen date is dropped.
     */
    private var onDateSetCallback: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null

    fun setOnDateSetCallback(callback: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
        onDateSetCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return android.app.DatePickerDialog(requireContext(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Do something with the date chosen by the user
        onDateSetCallback?.let {
            // The picker's month is zero-based like Calendar.MONTH, so the callback gets a
            // one-based month: picking March passes 3, not 2.
            it(year, month+1, dayOfMonth)
        }
        dismiss()
    }
}
