/*
 * Three outcomes of opening a connection: online, offline, setup failure.
 */
package com.fenletor.android.mezzo.api.connection

enum class OpenConnectionResult {
    ONLINE,
    OFFLINE,
    SETUP_FAILED
}
