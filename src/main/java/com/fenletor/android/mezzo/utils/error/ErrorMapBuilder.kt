/*
 * Collects code-to-message pairs fluently and wraps them in an ErrorMap.
 */
package com.fenletor.android.mezzo.utils.error

class ErrorMapBuilder {

    private var errorMap = mutableMapOf<Int, ErrorMessage>()

    fun add(error: Int, errorMsg: ErrorMessage): ErrorMapBuilder {
        // Adding a code again replaces its message, so the last one wins.
        errorMap[error] = errorMsg
        return this
    }

    fun build(): IErrorMap {
        // The builder's own map is passed without a copy, so later add calls also appear in the
        // built map.
        return ErrorMap(errorMap)
    }

    companion object {
        fun createFrom(vararg errors: Pair<Int, ErrorMessage>): ErrorMapBuilder {
            val builder = ErrorMapBuilder()
            errors.forEach { builder.add(it.first, it.second) }
            return builder
        }
    }
}
