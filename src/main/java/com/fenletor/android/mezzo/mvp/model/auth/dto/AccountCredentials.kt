/*
 * Login and password kept together as one value.
 */
package com.fenletor.android.mezzo.mvp.model.auth.dto

data class AccountCredentials(
    val login: String,
    val password: String
)
