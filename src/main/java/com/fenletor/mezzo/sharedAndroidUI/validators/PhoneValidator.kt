/*
 * Checks a phone number in a TextInputLayout, running validate on every change of the attached
 * EditText and showing the message for the validatePhone result code.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PhoneValidator(override var field: TextInputLayout) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun validate(text: String): Boolean {
        val code = text.validatePhone(isRequired)
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        return field.error == null
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        // The callback runs after validation, so a listener can read the fresh error state.
        callbackTextChanged?.invoke()
    }

    override var isRequired: Boolean = true

    override var callbackTextChanged: (() -> Unit)? = null
}
