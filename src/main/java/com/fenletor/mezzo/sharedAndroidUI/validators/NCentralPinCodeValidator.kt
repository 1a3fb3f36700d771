/*
 * Validates a PIN code field on every edit with validateNCentralPinCode. It writes any returned
 * message into the field error and then calls callbackTextChanged.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class NCentralPinCodeValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    /**
     * Required by default, so the check receives isRequired = true unless a caller changes it.
     */
    override var isRequired = true

    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun validate(text: String): Boolean {
        field.error = text.validateNCentralPinCode(isRequired)?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        // Returns true when no error was set, the same condition that makes isDone true.
        return field.error == null
    }
}
