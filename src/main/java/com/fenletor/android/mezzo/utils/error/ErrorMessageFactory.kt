/*
 * Binds one Context so callers can create resource-based messages without passing it each time.
 */
package com.fenletor.android.mezzo.utils.error

import android.content.Context

class ErrorMessageFactory(private val context: Context) {

    fun create(resId: Int) = ErrorMessage(resId, context)

    fun create(msg: String) = ErrorMessage(msg)
}
