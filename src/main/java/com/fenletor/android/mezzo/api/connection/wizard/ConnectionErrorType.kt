/*
 * Lists the kinds of connection failure, from network state to invalid wizard state.
 */
package com.fenletor.android.mezzo.api.connection.wizard

enum class ConnectionErrorType {
    CELLULAR_IS_ACTIVE,
    WIFI_IS_NOT_ACTIVE,
    CANT_BIND_TO_NETWORK,
    INVALID_WIZARD_STATE
}
