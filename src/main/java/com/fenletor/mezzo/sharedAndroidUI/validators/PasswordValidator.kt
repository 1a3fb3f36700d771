/*
 * Checks a password typed into a TextInputLayout: each edit of its EditText calls validate, which
 * sets or clears the error from the validatePassword result code.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PasswordValidator(
    override var field: TextInputLayout
): BaseValidator() {

    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun validate(text: String): Boolean {
        val code = text.validatePassword(isRequired)
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        // True exactly when validatePassword returned null, since only then is the error cleared.
        return field.error == null
    }

    override var isRequired: Boolean = true

    override var callbackTextChanged: (() -> Unit)? = null
}
