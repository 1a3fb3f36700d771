package com.fenletor.android.tools

import android.util.Log

/**
 * Provides helper methods for logging
 *
 */
interface ILoggable {

    /**
     * Put message into android log with [tag] and with [throwable] if not null
     */
    fun log(tag: String, msg: String, throwable: Throwable?) {
        // With no throwable this calls the two-argument Log.d, so no empty stack trace is printed.
        if (throwable == null) {
            Log.d(tag, msg)
        } else {
            Log.d(tag, msg, throwable)
        }
    }

    /**
     * Put message into android log with [throwable] and internal tag equal to the logged class
     */
    fun log(msg: String, throwable: Throwable) {
        log(tag(), msg, throwable)
    }

    /**
     * Put message into android log with internal tag equal to the logged class
     */
    fun log(msg: String) {
        // Uses tag(), built from the runtime class, so each implementing class logs under its own
        // simple name.
        log(tag(), msg, null)
    }

    /**
     * Tag for logging
     */
    fun tag(): String = "[Croket] " + javaClass.simpleName
}
