/*
 * Holds either a string resource with its Context or a literal string, and resolves the text on
 * each read of message.
 */
package com.fenletor.android.mezzo.utils.error

import android.content.Context

class ErrorMessage private constructor(
    private val resId: Int = 0,
    private val string: String? = null,
    private val context: Context?,
) {
    val message: String
        get() {
            // resId of -1 marks a plain string message
            return if (resId != -1) {
                // Throws IllegalStateException if the context is null.
                context?.getString(resId) ?: error("Incorrect state")
            } else {
                string ?: error("Incorrect state")
            }
        }

    /**
     * A resId of -1 passed here would be read as a literal string, which is null, so message would
     * throw.
     */
    constructor(resId: Int, context: Context) : this(resId = resId, string = null, context = context)
    constructor(string: String) : this(resId = -1, string = string, context = null)
}
