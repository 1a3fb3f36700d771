/*
 * Carries a user's code, number, name and role, with the role as a bare Int; it is Serializable.
 */
package com.fenletor.mezzo.wizard.dtos

import java.io.Serializable

data class User(
    val code: String,
    val number: Int,
    val name: String,
    val role: Int
) : Serializable
