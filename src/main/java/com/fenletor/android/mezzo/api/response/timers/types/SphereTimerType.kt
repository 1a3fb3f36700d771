/*
 * Decodes the server's timer type strings into SphereTimerType, keeping each wire string on its
 * constant as spec.
 */
package com.fenletor.android.mezzo.api.response.timers.types

import com.fenletor.android.mezzo.api.utils.Deserializer

enum class SphereTimerType(val spec: String) {
    INVALID("no_timer"),
    ONE_SHOT("one_shot"),
    REPEATING("repeating"),
    RETRIGGERABLE_TIME_OUT("retriggerable");

    companion object : Deserializer<SphereTimerType> {
        /**
         * Matches against the constants' own spec values, so "no_timer" yields INVALID. Any
         * unknown string throws.
         */
        override fun getBySpec(spec: String): SphereTimerType {
            return when (spec) {
                INVALID.spec -> INVALID
                ONE_SHOT.spec -> ONE_SHOT
                REPEATING.spec -> REPEATING
                RETRIGGERABLE_TIME_OUT.spec -> RETRIGGERABLE_TIME_OUT
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }
    }
}
