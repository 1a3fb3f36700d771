/*
 * Holds login credentials for an auth token request; if no scope is given, scopes defaults to
 * AuthApiRequester.Scopes.USER.
 */
package com.fenletor.android.mezzo.api.request

import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester

data class AuthTokenRequest(
    val username: String,
    val password: String,
    val scopes: AuthApiRequester.Scopes = AuthApiRequester.Scopes.USER
)
