/*
 * Decodes a timer's "stop" or "start" string into TimerSphereState through the Deserializer
 * contract. Any other string, including one that differs only in case, throws
 * IllegalArgumentException and fails parsing of the enclosing response.
 */
package com.fenletor.android.mezzo.api.response.timers.types

import com.fenletor.android.mezzo.api.utils.Deserializer

enum class TimerSphereState {
    STOP,
    START;

    companion object: Deserializer<TimerSphereState> {

        private const val STOP_STR = "stop"
        private const val START_STR = "start"

        override fun getBySpec(spec: String): TimerSphereState {
            return when(spec){
                STOP_STR -> STOP
                START_STR -> START
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }
    }
}
