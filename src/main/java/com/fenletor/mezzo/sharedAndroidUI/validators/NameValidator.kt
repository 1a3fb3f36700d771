/*
 * Checks a name entered in a TextInputLayout, re-running the check from afterTextChanged each time
 * the attached EditText changes. validate maps the result code of validateName to an error message
 * on the layout, and returns true when no error was set.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.mezzo.sharedAndroidUI.R

class NameValidator(
    override var field: TextInputLayout,
    private val fieldName: String = ""
) : BaseValidator() {
    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun validate(text: String): Boolean {
        val code = text.validateName(isRequired)
        field.error = when (code) {
            null -> null
            // These messages contain a "%s" placeholder for the field's name
            R.string.my_users_error_name, R.string.my_users_hint_name -> {
                // With the default empty fieldName, the placeholder is simply removed from the
                // message.
                field.context.getString(code).replace("%s", fieldName)
            }
            else -> field.context.getString(code)
        }
        setIsErrorEnable()
        setIsDone(text.isEmpty())

        return field.error == null
    }

    override var isRequired = true

    override var callbackTextChanged: (() -> Unit)? = null
}
