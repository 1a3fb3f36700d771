/*
 * Turns the server's trigger result strings "success", "progress" and "failed" into
 * SphereTimerTriggerStatus constants. Its companion serves as the Deserializer that the Gson
 * converter registers.
 */
package com.fenletor.android.mezzo.api.response.timers.types

import com.fenletor.android.mezzo.api.utils.Deserializer

enum class SphereTimerTriggerStatus {
    SUCCESS,
    PROGRESS,
    FAILED;

    companion object : Deserializer<SphereTimerTriggerStatus> {

        private const val SUCCESS_STR = "success"
        private const val FAILED_STR = "failed"
        private const val PROGRESS_STR = "progress"

        /**
         * Any other string, including one that differs only in case, throws
         * IllegalArgumentException.
         */
        override fun getBySpec(spec: String): SphereTimerTriggerStatus {
            return when (spec) {
                SUCCESS_STR -> SUCCESS
                FAILED_STR -> FAILED
                PROGRESS_STR -> PROGRESS
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }

    }
}
