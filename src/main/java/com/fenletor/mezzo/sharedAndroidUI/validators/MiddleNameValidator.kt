/*
 * Validates an optional middle-name field on every edit. It turns the resource id from
 * validateMiddleName into the field error and then calls callbackTextChanged.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.mezzo.sharedAndroidUI.R

class MiddleNameValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    override var isRequired: Boolean = false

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
        val errorId = text.validateMiddleName(isRequired)
        field.error = errorId?.let {
            // For this message only, every "%s" is replaced with "middle" by plain string
            // replacement rather than by getString format arguments; other messages are shown as
            // they are.
            if (it == R.string.my_users_error_name) {
                field.context.getString(it).replace("%s", "middle")
            } else {
                field.context.getString(it)
            }
        }
        // Runs after the error is assigned, so isDone, which callbackTextChanged listeners read,
        // matches it.
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }

}
