/*
 * Maps the server's sphere timer status strings onto enum constants through the Deserializer
 * contract, so Gson can turn such a JSON string into a SphereTimerStatus. The companion object is
 * the deserializer, and matching is exact and case-sensitive.
 */
package com.fenletor.android.mezzo.api.response.timers.types

import com.fenletor.android.mezzo.api.utils.Deserializer

enum class SphereTimerStatus {
    INCOMPLETE,
    COMMIT_TO_MEZZO,
    IN_PROGRESS,
    COMPLETE,
    NOT_SAVED,
    DELETING,
    NOT_DELETED;

    companion object : Deserializer<SphereTimerStatus> {

        private const val INCOMPLETE_STR = "incomplete"
        private const val COMMIT_TO_MEZZO_STR = "commit_to_mezzo"
        private const val IN_PROGRESS_STR = "in_progress"
        private const val COMPLETE_STR = "complete"
        private const val NOT_DELETED_STR = "not_deleted"
        private const val DELETING_STR = "deleting"
        private const val NOT_SAVED_STR = "not_saved"


        /**
         * Each wire string maps to exactly one constant, and "Complete" falls to the else branch
         * and throws. A new constant needs both a string constant and a branch here.
         */
        override fun getBySpec(spec: String): SphereTimerStatus {
            return when (spec) {
                INCOMPLETE_STR -> INCOMPLETE
                IN_PROGRESS_STR -> IN_PROGRESS
                COMPLETE_STR -> COMPLETE
                COMMIT_TO_MEZZO_STR -> COMMIT_TO_MEZZO
                NOT_DELETED_STR -> NOT_DELETED
                DELETING_STR -> DELETING
                NOT_SAVED_STR -> NOT_SAVED
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }

    }
}
