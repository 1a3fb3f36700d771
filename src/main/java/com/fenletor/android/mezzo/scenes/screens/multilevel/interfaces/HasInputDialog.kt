/*
 * Adds title and unit resource ids and a dialog hook to the value bounds; getDefaultInputDialog
 * builds a MultilevelDialogFragment that shows the given title, accepts only numbers within
 * minValue..maxValue and passes the accepted number to changeValue.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.MultilevelDialogFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.ValidationResponse

interface HasInputDialog : HasValueBounds {

    val titleRes: Int
    val measureRes: Int

    fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    )

    fun getDefaultInputDialog(
        context: Context,
        @StringRes title: Int,
        changeValue: (Double) -> Unit
    ) =
        MultilevelDialogFragment().apply {
            setupTextView = {
                it.text = context.getString(title)
            }
            onPositive = {
                changeValue(it)
            }
            // Text is trimmed and then parsed; unparsable text or a number outside the inclusive
            // bounds fails, e.g. with bounds 0..100, " 42 " yields 42.0 and "101" fails.
            validate = {
                val parsedValue = it.toString().trim().toDoubleOrNull()
                if (parsedValue == null ||
                    parsedValue !in minValue..maxValue
                )
                    ValidationResponse.Failure
                else
                    ValidationResponse.Success(parsedValue)
            }
        }
}
