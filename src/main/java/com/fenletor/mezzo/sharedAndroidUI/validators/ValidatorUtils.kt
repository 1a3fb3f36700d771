/*
 * Ties validators to a submit button and checks all fields when asked. The button starts disabled
 * and is re-enabled only while every validator reports isDone.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.widget.Button

fun addValidators(button: Button, vararg validators: BaseValidator) {
    button.isEnabled = false
    validators.forEach {//control state of button
        it.callbackTextChanged = {
            button.isEnabled = areFieldsValid(*validators)
        }
    }
}

private fun areFieldsValid(vararg validators: BaseValidator): Boolean {
    var isValid = true
    validators.forEach { validator ->
        isValid = isValid && validator.isDone
    }
    return isValid
}

fun validateFields(vararg validators: BaseValidator): Boolean {
    var isValid = true
    validators.forEach {
        // Because && short-circuits, validate is not called for any field after the first one that
        // fails.
        isValid = isValid && it.validate(it.field.editText?.text.toString())
    }
    return isValid
}
