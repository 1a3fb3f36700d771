/*
 * Marks a TextInputLayout with a required-field error while it holds no visible text and
 * isRequired is set, re-checking on each edit.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.mezzo.sharedAndroidUI.R

class RequireFieldValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }


    override fun validate(text: String): Boolean {
        // isBlank treats whitespace-only text as missing, so "   " gets the error. setIsDone below
        // is still given false for that text, because it uses isEmpty.
        field.error = if (text.isBlank() && isRequired) {
            field.context.getString(R.string.my_users_error_required_field)
        } else {
            null
        }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }

    override var isRequired = true

    override var callbackTextChanged: (() -> Unit)? = null
}
