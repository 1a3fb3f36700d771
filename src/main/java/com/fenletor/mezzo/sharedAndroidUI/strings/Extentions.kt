/*
 * Test assertion that compares a received value, or the message of a UiTextContainer, against an
 * expected UiText, plus string checks that treat the literal text "null" like a null reference.
 */
package com.fenletor.mezzo.sharedAndroidUI.strings

import kotlin.test.assertTrue

fun assertUiTexts(received: Any?, expected: UiText) {
    val err = "$received not equal $expected. Possible received instance is not implemented " +
            "${UiTextContainer::class.simpleName} or ${UiText::class.simpleName}"
    // String resources match on resId alone, and their format args are ignored; dynamic strings
    // match on value; Empty, mismatched kinds and any other received type give false.
    val res = when (received) {
        is UiTextContainer -> {
            val message = received.message
            when {
                message is UiText.StringResource && expected is UiText.StringResource -> {
                    message.resId == expected.resId
                }
                message is UiText.DynamicString && expected is UiText.DynamicString -> {
                    message.value == expected.value
                }
                else -> false
            }
        }
        is UiText -> {
            when {
                received is UiText.StringResource && expected is UiText.StringResource -> {
                    received.resId == expected.resId
                }
                received is UiText.DynamicString && expected is UiText.DynamicString -> {
                    received.value == expected.value
                }
                else -> false
            }

        }
        else -> false
    }
    assertTrue(res, err)
}

/**
 * better not null checker
 */
fun String?.isNotNull(): Boolean {
    // The four-letter text "null" counts as null, so "null".isNotNull() is false.
    return this != null && this != "null"
}

/**
 * means string is not null, not empty and not blank
 */
fun String?.isNotNullOrBlank(): Boolean {
    // "", "   " and "null" all return false; only text with a non-space character passes.
    return this.isNotNull() && (isNullOrEmpty().not() && isNullOrBlank().not())
}
