/*
 * Turns a null string into an empty one; non-null strings pass unchanged.
 */
@file:JvmName("StringUtilsKt")

package com.fenletor.android

internal fun emplaceNullWithEmptyString(str: String?): String {
    return str ?: ""
}
