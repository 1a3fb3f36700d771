/*
 * Maps each UserType to a display label and encodes which roles may reassign roles or approve
 * requests.
 */
package com.fenletor.mezzo.sphereUsers.utils

import android.content.Context

import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

fun UserType.asString(context : Context) : String {
    return when (this) {
        UserType.FAMILY -> context.getString(R.string.my_users_family)
        UserType.GUEST -> context.getString(R.string.my_users_guest)
        UserType.SUB_ADMIN, UserType.ADMIN -> context.getString(R.string.my_users_admin)
        // These roles get a fixed English label, not a string resource.
        UserType.NO_ACCESS, UserType.UNKNOWN -> "Unknown"
    }
}

/**
 * Admins may assign any role but ADMIN, sub-admins only GUEST or FAMILY, others nothing.
 */
fun UserType.canChangeRole(to : UserType) : Boolean {
    return when(this) {
        UserType.ADMIN -> to != UserType.ADMIN
        UserType.SUB_ADMIN -> to == UserType.GUEST || to == UserType.FAMILY
        else -> false
    }
}

fun UserType.haveRightsToApproveRequests() : Boolean {
    return when(this) {
        UserType.ADMIN, UserType.SUB_ADMIN -> true
        else -> false
    }
}
