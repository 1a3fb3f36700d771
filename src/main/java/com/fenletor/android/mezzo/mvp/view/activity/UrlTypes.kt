/*
 * Names a fixed set of entries, and each one carries a unique string key in url.
 */
package com.fenletor.android.mezzo.mvp.view.activity

enum class UrlTypes(val url: String) {
    REMINDERS("pills_reminders"),
    MEZZO_ERRORS("mezzo_errors"),
    ARMOR_IP("alarm_reporting_settings"),
    SECURITY_RULES("security_rules"),
    EVENTS("events"),
    ENERGY("my_energy"),
    SCENES("scenes"),
    TAKE_ON_BOARD_SETTINGS("take_on_board_settings"),
}
