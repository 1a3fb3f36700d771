package com.fenletor.android.mezzo.api.request.scene

/**
 * A hub user a web action notifies, by number and name.
 */
class WebActionUser(
    val number: Int,
    val name: String
)
