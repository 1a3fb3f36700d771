package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that is mapped to a request body of a panel user name request.
 */
data class UnitUser(val number: Long,
                    val name: String,
                    val code: String)
