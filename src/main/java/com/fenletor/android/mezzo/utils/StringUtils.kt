/*
 * String helpers for word capitalisation, digit extraction and HTML parsing.
 */
package com.fenletor.android.mezzo.utils

import android.text.Html
import android.text.Spanned
import java.util.Locale

/**
 * Rejoins the words with spaces whatever the delimiter is, so "new_york" with '_' gives "New
 * York"; empty segments stay and add extra spaces.
 */
fun String.capitalizeAll(delimiter: Char): String = split(delimiter).map { word ->
    val line = if (word.isNotEmpty()) {
        word[0].let { c -> if (c.isLowerCase()) c.titlecase(Locale.ENGLISH) else c.toString() } +
                word.substring(1)
    } else word

    line
}.joinToString(" ")

/**
 * Example: "a007b3" gives "0073" and then 73; input with no digits or a value past Int range
 * throws NumberFormatException.
 */
fun String.toNumber(): Int = replace("\\D+".toRegex(), "")
    .let { str ->
        // Skip leading zeros; an all-zero string is kept whole so it parses to 0
        val start = str.indexOfFirst { it != '0' }.coerceAtLeast(0)
        str.substring(start, str.length).toInt()
    }

fun String.parseFromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
@JvmName("parseFromHtmlOf")
fun parseFromHtml(text: String): Spanned = text.parseFromHtml()
