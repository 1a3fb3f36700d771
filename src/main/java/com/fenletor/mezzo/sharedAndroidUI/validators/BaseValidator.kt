/*
 * Base for text-field validators. Each subclass listens to its TextInputLayout's edit text and
 * writes an error message, or null, into the layout in validate. It then calls setIsErrorEnable
 * and setIsDone in that order, so isDone reflects the new error.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

abstract class BaseValidator : TextWatcher {
    abstract var field: TextInputLayout
    abstract var isRequired: Boolean
    abstract var callbackTextChanged: (() -> Unit)?


    fun setIsErrorEnable() {
        field.isErrorEnabled = field.error != null
    }

    fun setIsDone(isEmpty: Boolean) {
        isDone = !field.isErrorEnabled
    }

    /**
     * True only when the last validate left no error on the field.
     */
    var isDone = false

    abstract fun validate(text: String): Boolean

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
