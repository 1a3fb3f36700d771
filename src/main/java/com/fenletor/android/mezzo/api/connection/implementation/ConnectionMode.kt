/*
 * Separates ordinary connections from wizard ones, including an admin wizard mode.
 */
package com.fenletor.android.mezzo.api.connection.implementation

enum class ConnectionMode {
    DEFAULT,
    WIZARD,
    WIZARD_ADMIN
}
