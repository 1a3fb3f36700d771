/*
 * Names the three option screens that the resolver maps to collections.
 */
package com.fenletor.android.mezzo.programOptions

enum class ProgramOptionsScreenType {
    ALARM_REPORTING,
    SECURITY_RULES,
    TAKE_ON_BOARD_SETTINGS,
}
