/*
 * Checks a preferred name after normalising its whitespace, validating on each edit of the
 * attached EditText.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class PrefNameValidator(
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
        // Trims both ends and collapses each run of two or more whitespace characters into one
        // space. For example, "  Ann   Lee " becomes "Ann Lee". The field's own text is left
        // unchanged.
        val paddedText = text.trim().replace(Regex("\\s{2,}"), " ")
        val code = paddedText.validatePreferredName(isRequired)
        field.error = code?.let { field.context.getString(it) }
        setIsErrorEnable()
        // Whitespace-only input counts as empty here, because the normalised text is checked.
        setIsDone(paddedText.isEmpty())

        return field.error == null
    }

    override var isRequired = true

    override var callbackTextChanged: (() -> Unit)? = null
}
