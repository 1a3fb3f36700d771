/*
 * Flags a blank field on each edit, with the same validate-then-callback flow as the other
 * validators.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.mezzo.sharedAndroidUI.R

class EmptyTextValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    override var isRequired = true
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun validate(text: String): Boolean {
        // An error is set unless the field is optional and empty; otherwise blank text fails.
        // Examples: required with "" gives an error, optional with "" gives none, and optional
        // with "  " gives an error because it is blank but not empty.
        field.error = (!(!isRequired && text.isEmpty()) && text.isBlank())
            .takeIf { it }?.let { field.context.getString(R.string.empty_validator) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }
}
