/*
 * Lists the five user-management permissions that AccessPolitics maps to role-based resolvers.
 */
package com.fenletor.android.mezzo.access.roles;

public enum UserPermission {
    USER_LIST,
    USER_REQUESTS_LIST,
    USER_APPROVE_REJECT,
    USER_DELETE,
    USER_EDIT
}
