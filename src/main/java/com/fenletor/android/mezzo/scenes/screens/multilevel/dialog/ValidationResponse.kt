/*
 * Result of checking dialog text: failure, or success carrying the accepted number.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.dialog

sealed class ValidationResponse {

    object Failure: ValidationResponse()

    data class Success(val number: Double): ValidationResponse()
}
