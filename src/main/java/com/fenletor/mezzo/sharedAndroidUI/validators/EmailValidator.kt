/*
 * Validates an email field on every edit. afterTextChanged runs validate, which turns the resource
 * id from validateEmail into the field's error text, and then notifies callbackTextChanged so
 * listeners read the updated isDone.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class EmailValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    override var isRequired = true

    init {
        // Registration in init means validation starts with the first edit, not with the text
        // already present.
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun validate(text: String): Boolean {
        field.error = text.validateEmail(isRequired)?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }
}
