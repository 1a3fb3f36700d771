/*
 * Maps between status strings and four enum values. getBySpec folds several in-progress strings
 * into SENT and throws on any unknown string. toSpecString turns each value back into its own
 * string, so round trips can change the text.
 */
package com.fenletor.android.mezzo.api.response.json.userRequests

enum class UserRequestStatus {
    SENT, REJECTED, APPROVED, DELETED;

    /**
     * Never returns the in-progress strings, so "approving" read by getBySpec comes back here as
     * "sent".
     */
    fun toSpecString(): String {
        return when (this) {
            SENT -> SENT_STR
            REJECTED -> REJECTED_STR
            APPROVED -> APPROVED_STR
            DELETED -> DELETED_STR
        }
    }

    companion object {
        private const val APPROVING = "approving"
        private const val LINK_CREATED = "link_created"
        private const val LINK_CREATING = "link_creating"

        /**
         * Unlike the other strings here, this one is public, so code outside the enum can use it.
         */
        const val SENT_STR = "sent"
        private const val REJECTED_STR = "rejected"
        private const val APPROVED_STR = "approved"
        private const val DELETED_STR = "deleted"

        /**
         * @param status {"approving", "link_created", "link_creating", "sent"} => SENT
         */
        fun getBySpec(status: String): UserRequestStatus {
            return when (status) {APPROVING, LINK_CREATING, SENT_STR, LINK_CREATED -> SENT
                REJECTED_STR -> REJECTED
                APPROVED_STR -> APPROVED
                DELETED_STR -> DELETED
                else -> throw RuntimeException("Unknown UserRequest status")
            }
        }
    }
}
