/*
 * Carries one mobile device's identifiers, tokens, operating system and active flag for a user
 * request.
 */
package com.fenletor.android.mezzo.api.response.json.userRequests

data class MobileDevice (
    val accessToken: String,
    val clientId: String,
    val active: Boolean,
    val pushToken: String,
    val id: String,
    val os: String,
)
