/*
 * String constants naming three settings collections shared by the program options code.
 */
package com.fenletor.mezzo.programOptions.nativeui

const val TAKE_ON_BOARD_SETTINGS_COLLECTION = "take_on_board_settings"
const val ALARM_REPORTING_COLLECTION = "alarm_reporting_settings"
const val SECURITY_RULES_COLLECTION = "security_rules"
