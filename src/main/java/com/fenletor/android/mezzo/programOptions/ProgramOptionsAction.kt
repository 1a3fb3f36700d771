/*
 * Inputs to the program-options screen: load, pull-to-refresh, foreground and retry triggers,
 * per-row refresh and edit addressed by a field number, and submit, defaults, reset and continuing
 * an interrupted operation.
 */
package com.fenletor.android.mezzo.programOptions

sealed interface ProgramOptionsAction {
    data object InitialLoad : ProgramOptionsAction
    data object PullRefresh : ProgramOptionsAction
    data object Foregrounded : ProgramOptionsAction
    data object RetryCollection : ProgramOptionsAction
    data class RowRefresh(val number: Int) : ProgramOptionsAction

    data class Edit(val number: Int, val value: String?) : ProgramOptionsAction

    data object Submit : ProgramOptionsAction

    data object Defaults : ProgramOptionsAction

    data object Reset : ProgramOptionsAction

    data object ContinueInterrupted : ProgramOptionsAction
}
