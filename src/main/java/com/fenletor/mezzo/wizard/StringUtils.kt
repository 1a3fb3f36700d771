/*
 * Formats remaining seconds as mm:ss, e.g. 5.toTimerSeconds(130) gives 02:05.
 */
package com.fenletor.mezzo.wizard

import java.util.Locale

fun Int.toTimerSeconds(totalSecond: Int) : String = String.format(
    Locale.ENGLISH,
    "%02d:%02d",
    (totalSecond - this) / 60, (totalSecond - this) % 60
)
