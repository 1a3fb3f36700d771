/*
 * Checks that a PIN confirmation entry matches the current text of a separate PIN field,
 * validating on each edit of the confirmation EditText.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PinCodeConfirmationValidator(
    override var field: TextInputLayout,
    private val pinField: TextInputLayout,
) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun validate(text: String): Boolean {
        // pinField must contain an EditText, or the !! throws. The PIN is re-read on each call, so
        // editing only the PIN field does not refresh this error.
        val code = text.validatePinConfirmation(isRequired, pinField.editText!!.text.toString())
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
