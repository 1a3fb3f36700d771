/*
 * Checks a PIN code typed into a TextInputLayout. Edits to its EditText run validate, which shows
 * the message for validatePinCode's result code or clears the error, and then the optional
 * callback fires.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PinCodeValidator(override var field: TextInputLayout) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun validate(text: String): Boolean {
        val code = text.validatePinCode(isRequired)
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        // Reporting validity from field.error keeps the return value in step with what the user
        // sees.
        return field.error == null
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override var isRequired: Boolean = true

    override var callbackTextChanged: (() -> Unit)? = null
}
