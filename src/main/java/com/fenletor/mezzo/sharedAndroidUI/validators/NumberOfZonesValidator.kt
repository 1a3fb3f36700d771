/*
 * Checks a number-of-zones entry in a TextInputLayout. validate turns the code from
 * validateNumberOfZones into an error message on the layout, or clears it, and returns true when
 * no error remains.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class NumberOfZonesValidator(override var field: TextInputLayout) : BaseValidator() {
    override fun validate(text: String): Boolean {
        val code = text.validateNumberOfZones(isRequired)
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        return field.error == null
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override var isRequired: Boolean = true

    override var callbackTextChanged: (() -> Unit)? = null
}
