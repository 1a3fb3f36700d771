/*
 * Selects what a backup includes: a list of program options plus one flag per category.
 */
package com.fenletor.android.mezzo.api.request

class BackupRequest(
    val programOptions: List<Int>,
    val requestZwave: Boolean,
    val requestWireless: Boolean,
    val requestScenes: Boolean,
    val requestRooms: Boolean,
    val requestGroups: Boolean
)
