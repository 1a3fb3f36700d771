/*
 * Looks up enum constants by a numeric code. UniqueCodeEnum constants match on uniqueCode alone,
 * and RepeatingCodeEnum constants match on code plus parent. The reified getValueBy wrappers fetch
 * every constant of E and pass them to the Array.fromCode extensions. Those scan in declaration
 * order and return the first match, or else a default, null or an exception.
 */
package com.fenletor.android.mezzo.utils.interfaces

inline fun <reified E> getValueBy(code: Int, default: E): E where E : Enum<E>, E : UniqueCodeEnum {
    return enumValues<E>().fromCode(code, default)
}

inline fun <reified E> getValueBy(code: Int): E? where E : Enum<E>, E : UniqueCodeEnum {
    return enumValues<E>().fromCode(code)
}

inline fun <reified E> getValueBy(code: Int, parent: UniqueCodeEnum): E
        where E : Enum<E>, E : RepeatingCodeEnum {
    return enumValues<E>().fromCode(code, parent)
}

inline fun <reified E> getValueBy(
    code: Int,
    parent: UniqueCodeEnum,
    default: E
): E where E : Enum<E>, E : RepeatingCodeEnum {
    return enumValues<E>().fromCode(code, parent, default)
}

fun <E> Array<E>.fromCode(code: Int): E? where E : Enum<*>, E : UniqueCodeEnum {
    for (value in this) {
        if (value.uniqueCode == code) {
            return value
        }
    }
    return null
}

fun <E> Array<E>.fromCode(code: Int, default: E): E where E : Enum<*>, E : UniqueCodeEnum {
    for (value in this) {
        if (value.uniqueCode == code) {
            return value
        }
    }
    return default
}

/**
 * The extension compiles to a static method with this same JVM signature, so this alias needs its
 * own JVM name.
 */
@JvmName("fromCodeOf")
fun <E> fromCode(values: Array<E>, code: Int): E? where E : Enum<*>, E : UniqueCodeEnum = values.fromCode(code)

@JvmName("fromCodeOf")
fun <E> fromCode(values: Array<E>, code: Int, default: E): E where E : Enum<*>, E : UniqueCodeEnum =
    values.fromCode(code, default)

/**
 * A code alone may match several constants, so parent narrows the search; code 2 under two
 * different parents gives two different constants.
 */
fun <E> Array<E>.fromCode(code: Int, parent: UniqueCodeEnum): E
        where E : Enum<*>, E : RepeatingCodeEnum {
    for (value in this) {
        if (value.code == code && value.parent == parent) {
            return value
        }
    }
    // With no default given, a missing match is an error rather than null.
    throw IllegalArgumentException(
        "Could not find ${this.javaClass.simpleName} for code = $code and parent = $parent"
    )
}

fun <E> Array<E>.fromCode(
    code: Int,
    parent: UniqueCodeEnum,
    default: E
): E where E : Enum<*>, E : RepeatingCodeEnum {
    for (value in this) {
        if (value.code == code && value.parent == parent) {
            return value
        }
    }
    return default
}
