/*
 * Lists user roles and maps each to a lowercase string, both for kotlinx serialization and through
 * companion helpers that also gate role updates.
 */
package com.fenletor.mezzo.sphereUsers.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserType {
    @SerialName("no_access")
    NO_ACCESS,
    @SerialName("admin")
    ADMIN,
    @SerialName("sub_admin")
    SUB_ADMIN,
    @SerialName("guest")
    GUEST,
    @SerialName("family")
    FAMILY,
    @SerialName("unknown")
    UNKNOWN;

    internal companion object {
        /**
         * Returns the same string as the SerialName, e.g. SUB_ADMIN gives "sub_admin"; the
         * exhaustive when stops compiling if a constant is added unmapped.
         */
        fun UserType.convertToSphereFormat(): String {
            return when (this) {
                NO_ACCESS -> "no_access"
                ADMIN -> "admin"
                SUB_ADMIN -> "sub_admin"
                GUEST -> "guest"
                FAMILY -> "family"
                UNKNOWN -> "unknown"
            }
        }

        /**
         * Matching is exact and case-sensitive; anything else, e.g. "Admin", yields UNKNOWN, so it
         * never throws.
         */
        fun convertFromSphereFormat(string: String): UserType {
            return when(string) {
                "admin" -> {
                    ADMIN
                }
                "no_access" -> {
                    NO_ACCESS
                }
                "sub_admin" -> {
                    SUB_ADMIN
                }
                "family" -> {
                    FAMILY
                }
                "guest" -> {
                    GUEST
                }
                else -> {
                    UNKNOWN
                }
            }
        }

        /**
         * Only GUEST, SUB_ADMIN and FAMILY pass; the else branch also admits any constant added
         * later.
         */
        internal fun UserType.validForUpdateRole(): Boolean {
            return when(this) {
                UNKNOWN, ADMIN, NO_ACCESS -> {
                    false
                }
                else -> true
            }
        }
    }
}
