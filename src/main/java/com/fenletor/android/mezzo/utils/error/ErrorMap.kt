package com.fenletor.android.mezzo.utils.error

class ErrorMap(private val errorMap: Map<Int, ErrorMessage?>): IErrorMap {
    override fun get(error: Int, defaultErrorMessage: ErrorMessage): String {
        // A code mapped to null also falls back to the default, yet contains still reports it.
        return errorMap[error]?.message ?: defaultErrorMessage.message
    }

    override fun contains(error: Int): Boolean {
        return errorMap.containsKey(error)
    }
}
