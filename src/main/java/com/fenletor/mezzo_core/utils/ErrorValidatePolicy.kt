/*
 * Wraps a predicate on native result codes. validate throws MezzoCoreError carrying the code when
 * the predicate matches, and otherwise just returns. All three companion fields hold the same
 * negative-code policy, e.g. -3 throws while 0 and 5 pass.
 */
package com.fenletor.mezzo_core.utils

import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

/**
 * Turns a native result code that the policy counts as an error into MezzoCoreError.
 */
class ErrorValidatePolicy private constructor(private val isError: (Int) -> Boolean) {

    fun validate(result: Int) {
        if (isError(result)) throw MezzoCoreError(result)
    }

    fun validate(response: BaseMezzoCoreResponse) = validate(response.result)

    companion object {
        @JvmField
        val validatorForNegativeErrors = ErrorValidatePolicy { it < 0 }

        @JvmField
        val DEFAULT = validatorForNegativeErrors

        @JvmField
        val responseValidator = validatorForNegativeErrors
    }
}
