/*
 * Declares one permission check that reports whether access is allowed.
 */
package com.fenletor.android.mezzo.access.roles

interface IAccessPolitics {

    fun checkAccessPermission(permission: AccessPermission): Boolean
}
