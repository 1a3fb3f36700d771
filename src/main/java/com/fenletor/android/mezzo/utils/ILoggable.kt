/*
 * Gives implementing classes debug and warning logging through Android Log, tagged by default with
 * the runtime class's simple name.
 */
package com.fenletor.android.mezzo.utils

import android.util.Log

interface ILoggable {

    fun tag(): String = javaClass.simpleName

    fun log(message: String) {
        log(tag(), message)
    }

    fun log(message: String, throwable: Throwable?) {
        log(tag(), message, throwable)
    }

    fun log(tag: String, message: String, throwable: Throwable? = null) {
          // Uses the Log.d overload with a throwable only when one is given.
          throwable?.let { Log.d(tag, message, it) } ?: Log.d(tag, message)
     }

    fun logWarning(message: String) {
        Log.w(tag(), message)
    }
}
