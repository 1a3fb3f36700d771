/*
 * Exception without message or cause; only its type tells callers what happened.
 */
package com.fenletor.android.mezzo.api.exception

class SleepingModeException : Exception() {
}
