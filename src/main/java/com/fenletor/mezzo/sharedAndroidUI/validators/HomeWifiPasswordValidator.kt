/*
 * Checks a home Wi-Fi password field with validateHomeWifiPassword and the given maxLength on
 * every edit. It shows the returned message as the field error and then calls callbackTextChanged.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class HomeWifiPasswordValidator(
    val maxLength: Int,
    override var field: TextInputLayout
) : BaseValidator() {
    override var callbackTextChanged: (() -> Unit)? = null
    /**
     * Optional by default, unlike the email and serial validators; callers may set it to true
     * before the text changes.
     */
    override var isRequired: Boolean = false

    override fun afterTextChanged(s: Editable?) {
        validate(s.toString())
        callbackTextChanged?.invoke()
    }

    init {
        field.editText?.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun validate(text: String): Boolean {
        field.error = text.validateHomeWifiPassword(isRequired, maxLength)?.let { field.context.getString(it) }
        setIsErrorEnable()
        setIsDone(text.isEmpty())
        return field.error == null
    }
}
