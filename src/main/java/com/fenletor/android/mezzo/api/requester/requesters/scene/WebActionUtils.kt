/*
 * Maps WebActionFullType values to the type strings of web action requests and back; both
 * functions use the same three constants, so a value survives a round trip.
 */
package com.fenletor.android.mezzo.api.requester.requesters.scene

import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType

const val PUSH_STRING = "PushNotifications"
const val EMAIL_STRING = "Email"
const val REQUEST_STRING = "WebRequest"

fun WebActionFullType.toRequestString(): String {
    return when (this) {
        WebActionFullType.PUSH -> PUSH_STRING
        WebActionFullType.EMAIL -> EMAIL_STRING
        WebActionFullType.REQUEST -> REQUEST_STRING
    }
}

/**
 * Matching is exact and case-sensitive, and any other string throws.
 */
fun parseWebActionType(type: String): WebActionFullType {
    return when (type) {
        PUSH_STRING -> WebActionFullType.PUSH
        EMAIL_STRING -> WebActionFullType.EMAIL
        REQUEST_STRING -> WebActionFullType.REQUEST
        else -> throw IllegalArgumentException("Could not parse $type as WebActionFullType")
    }
}
