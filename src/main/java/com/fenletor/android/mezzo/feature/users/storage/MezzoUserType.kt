/*
 * Lists the user roles the app stores and converts them to and from other forms. getBySpec parses
 * a lowercase spec string, and fromUserType and toUserType map one-to-one with the sphereUsers
 * UserType. toNewUserType maps onto the app's model.types.UserType.
 */
package com.fenletor.android.mezzo.feature.users.storage

import com.fenletor.android.mezzo.api.utils.Deserializer
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

enum class MezzoUserType {
    UNKNOWN,
    NO_ACCESS,
    ADMIN,
    SUB_ADMIN,
    GUEST,
    FAMILY;

    companion object: Deserializer<MezzoUserType> {
        /**
         * Matching is exact and case-sensitive, so "Admin" or " admin" throws
         * IllegalArgumentException rather than falling back to UNKNOWN.
         */
        override fun getBySpec(spec: String): MezzoUserType {
            return when (spec) {
                "no_access" -> NO_ACCESS
                "admin" -> ADMIN
                "guest" -> GUEST
                "sub_admin" -> SUB_ADMIN
                "unknown" -> UNKNOWN
                "family" -> FAMILY
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }

        /**
         * These when expressions have no else branch, so adding a constant to either enum stops
         * this code from compiling until the new constant is mapped.
         */
        fun fromUserType(type: UserType): MezzoUserType {
            return when (type) {
                UserType.NO_ACCESS -> NO_ACCESS
                UserType.ADMIN -> ADMIN
                UserType.SUB_ADMIN -> SUB_ADMIN
                UserType.GUEST -> GUEST
                UserType.FAMILY -> FAMILY
                UserType.UNKNOWN -> UNKNOWN
            }
        }
    }

    fun toUserType(): UserType {
        return when (this) {
            UNKNOWN -> UserType.UNKNOWN
            NO_ACCESS -> UserType.NO_ACCESS
            ADMIN -> UserType.ADMIN
            SUB_ADMIN -> UserType.SUB_ADMIN
            GUEST -> UserType.GUEST
            FAMILY -> UserType.FAMILY
        }
    }

    /**
     * UNKNOWN and NO_ACCESS both become NO_ACCESS here, so UNKNOWN cannot be recovered from the
     * result.
     */
    fun toNewUserType(): com.fenletor.android.mezzo.model.types.UserType {
        return when (this) {
            UNKNOWN -> com.fenletor.android.mezzo.model.types.UserType.NO_ACCESS
            NO_ACCESS -> com.fenletor.android.mezzo.model.types.UserType.NO_ACCESS
            ADMIN -> com.fenletor.android.mezzo.model.types.UserType.ADMIN
            SUB_ADMIN -> com.fenletor.android.mezzo.model.types.UserType.SUB_ADMIN
            GUEST -> com.fenletor.android.mezzo.model.types.UserType.GUEST
            FAMILY -> com.fenletor.android.mezzo.model.types.UserType.FAMILY
        }
    }
}
