/*
 * Integer power and exact base-2 logarithm helpers; log2 yields -1 for non-powers of two, which
 * isPowerOf2 tests.
 */
package com.fenletor.mezzo.configParams.math

import kotlin.math.pow
import kotlin.math.roundToLong

fun Int.pow(power: Int): Long {
    return this.toDouble().pow(power).roundToLong()
}

fun Long.isPowerOf2() = log2(this) >= 0

fun log2(number: Long): Int {
    if (number <= 0) return -1

    var n = number
    var count = 0

    while (n != 1L) {
        if (n % 2 != 0L) return -1
        n /= 2
        count++
    }

    return count
}
