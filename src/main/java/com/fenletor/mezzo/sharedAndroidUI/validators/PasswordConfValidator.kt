/*
 * Checks that a confirmation entry matches the text of a separate password field, re-validating
 * from afterTextChanged as the confirmation changes.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PasswordConfValidator(
    override var field: TextInputLayout,
    private val passwordField: TextInputLayout,
) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun validate(text: String): Boolean {
        // passwordField must hold an EditText, or the !! throws. Its text is read fresh on each
        // call, so a change to the password alone is only reflected on the next validate.
        val code = text.validatePasswordConfirmation(isRequired, passwordField.editText!!.text.toString())
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        return field.error == null
    }

    override var isRequired: Boolean = true

    override var callbackTextChanged: (() -> Unit)? = null
}
