/*
 * Keys the two connections `ConnectionHolder` can switch between.
 */
package com.fenletor.android.mezzo.api.connection.implementation

enum class ConnectionType {
    DIRECT,
    REMOTE
}
