/*
 * Requires a serial number field to be exactly 16 characters long, rechecking on every edit and
 * then calling callbackTextChanged.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.mezzo.sharedAndroidUI.R

class MezzoSerialValidator(
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    override var isRequired = true

    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun validate(text: String): Boolean {
        // Only an optional, empty field skips the length check. Examples: 16 characters pass and
        // 15 or 17 fail; "" fails when isRequired is true and passes when it is false.
        field.error = ((!(!isRequired && text.isEmpty())) && text.length != 16)
            .takeIf { it }?.let { field.context.getString(R.string.serial_validator_length) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }
}
