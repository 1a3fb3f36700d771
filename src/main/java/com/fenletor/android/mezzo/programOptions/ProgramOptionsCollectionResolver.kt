/*
 * Maps each screen type to its collection name; with no else branch, a new screen type won't
 * compile until it is mapped here.
 */
package com.fenletor.android.mezzo.programOptions

class ProgramOptionsCollectionResolver {
    fun resolve(screen: ProgramOptionsScreenType): String = when (screen) {
        ProgramOptionsScreenType.ALARM_REPORTING -> "alarm_reporting_settings"
        ProgramOptionsScreenType.SECURITY_RULES -> "security_rules"
        ProgramOptionsScreenType.TAKE_ON_BOARD_SETTINGS -> "take_on_board_settings"
    }
}
