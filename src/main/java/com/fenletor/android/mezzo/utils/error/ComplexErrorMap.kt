/*
 * Layers two error maps so that codes in additional override base, while contains reports codes
 * known to either.
 */
package com.fenletor.android.mezzo.utils.error

class ComplexErrorMap(private val base: IErrorMap, private val additional: IErrorMap): IErrorMap {
    override fun get(error: Int, defaultErrorMessage: ErrorMessage): String {
        // The base lookup runs even when additional answers.
        val defaultMessage = base.get(error, defaultErrorMessage)
        return if (additional.contains(error)) additional.get(error, defaultErrorMessage)
        else defaultMessage
    }

    override fun contains(error: Int): Boolean {
        return additional.contains(error) || base.contains(error)
    }
}
